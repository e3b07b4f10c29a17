/*
 * Gives typed access to the three child views of the layout fragment_dialog_insufficient_credits:
 * a button, an image and a label. inflate builds the tree and passes its root to bind. bind fills
 * the fields only when all three ids resolve; otherwise it throws with the name of the missing id.
 * getRoot returns the root ConstraintLayout.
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

public final class FragmentDialogInsufficientCreditsBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInsufficientCreditsConfirm;

  @NonNull
  public final ImageView imageviewInsufficientCreditsLog;

  @NonNull
  public final TextView textviewInsufficientCreditsLabel;

  private FragmentDialogInsufficientCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInsufficientCreditsConfirm,
      @NonNull ImageView imageviewInsufficientCreditsLog,
      @NonNull TextView textviewInsufficientCreditsLabel) {
    this.rootView = rootView;
    this.buttonInsufficientCreditsConfirm = buttonInsufficientCreditsConfirm;
    this.imageviewInsufficientCreditsLog = imageviewInsufficientCreditsLog;
    this.textviewInsufficientCreditsLabel = textviewInsufficientCreditsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogInsufficientCreditsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogInsufficientCreditsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.fragment_dialog_insufficient_credits, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogInsufficientCreditsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With three lookups, a failure at the label still means the button and image were found,
    // since ids are checked in this order.
    missingId: {
      id = R.id.button_insufficient_credits_confirm;
      Button buttonInsufficientCreditsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonInsufficientCreditsConfirm == null) {
        break missingId;
      }

      id = R.id.imageview_insufficient_credits_log;
      ImageView imageviewInsufficientCreditsLog = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInsufficientCreditsLog == null) {
        break missingId;
      }

      id = R.id.textview_insufficient_credits_label;
      TextView textviewInsufficientCreditsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewInsufficientCreditsLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDialogInsufficientCreditsBinding((ConstraintLayout) rootView,
          buttonInsufficientCreditsConfirm, imageviewInsufficientCreditsLog,
          textviewInsufficientCreditsLabel);
    }
    // id holds the failed lookup's id, which getResourceName expands to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
