/*
 * Binds the widget_requirement_item layout: a LinearLayout root holding a title text view and a
 * value text view. inflate creates the layout and hands the root to bind. bind finds both children
 * by ID and builds the binding only if both exist, otherwise it throws naming the first missing
 * one.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Holds the title and value text views of one requirement row. The root is a LinearLayout, unlike
 * the ConstraintLayout roots of the neighbouring bindings.
 */
public final class WidgetRequirementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewWidgetRequirementTitle;

  @NonNull
  public final TextView textviewWidgetRequirementValue;

  private WidgetRequirementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewWidgetRequirementTitle,
      @NonNull TextView textviewWidgetRequirementValue) {
    this.rootView = rootView;
    this.textviewWidgetRequirementTitle = textviewWidgetRequirementTitle;
    this.textviewWidgetRequirementValue = textviewWidgetRequirementValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRequirementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRequirementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the row's own root comes back for bind; a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.widget_requirement_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRequirementItemBinding bind(@NonNull View rootView) {
    int id;
    // The title is searched first. If both views are missing, the message names the title only.
    missingId: {
      id = R.id.textview_widget_requirement_title;
      TextView textviewWidgetRequirementTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewWidgetRequirementTitle == null) {
        break missingId;
      }

      id = R.id.textview_widget_requirement_value;
      TextView textviewWidgetRequirementValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewWidgetRequirementValue == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout makes this cast throw ClassCastException.
      return new WidgetRequirementItemBinding((LinearLayout) rootView,
          textviewWidgetRequirementTitle, textviewWidgetRequirementValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
