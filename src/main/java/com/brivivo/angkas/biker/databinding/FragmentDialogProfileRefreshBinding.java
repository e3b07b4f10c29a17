/*
 * Binds the five child views of the layout fragment_dialog_profile_refresh to typed final fields:
 * one button, two images and two text views whose ids use a confirmation prefix. Both inflate
 * overloads create the tree and call bind. bind looks each id up in a fixed order and calls the
 * private constructor only when all five resolve; otherwise it throws with the first missing id's
 * name. getRoot returns the root ConstraintLayout.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentDialogProfileRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfirmationPositive;

  /**
   * Typed ImageView even though its id mentions a button; bind only checks that an ImageView
   * exists at this id.
   */
  @NonNull
  public final ImageView imageviewButtonExitConfirmation;

  @NonNull
  public final ImageView imageviewConfirmationImage;

  @NonNull
  public final TextView textviewConfirmationDesc;

  @NonNull
  public final TextView textviewConfirmationTitle;

  private FragmentDialogProfileRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfirmationPositive,
      @NonNull ImageView imageviewButtonExitConfirmation,
      @NonNull ImageView imageviewConfirmationImage, @NonNull TextView textviewConfirmationDesc,
      @NonNull TextView textviewConfirmationTitle) {
    this.rootView = rootView;
    this.buttonConfirmationPositive = buttonConfirmationPositive;
    this.imageviewButtonExitConfirmation = imageviewButtonExitConfirmation;
    this.imageviewConfirmationImage = imageviewConfirmationImage;
    this.textviewConfirmationDesc = textviewConfirmationDesc;
    this.textviewConfirmationTitle = textviewConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProfileRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProfileRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, which bind expects; attaching is
    // done separately.
    View root = inflater.inflate(R.layout.fragment_dialog_profile_refresh, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass both together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProfileRefreshBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block ends in a return, so the code after it runs only when some lookup broke out.
    missingId: {
      id = R.id.button_confirmation_positive;
      Button buttonConfirmationPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmationPositive == null) {
        break missingId;
      }

      id = R.id.imageview_button_exit_confirmation;
      ImageView imageviewButtonExitConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonExitConfirmation == null) {
        break missingId;
      }

      // Both image views are required; an absent one stops bind here or at the previous step.
      id = R.id.imageview_confirmation_image;
      ImageView imageviewConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewConfirmationImage == null) {
        break missingId;
      }

      id = R.id.textview_confirmation_desc;
      TextView textviewConfirmationDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewConfirmationDesc == null) {
        break missingId;
      }

      id = R.id.textview_confirmation_title;
      TextView textviewConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewConfirmationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentDialogProfileRefreshBinding((ConstraintLayout) rootView,
          buttonConfirmationPositive, imageviewButtonExitConfirmation, imageviewConfirmationImage,
          textviewConfirmationDesc, textviewConfirmationTitle);
    }
    // Example: if textview_confirmation_title alone is missing, the first four lookups pass and
    // the message names that id in full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
