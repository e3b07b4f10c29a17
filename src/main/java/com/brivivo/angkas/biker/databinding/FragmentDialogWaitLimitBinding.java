/*
 * Gives typed access to the fragment_dialog_wait_limit layout: a ConstraintLayout root holding a
 * cancel button, two vertical Guidelines, an icon ImageView, a SwipeButton from the app's widgets
 * package, and title and description text views. Both inflate overloads end in bind, which can
 * also take an existing root. bind resolves the seven children one at a time in a fixed order and
 * builds the holder only when all of them exist; the first missing id stops it with a
 * NullPointerException naming that id. The private constructor, called only from bind, sets each
 * final field once.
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

public final class FragmentDialogWaitLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonWaitLimitCancel;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ImageView imageviewWaitLimitIcon;

  /**
   * Typed as the app's SwipeButton, so the view with this id must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SwipeButton swipebuttonWaitLimitOk;

  @NonNull
  public final TextView textviewWaitLimitDescription;

  @NonNull
  public final TextView textviewWaitLimitTitle;

  private FragmentDialogWaitLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonWaitLimitCancel, @NonNull Guideline guidelineVerticalEnd,
      @NonNull Guideline guidelineVerticalStart, @NonNull ImageView imageviewWaitLimitIcon,
      @NonNull SwipeButton swipebuttonWaitLimitOk, @NonNull TextView textviewWaitLimitDescription,
      @NonNull TextView textviewWaitLimitTitle) {
    this.rootView = rootView;
    this.buttonWaitLimitCancel = buttonWaitLimitCancel;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imageviewWaitLimitIcon = imageviewWaitLimitIcon;
    this.swipebuttonWaitLimitOk = swipebuttonWaitLimitOk;
    this.textviewWaitLimitDescription = textviewWaitLimitDescription;
    this.textviewWaitLimitTitle = textviewWaitLimitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWaitLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWaitLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so the return value is the new root, then attach below only on request.
    View root = inflater.inflate(R.layout.fragment_dialog_wait_limit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWaitLimitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Seven checks run in order: cancel button, end guideline, start guideline, icon, swipe
    // button, description, title. If the icon is absent, the first three pass, id becomes the icon
    // id, and the break skips the remaining three lookups and the constructor.
    missingId: {
      id = R.id.button_wait_limit_cancel;
      Button buttonWaitLimitCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaitLimitCancel == null) {
        break missingId;
      }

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

      id = R.id.imageview_wait_limit_icon;
      ImageView imageviewWaitLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWaitLimitIcon == null) {
        break missingId;
      }

      id = R.id.swipebutton_wait_limit_ok;
      SwipeButton swipebuttonWaitLimitOk = ViewBindings.findChildViewById(rootView, id);
      if (swipebuttonWaitLimitOk == null) {
        break missingId;
      }

      id = R.id.textview_wait_limit_description;
      TextView textviewWaitLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitLimitDescription == null) {
        break missingId;
      }

      id = R.id.textview_wait_limit_title;
      TextView textviewWaitLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewWaitLimitTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentDialogWaitLimitBinding((ConstraintLayout) rootView, buttonWaitLimitCancel,
          guidelineVerticalEnd, guidelineVerticalStart, imageviewWaitLimitIcon,
          swipebuttonWaitLimitOk, textviewWaitLimitDescription, textviewWaitLimitTitle);
    }
    // getResourceName maps the failing id to a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
