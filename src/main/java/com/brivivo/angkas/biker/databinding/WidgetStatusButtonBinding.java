/*
 * Binds the widget_status_button layout: a ConstraintLayout root holding a status icon, a progress
 * bar and a description text view. The inflate overloads inflate the layout and then call bind.
 * bind finds the three children by ID, reuses the root as the button layout, and builds the
 * binding only when no lookup came back null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Exposes the status button's parts so callers can switch between icon, progress and text states.
 * layoutStatusButton and the private rootView refer to the same view.
 */
public final class WidgetStatusButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewStatusIcon;

  @NonNull
  public final ConstraintLayout layoutStatusButton;

  @NonNull
  public final ProgressBar progressBarStatus;

  @NonNull
  public final TextView textviewStatusDescription;

  private WidgetStatusButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewStatusIcon, @NonNull ConstraintLayout layoutStatusButton,
      @NonNull ProgressBar progressBarStatus, @NonNull TextView textviewStatusDescription) {
    this.rootView = rootView;
    this.imageviewStatusIcon = imageviewStatusIcon;
    this.layoutStatusButton = layoutStatusButton;
    this.progressBarStatus = progressBarStatus;
    this.textviewStatusDescription = textviewStatusDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached button with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the button's root is returned; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.widget_status_button, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusButtonBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child breaks out with id naming it, for example progress_bar_status if the
    // icon is present but the progress bar is not.
    missingId: {
      id = R.id.imageview_status_icon;
      ImageView imageviewStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatusIcon == null) {
        break missingId;
      }

      // The button layout is the root itself, so no lookup or null check is needed. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout layoutStatusButton = (ConstraintLayout) rootView;

      id = R.id.progress_bar_status;
      ProgressBar progressBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStatus == null) {
        break missingId;
      }

      id = R.id.textview_status_description;
      TextView textviewStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatusDescription == null) {
        break missingId;
      }

      // Both root parameters receive the same view; the constructor runs only after all three
      // lookups succeeded.
      return new WidgetStatusButtonBinding((ConstraintLayout) rootView, imageviewStatusIcon,
          layoutStatusButton, progressBarStatus, textviewStatusDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
