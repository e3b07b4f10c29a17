/*
 * Binds the face ID success layout's button, guideline, logo image and two text views to typed
 * fields. Either inflate overload creates the view tree and passes it to bind. bind searches the
 * root's descendants for each of the five ids in turn and throws with the resource name of the
 * first one missing. Otherwise it builds an immutable binding whose root, returned by getRoot, is
 * the layout's ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentFaceIdSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFaceIdSuccess;

  /**
   * Unlike the other face ID bindings, this one requires a horizontal guideline. bind fails if the
   * layout's guideline uses a different id.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final ImageView imageviewFaceIdSuccessLogo;

  @NonNull
  public final TextView textviewFaceIdSuccessDescription;

  @NonNull
  public final TextView textviewFaceIdSuccessTitle;

  /**
   * Private; callers get instances only from bind, which passes only views it has already found.
   */
  private FragmentFaceIdSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFaceIdSuccess, @NonNull Guideline guidelineHorizontalCenter,
      @NonNull ImageView imageviewFaceIdSuccessLogo,
      @NonNull TextView textviewFaceIdSuccessDescription,
      @NonNull TextView textviewFaceIdSuccessTitle) {
    this.rootView = rootView;
    this.buttonFaceIdSuccess = buttonFaceIdSuccess;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.imageviewFaceIdSuccessLogo = imageviewFaceIdSuccessLogo;
    this.textviewFaceIdSuccessDescription = textviewFaceIdSuccessDescription;
    this.textviewFaceIdSuccessTitle = textviewFaceIdSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceIdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceIdSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that fit it, but attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_face_id_success, parent, false);
    // Needs a non-null parent when true, and the root is attached before bind can throw on a
    // missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order. Example: if the logo and title are both missing, the button and
   * guideline lookups succeed, the logo lookup fails first, and the message names the logo's id.
   */
  @NonNull
  public static FragmentFaceIdSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_face_id_success;
      Button buttonFaceIdSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdSuccess == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView causes a ClassCastException here, not the
      // missing-view message.
      id = R.id.imageview_face_id_success_logo;
      ImageView imageviewFaceIdSuccessLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFaceIdSuccessLogo == null) {
        break missingId;
      }

      id = R.id.textview_face_id_success_description;
      TextView textviewFaceIdSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdSuccessDescription == null) {
        break missingId;
      }

      id = R.id.textview_face_id_success_title;
      TextView textviewFaceIdSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdSuccessTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws once all five children are
      // found.
      return new FragmentFaceIdSuccessBinding((ConstraintLayout) rootView, buttonFaceIdSuccess,
          guidelineHorizontalCenter, imageviewFaceIdSuccessLogo, textviewFaceIdSuccessDescription,
          textviewFaceIdSuccessTitle);
    }
    // Converts the failing numeric id to its full resource name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
