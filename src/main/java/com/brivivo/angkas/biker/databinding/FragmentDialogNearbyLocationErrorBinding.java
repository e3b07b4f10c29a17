/*
 * Binds the five child views of the layout fragment_dialog_nearby_location_error to typed final
 * fields. Both inflate overloads build the tree and end in bind, and bind may also be called on a
 * root that is already inflated. It looks up each id in turn and builds the instance only when all
 * five exist; otherwise it throws with the first missing id. getRoot returns the root
 * ConstraintLayout.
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

public final class FragmentDialogNearbyLocationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the generic id button_cancel. The lookup stays within this layout's rootView, so a
   * view with the same id in another layout is not picked up.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView imageviewNearbyLocationErrorWarning;

  /**
   * Typed TextView, so findChildViewById only needs a TextView or a subclass at this id.
   */
  @NonNull
  public final TextView textviewButtonHotline;

  @NonNull
  public final TextView textviewNearbyLocationErrorBody;

  @NonNull
  public final TextView textviewNearbyLocationErrorTitle;

  private FragmentDialogNearbyLocationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull ImageView imageviewNearbyLocationErrorWarning,
      @NonNull TextView textviewButtonHotline, @NonNull TextView textviewNearbyLocationErrorBody,
      @NonNull TextView textviewNearbyLocationErrorTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.imageviewNearbyLocationErrorWarning = imageviewNearbyLocationErrorWarning;
    this.textviewButtonHotline = textviewButtonHotline;
    this.textviewNearbyLocationErrorBody = textviewNearbyLocationErrorBody;
    this.textviewNearbyLocationErrorTitle = textviewNearbyLocationErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNearbyLocationErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNearbyLocationErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; when requested, attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_dialog_nearby_location_error, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNearbyLocationErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any null lookup breaks to the throw below, skipping construction, so no instance is built
    // with a missing view.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.imageview_nearby_location_error_warning;
      ImageView imageviewNearbyLocationErrorWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNearbyLocationErrorWarning == null) {
        break missingId;
      }

      // The name mentions a button but the code only requires a TextView; a Button also passes,
      // since Button extends TextView.
      id = R.id.textview_button_hotline;
      TextView textviewButtonHotline = ViewBindings.findChildViewById(rootView, id);
      if (textviewButtonHotline == null) {
        break missingId;
      }

      id = R.id.textview_nearby_location_error_body;
      TextView textviewNearbyLocationErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewNearbyLocationErrorBody == null) {
        break missingId;
      }

      id = R.id.textview_nearby_location_error_title;
      TextView textviewNearbyLocationErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNearbyLocationErrorTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's ConstraintLayout root.
      return new FragmentDialogNearbyLocationErrorBinding((ConstraintLayout) rootView, buttonCancel,
          imageviewNearbyLocationErrorWarning, textviewButtonHotline,
          textviewNearbyLocationErrorBody, textviewNearbyLocationErrorTitle);
    }
    // Example: if textview_nearby_location_error_body is missing, three lookups succeed, the
    // fourth breaks, and id still equals that body id when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
