/*
 * Binds the face ID screen's views to typed fields: three buttons, a frame, a guideline, two image
 * views, two text views and a CameraView. Both inflate overloads build the layout and hand its
 * root to bind. bind finds the ten required children by id in a fixed order and throws with the
 * name of the first missing one. Otherwise it returns a binding whose fields never change, and
 * getRoot gives the ConstraintLayout that callers put on screen.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.brivivo.angkas.biker.R;

public final class FragmentFaceIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFaceIdCancel;

  @NonNull
  public final Button buttonFaceIdCapture;

  @NonNull
  public final Button buttonFaceIdConfirm;

  /**
   * The camera preview widget from the CameraView library; bind requires a view with this id that
   * is an instance of that class.
   */
  @NonNull
  public final CameraView cameraviewFaceId;

  @NonNull
  public final FrameLayout frameFaceId;

  /**
   * This id name also appears in the wallet dialog binding, but each lookup searches only within
   * its own root, so each binding finds the guideline in its own tree.
   */
  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView imageviewFaceIdGuide;

  @NonNull
  public final ImageView imageviewFaceIdPreview;

  @NonNull
  public final TextView textviewFaceIdDescription;

  @NonNull
  public final TextView textviewFaceIdTitle;

  private FragmentFaceIdBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFaceIdCancel,
      @NonNull Button buttonFaceIdCapture, @NonNull Button buttonFaceIdConfirm,
      @NonNull CameraView cameraviewFaceId, @NonNull FrameLayout frameFaceId,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView imageviewFaceIdGuide,
      @NonNull ImageView imageviewFaceIdPreview, @NonNull TextView textviewFaceIdDescription,
      @NonNull TextView textviewFaceIdTitle) {
    this.rootView = rootView;
    this.buttonFaceIdCancel = buttonFaceIdCancel;
    this.buttonFaceIdCapture = buttonFaceIdCapture;
    this.buttonFaceIdConfirm = buttonFaceIdConfirm;
    this.cameraviewFaceId = cameraviewFaceId;
    this.frameFaceId = frameFaceId;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageviewFaceIdGuide = imageviewFaceIdGuide;
    this.imageviewFaceIdPreview = imageviewFaceIdPreview;
    this.textviewFaceIdDescription = textviewFaceIdDescription;
    this.textviewFaceIdTitle = textviewFaceIdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_face_id, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all ten ids are found under rootView; lookup order decides which id
   * is reported when several are absent.
   */
  @NonNull
  public static FragmentFaceIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.button_face_id_cancel;
      Button buttonFaceIdCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdCancel == null) {
        break missingId;
      }

      id = R.id.button_face_id_capture;
      Button buttonFaceIdCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdCapture == null) {
        break missingId;
      }

      id = R.id.button_face_id_confirm;
      Button buttonFaceIdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdConfirm == null) {
        break missingId;
      }

      id = R.id.cameraview_face_id;
      // The generic lookup casts its result to the declared type. If the view with this id is some
      // other class, a ClassCastException is thrown here instead of the missing-view message.
      CameraView cameraviewFaceId = ViewBindings.findChildViewById(rootView, id);
      if (cameraviewFaceId == null) {
        break missingId;
      }

      id = R.id.frame_face_id;
      FrameLayout frameFaceId = ViewBindings.findChildViewById(rootView, id);
      if (frameFaceId == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imageview_face_id_guide;
      ImageView imageviewFaceIdGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFaceIdGuide == null) {
        break missingId;
      }

      id = R.id.imageview_face_id_preview;
      ImageView imageviewFaceIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFaceIdPreview == null) {
        break missingId;
      }

      id = R.id.textview_face_id_description;
      TextView textviewFaceIdDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdDescription == null) {
        break missingId;
      }

      id = R.id.textview_face_id_title;
      TextView textviewFaceIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws, even after every child was
      // found.
      return new FragmentFaceIdBinding((ConstraintLayout) rootView, buttonFaceIdCancel,
          buttonFaceIdCapture, buttonFaceIdConfirm, cameraviewFaceId, frameFaceId,
          guidelineVerticalCenter, imageviewFaceIdGuide, imageviewFaceIdPreview,
          textviewFaceIdDescription, textviewFaceIdTitle);
    }
    // Turns the failing numeric id into its resource name, so the exception names the view that
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
