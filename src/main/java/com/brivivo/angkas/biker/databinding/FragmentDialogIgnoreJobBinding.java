/*
 * Binds the seven child views of the layout fragment_dialog_ignore_job to typed final fields,
 * including a SwipeButton from the project's widgets package alongside platform widgets. Both
 * inflate overloads build the tree and end in bind. bind looks up each id in order and builds the
 * instance only when none is missing; otherwise it throws, naming the first missing id. getRoot
 * returns the root ConstraintLayout.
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
import com.brivivo.angkas.biker.widgets.SwipeButton;

public final class FragmentDialogIgnoreJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonIgnoreJobCancel;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ImageView imageviewIgnoreJobIcon;

  /**
   * Looked up through the same generic findChildViewById as the platform widgets, so the view at
   * this id must be a SwipeButton or a subclass, or the implicit cast fails.
   */
  @NonNull
  public final SwipeButton swipebuttonIgnoreJobOk;

  @NonNull
  public final TextView textviewIgnoreJobDescription;

  @NonNull
  public final TextView textviewIgnoreJobTitle;

  private FragmentDialogIgnoreJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonIgnoreJobCancel, @NonNull Guideline guidelineVerticalEnd,
      @NonNull Guideline guidelineVerticalStart, @NonNull ImageView imageviewIgnoreJobIcon,
      @NonNull SwipeButton swipebuttonIgnoreJobOk,
      @NonNull TextView textviewIgnoreJobDescription,
      @NonNull TextView textviewIgnoreJobTitle) {
    this.rootView = rootView;
    this.buttonIgnoreJobCancel = buttonIgnoreJobCancel;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imageviewIgnoreJobIcon = imageviewIgnoreJobIcon;
    this.swipebuttonIgnoreJobOk = swipebuttonIgnoreJobOk;
    this.textviewIgnoreJobDescription = textviewIgnoreJobDescription;
    this.textviewIgnoreJobTitle = textviewIgnoreJobTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIgnoreJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIgnoreJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, inflate returns the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_dialog_ignore_job, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIgnoreJobBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out to the throw below, with id left holding the id that was not
    // found.
    missingId: {
      id = R.id.button_ignore_job_cancel;
      Button buttonIgnoreJobCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonIgnoreJobCancel == null) {
        break missingId;
      }

      // Shares these guideline ids with other layouts; the search is limited to rootView's
      // subtree, so only this layout's guidelines match.
      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.imageview_ignore_job_icon;
      ImageView imageviewIgnoreJobIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIgnoreJobIcon == null) {
        break missingId;
      }

      id = R.id.swipebutton_ignore_job_ok;
      SwipeButton swipebuttonIgnoreJobOk = ViewBindings.findChildViewById(rootView, id);
      if (swipebuttonIgnoreJobOk == null) {
        break missingId;
      }

      id = R.id.textview_ignore_job_description;
      TextView textviewIgnoreJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewIgnoreJobDescription == null) {
        break missingId;
      }

      id = R.id.textview_ignore_job_title;
      TextView textviewIgnoreJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIgnoreJobTitle == null) {
        break missingId;
      }

      // The cast requires that rootView is the ConstraintLayout root of this layout, not a wrapper
      // around it.
      return new FragmentDialogIgnoreJobBinding((ConstraintLayout) rootView, buttonIgnoreJobCancel,
          guidelineVerticalEnd, guidelineVerticalStart, imageviewIgnoreJobIcon,
          swipebuttonIgnoreJobOk, textviewIgnoreJobDescription, textviewIgnoreJobTitle);
    }
    // Example: if swipebutton_ignore_job_ok is absent, the first four lookups succeed, the fifth
    // breaks out, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
