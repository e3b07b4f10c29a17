/*
 * Holds typed references to the views of the notifications screen: a toolbar with a back image and
 * a label, a list, a progress bar and an empty-state text. Instances come from bind, called either
 * directly on an existing tree or through the inflate overloads, which inflate the layout first.
 * bind requires all six views and throws, naming the first one it cannot find.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the final cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewButtonNotificationsNavigateBack;

  @NonNull
  public final ConstraintLayout layoutNotificationsToolbar;

  @NonNull
  public final ProgressBar progressbarNotifications;

  @NonNull
  public final RecyclerView recyclerviewNotifications;

  @NonNull
  public final TextView textviewNotificationsEmpty;

  @NonNull
  public final TextView textviewNotificationsLabel;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewButtonNotificationsNavigateBack,
      @NonNull ConstraintLayout layoutNotificationsToolbar,
      @NonNull ProgressBar progressbarNotifications,
      @NonNull RecyclerView recyclerviewNotifications,
      @NonNull TextView textviewNotificationsEmpty, @NonNull TextView textviewNotificationsLabel) {
    this.rootView = rootView;
    this.imageviewButtonNotificationsNavigateBack = imageviewButtonNotificationsNavigateBack;
    this.layoutNotificationsToolbar = layoutNotificationsToolbar;
    this.progressbarNotifications = progressbarNotifications;
    this.recyclerviewNotifications = recyclerviewNotifications;
    this.textviewNotificationsEmpty = textviewNotificationsEmpty;
    this.textviewNotificationsLabel = textviewNotificationsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true; the addView below attaches it, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to that lookup's ID,
    // and the code after the block reports it.
    missingId: {
      id = R.id.imageview_button_notifications_navigate_back;
      ImageView imageviewButtonNotificationsNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonNotificationsNavigateBack == null) {
        break missingId;
      }

      id = R.id.layout_notifications_toolbar;
      ConstraintLayout layoutNotificationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationsToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar_notifications;
      ProgressBar progressbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (progressbarNotifications == null) {
        break missingId;
      }

      id = R.id.recyclerview_notifications;
      RecyclerView recyclerviewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotifications == null) {
        break missingId;
      }

      id = R.id.textview_notifications_empty;
      TextView textviewNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationsEmpty == null) {
        break missingId;
      }

      id = R.id.textview_notifications_label;
      TextView textviewNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationsLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityNotificationsBinding((ConstraintLayout) rootView,
          imageviewButtonNotificationsNavigateBack, layoutNotificationsToolbar,
          progressbarNotifications, recyclerviewNotifications, textviewNotificationsEmpty,
          textviewNotificationsLabel);
    }
    // Converts the recorded ID into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
