/*
 * Binds the face ID test layout so that callers reach its four buttons, camera preview, frame,
 * guideline, two images and three text views as typed fields instead of looking each one up by id.
 * Both inflate overloads end in bind. bind walks the expected ids in a fixed order and either
 * returns a fully populated instance or throws for the first id it cannot find. Every field is
 * final and is set once in the private constructor, so an instance exists only after all twelve
 * lookups have succeeded.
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

public final class FragmentFaceIdTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed as ConstraintLayout because bind casts
   * the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFaceIdTestCancel;

  @NonNull
  public final Button buttonFaceIdTestCapture;

  @NonNull
  public final Button buttonFaceIdTestConfirm;

  @NonNull
  public final Button buttonFaceIdTestForceRetake;

  /**
   * The camera preview widget is required by bind like any other view, so a layout without it
   * fails before any caller can use the binding.
   */
  @NonNull
  public final CameraView cameraviewFaceIdTest;

  @NonNull
  public final FrameLayout frameFaceIdTest;

  /**
   * A guideline draws nothing but still sits in the view tree with an id, so bind looks it up and
   * requires it the same way as the visible views.
   */
  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView imageviewFaceIdTestGuide;

  @NonNull
  public final ImageView imageviewFaceIdTestPreview;

  @NonNull
  public final TextView textviewFaceIdTestConfidenceScore;

  @NonNull
  public final TextView textviewFaceIdTestDescription;

  @NonNull
  public final TextView textviewFaceIdTestTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFaceIdTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFaceIdTestCancel, @NonNull Button buttonFaceIdTestCapture,
      @NonNull Button buttonFaceIdTestConfirm, @NonNull Button buttonFaceIdTestForceRetake,
      @NonNull CameraView cameraviewFaceIdTest, @NonNull FrameLayout frameFaceIdTest,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView imageviewFaceIdTestGuide,
      @NonNull ImageView imageviewFaceIdTestPreview,
      @NonNull TextView textviewFaceIdTestConfidenceScore,
      @NonNull TextView textviewFaceIdTestDescription, @NonNull TextView textviewFaceIdTestTitle) {
    this.rootView = rootView;
    this.buttonFaceIdTestCancel = buttonFaceIdTestCancel;
    this.buttonFaceIdTestCapture = buttonFaceIdTestCapture;
    this.buttonFaceIdTestConfirm = buttonFaceIdTestConfirm;
    this.buttonFaceIdTestForceRetake = buttonFaceIdTestForceRetake;
    this.cameraviewFaceIdTest = cameraviewFaceIdTest;
    this.frameFaceIdTest = frameFaceIdTest;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageviewFaceIdTestGuide = imageviewFaceIdTestGuide;
    this.imageviewFaceIdTestPreview = imageviewFaceIdTestPreview;
    this.textviewFaceIdTestConfidenceScore = textviewFaceIdTestConfidenceScore;
    this.textviewFaceIdTestDescription = textviewFaceIdTestDescription;
    this.textviewFaceIdTestTitle = textviewFaceIdTestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceIdTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated on its own and the caller
    // places it in a container later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceIdTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root from that parent's type, and the optional addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.fragment_face_id_test, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding uses the same root whether or not it was attached, so the fields are identical in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentFaceIdTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in this order, and the walk stops at the first gap. If both confirm and
    // title were absent, the error would name confirm.
    missingId: {
      id = R.id.button_face_id_test_cancel;
      // The generic lookup result is cast to Button on assignment, so a view of another type under
      // this id throws ClassCastException rather than counting as missing.
      Button buttonFaceIdTestCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdTestCancel == null) {
        break missingId;
      }

      id = R.id.button_face_id_test_capture;
      Button buttonFaceIdTestCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdTestCapture == null) {
        break missingId;
      }

      id = R.id.button_face_id_test_confirm;
      Button buttonFaceIdTestConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdTestConfirm == null) {
        break missingId;
      }

      id = R.id.button_face_id_test_force_retake;
      Button buttonFaceIdTestForceRetake = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdTestForceRetake == null) {
        break missingId;
      }

      id = R.id.cameraview_face_id_test;
      CameraView cameraviewFaceIdTest = ViewBindings.findChildViewById(rootView, id);
      if (cameraviewFaceIdTest == null) {
        break missingId;
      }

      id = R.id.frame_face_id_test;
      FrameLayout frameFaceIdTest = ViewBindings.findChildViewById(rootView, id);
      if (frameFaceIdTest == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imageview_face_id_test_guide;
      ImageView imageviewFaceIdTestGuide = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFaceIdTestGuide == null) {
        break missingId;
      }

      id = R.id.imageview_face_id_test_preview;
      ImageView imageviewFaceIdTestPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFaceIdTestPreview == null) {
        break missingId;
      }

      id = R.id.textview_face_id_test_confidence_score;
      TextView textviewFaceIdTestConfidenceScore = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdTestConfidenceScore == null) {
        break missingId;
      }

      id = R.id.textview_face_id_test_description;
      TextView textviewFaceIdTestDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdTestDescription == null) {
        break missingId;
      }

      id = R.id.textview_face_id_test_title;
      TextView textviewFaceIdTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdTestTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is handed a child view instead
      // of the layout root.
      return new FragmentFaceIdTestBinding((ConstraintLayout) rootView, buttonFaceIdTestCancel,
          buttonFaceIdTestCapture, buttonFaceIdTestConfirm, buttonFaceIdTestForceRetake,
          cameraviewFaceIdTest, frameFaceIdTest, guidelineVerticalCenter, imageviewFaceIdTestGuide,
          imageviewFaceIdTestPreview, textviewFaceIdTestConfidenceScore,
          textviewFaceIdTestDescription, textviewFaceIdTestTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching that type also catches a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
