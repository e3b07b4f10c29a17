/*
 * Holds typed references to the views of the lock screen layout, including a SwipeButton and three
 * guidelines. The inflate overloads build the tree and pass it to bind, which can also be called
 * on an existing tree. bind finds each view by ID and calls the private constructor only when all
 * of them are present. activityLock is not looked up, because it is the root itself, so that field
 * and getRoot return the same object.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout activityLock;

  @NonNull
  public final Guideline guidelineHorizontalStart;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ImageView imageviewLockedIcon;

  @NonNull
  public final SwipeButton swipeButtonLock;

  @NonNull
  public final TextView textviewLockDescription;

  @NonNull
  public final TextView textviewLockTimer;

  @NonNull
  public final TextView textviewLockTitle;

  /**
   * Declared as an ImageView, so the view with this ID must be an ImageView or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewLockContainer;

  private ActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityLock, @NonNull Guideline guidelineHorizontalStart,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull ImageView imageviewLockedIcon, @NonNull SwipeButton swipeButtonLock,
      @NonNull TextView textviewLockDescription, @NonNull TextView textviewLockTimer,
      @NonNull TextView textviewLockTitle, @NonNull ImageView viewLockContainer) {
    this.rootView = rootView;
    this.activityLock = activityLock;
    this.guidelineHorizontalStart = guidelineHorizontalStart;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imageviewLockedIcon = imageviewLockedIcon;
    this.swipeButtonLock = swipeButtonLock;
    this.textviewLockDescription = textviewLockDescription;
    this.textviewLockTimer = textviewLockTimer;
    this.textviewLockTitle = textviewLockTitle;
    this.viewLockContainer = viewLockContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of reaching the missing-view error.
      ConstraintLayout activityLock = (ConstraintLayout) rootView;

      // Lookups run in this order and each records its ID first, so a break leaves id holding the
      // first ID that was not found.
      id = R.id.guideline_horizontal_start;
      Guideline guidelineHorizontalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalStart == null) {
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

      id = R.id.imageview_locked_icon;
      ImageView imageviewLockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLockedIcon == null) {
        break missingId;
      }

      id = R.id.swipe_button_lock;
      // A view with this ID that is not a SwipeButton fails on assignment with ClassCastException,
      // not with the missing-view error.
      SwipeButton swipeButtonLock = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonLock == null) {
        break missingId;
      }

      id = R.id.textview_lock_description;
      TextView textviewLockDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewLockDescription == null) {
        break missingId;
      }

      id = R.id.textview_lock_timer;
      TextView textviewLockTimer = ViewBindings.findChildViewById(rootView, id);
      if (textviewLockTimer == null) {
        break missingId;
      }

      id = R.id.textview_lock_title;
      TextView textviewLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLockTitle == null) {
        break missingId;
      }

      id = R.id.view_lock_container;
      ImageView viewLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewLockContainer == null) {
        break missingId;
      }

      return new ActivityLockBinding((ConstraintLayout) rootView, activityLock,
          guidelineHorizontalStart, guidelineVerticalEnd, guidelineVerticalStart,
          imageviewLockedIcon, swipeButtonLock, textviewLockDescription, textviewLockTimer,
          textviewLockTitle, viewLockContainer);
    }
    // Reached only through a break; the resource name of the recorded ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
