/*
 * Binds the widget_metric_view layout under a ConstraintLayout root: two guidelines, an icon and
 * three text views for title, score and rides breakdown. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves the six children in declaration order and constructs
 * the binding only after all of them are found, so a partial binding can't be returned.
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

/**
 * Keeps typed references to the metric row's views. The two Guideline fields are exposed beside
 * the content views, so callers can also reach the layout's vertical guidelines in code.
 */
public final class WidgetMetricViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ImageView imageviewMetricIcon;

  @NonNull
  public final TextView textviewMetricRidesBreakdown;

  @NonNull
  public final TextView textviewMetricScore;

  @NonNull
  public final TextView textviewMetricTitle;

  private WidgetMetricViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull ImageView imageviewMetricIcon, @NonNull TextView textviewMetricRidesBreakdown,
      @NonNull TextView textviewMetricScore, @NonNull TextView textviewMetricTitle) {
    this.rootView = rootView;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imageviewMetricIcon = imageviewMetricIcon;
    this.textviewMetricRidesBreakdown = textviewMetricRidesBreakdown;
    this.textviewMetricScore = textviewMetricScore;
    this.textviewMetricTitle = textviewMetricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMetricViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMetricViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root; the parent, if given, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.widget_metric_view, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMetricViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null result jumps to the error path with id
    // still set to that view's ID. For example, if guideline_vertical_end is found but
    // guideline_vertical_start is not, the message names guideline_vertical_start and the later
    // four IDs are never searched.
    missingId: {
      id = R.id.guideline_vertical_end;
      // The guidelines are required like any other child, so a layout without them can't be bound
      // even though they show no content.
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.imageview_metric_icon;
      ImageView imageviewMetricIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMetricIcon == null) {
        break missingId;
      }

      id = R.id.textview_metric_rides_breakdown;
      TextView textviewMetricRidesBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (textviewMetricRidesBreakdown == null) {
        break missingId;
      }

      id = R.id.textview_metric_score;
      TextView textviewMetricScore = ViewBindings.findChildViewById(rootView, id);
      if (textviewMetricScore == null) {
        break missingId;
      }

      id = R.id.textview_metric_title;
      TextView textviewMetricTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMetricTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast fails with ClassCastException
      // if the layout's root isn't a ConstraintLayout.
      return new WidgetMetricViewBinding((ConstraintLayout) rootView, guidelineVerticalEnd,
          guidelineVerticalStart, imageviewMetricIcon, textviewMetricRidesBreakdown,
          textviewMetricScore, textviewMetricTitle);
    }
    // Resolves the numeric ID to its resource name so the exception text identifies the missing
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
