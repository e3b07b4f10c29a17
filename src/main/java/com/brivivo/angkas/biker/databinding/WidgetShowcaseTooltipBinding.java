/*
 * Binds the widget_showcase_tooltip layout: a ConstraintLayout root with title, description, back
 * and next text views. The inflate overloads inflate the layout and pass the root to bind. bind
 * takes the root itself as the tooltip message layout, then finds the four text views by ID and
 * constructs the binding only when all are present.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Gives callers the tooltip's text views and its message layout. layoutTooltipMessageView is the
 * same object as the private root, so styling it restyles the whole tooltip.
 */
public final class WidgetShowcaseTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutTooltipMessageView;

  /**
   * Declared as TextView, so it is set up through text and click listeners rather than as a
   * Button.
   */
  @NonNull
  public final TextView textviewButtonWidgetTooltipMessageBack;

  @NonNull
  public final TextView textviewButtonWidgetTooltipMessageNext;

  @NonNull
  public final TextView textviewWidgetTooltipMessageDescription;

  @NonNull
  public final TextView textviewWidgetTooltipMessageTitle;

  private WidgetShowcaseTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTooltipMessageView,
      @NonNull TextView textviewButtonWidgetTooltipMessageBack,
      @NonNull TextView textviewButtonWidgetTooltipMessageNext,
      @NonNull TextView textviewWidgetTooltipMessageDescription,
      @NonNull TextView textviewWidgetTooltipMessageTitle) {
    this.rootView = rootView;
    this.layoutTooltipMessageView = layoutTooltipMessageView;
    this.textviewButtonWidgetTooltipMessageBack = textviewButtonWidgetTooltipMessageBack;
    this.textviewButtonWidgetTooltipMessageNext = textviewButtonWidgetTooltipMessageNext;
    this.textviewWidgetTooltipMessageDescription = textviewWidgetTooltipMessageDescription;
    this.textviewWidgetTooltipMessageTitle = textviewWidgetTooltipMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShowcaseTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tooltip view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetShowcaseTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the tooltip's root as the returned view; when attachToParent is true the
    // root is added just below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_showcase_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetShowcaseTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before id is first assigned, which is legal because no break can happen
      // until a lookup has set id. A root of the wrong type fails here with ClassCastException
      // before any child is searched.
      ConstraintLayout layoutTooltipMessageView = (ConstraintLayout) rootView;

      // The back view is searched first, so if both navigation views are missing the message names
      // the back view.
      id = R.id.textview_button_widget_tooltip_message_back;
      TextView textviewButtonWidgetTooltipMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (textviewButtonWidgetTooltipMessageBack == null) {
        break missingId;
      }

      id = R.id.textview_button_widget_tooltip_message_next;
      TextView textviewButtonWidgetTooltipMessageNext = ViewBindings.findChildViewById(rootView, id);
      if (textviewButtonWidgetTooltipMessageNext == null) {
        break missingId;
      }

      id = R.id.textview_widget_tooltip_message_description;
      // The description comes before the title in search order, so a layout missing both reports
      // the description.
      TextView textviewWidgetTooltipMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewWidgetTooltipMessageDescription == null) {
        break missingId;
      }

      id = R.id.textview_widget_tooltip_message_title;
      TextView textviewWidgetTooltipMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewWidgetTooltipMessageTitle == null) {
        break missingId;
      }

      // Reached only when all four text lookups succeeded; the root is passed for both rootView
      // and layoutTooltipMessageView.
      return new WidgetShowcaseTooltipBinding((ConstraintLayout) rootView,
          layoutTooltipMessageView, textviewButtonWidgetTooltipMessageBack,
          textviewButtonWidgetTooltipMessageNext, textviewWidgetTooltipMessageDescription,
          textviewWidgetTooltipMessageTitle);
    }
    // Turns the last tried ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
