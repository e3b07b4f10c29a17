/*
 * Binds the widget_tier_details layout: a ConstraintLayout root holding five text views for hours,
 * rides and reward, plus a progress-color view. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the six children in a fixed order and constructs the binding
 * only after every lookup succeeds, otherwise it throws naming the first ID that wasn't found.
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
 * Keeps references to the tier's labels, requirement values, reward text and color indicator, so
 * callers can fill a tier row without searching by ID.
 */
public final class WidgetTierDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTierHoursLabel;

  @NonNull
  public final TextView textviewTierRequirementHours;

  @NonNull
  public final TextView textviewTierRequirementRides;

  @NonNull
  public final TextView textviewTierReward;

  @NonNull
  public final TextView textviewTierRidesLabel;

  /**
   * Typed as plain View, so any view class with this ID is accepted, and callers can only rely on
   * View methods such as background color.
   */
  @NonNull
  public final View viewTierProgressColor;

  private WidgetTierDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewTierHoursLabel, @NonNull TextView textviewTierRequirementHours,
      @NonNull TextView textviewTierRequirementRides, @NonNull TextView textviewTierReward,
      @NonNull TextView textviewTierRidesLabel, @NonNull View viewTierProgressColor) {
    this.rootView = rootView;
    this.textviewTierHoursLabel = textviewTierHoursLabel;
    this.textviewTierRequirementHours = textviewTierRequirementHours;
    this.textviewTierRequirementRides = textviewTierRequirementRides;
    this.textviewTierReward = textviewTierReward;
    this.textviewTierRidesLabel = textviewTierRidesLabel;
    this.viewTierProgressColor = viewTierProgressColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the tier view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the tier layout's root instead of the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.widget_tier_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTierDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the labels and requirement views exist but
    // textview_tier_reward doesn't, the break leaves id at that reward ID, and the last two views
    // are never searched.
    missingId: {
      id = R.id.textview_tier_hours_label;
      TextView textviewTierHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTierHoursLabel == null) {
        break missingId;
      }

      id = R.id.textview_tier_requirement_hours;
      TextView textviewTierRequirementHours = ViewBindings.findChildViewById(rootView, id);
      if (textviewTierRequirementHours == null) {
        break missingId;
      }

      id = R.id.textview_tier_requirement_rides;
      TextView textviewTierRequirementRides = ViewBindings.findChildViewById(rootView, id);
      if (textviewTierRequirementRides == null) {
        break missingId;
      }

      id = R.id.textview_tier_reward;
      TextView textviewTierReward = ViewBindings.findChildViewById(rootView, id);
      if (textviewTierReward == null) {
        break missingId;
      }

      id = R.id.textview_tier_rides_label;
      TextView textviewTierRidesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTierRidesLabel == null) {
        break missingId;
      }

      id = R.id.view_tier_progress_color;
      // Last in order, so a layout missing only this view still runs all five text lookups before
      // failing.
      View viewTierProgressColor = ViewBindings.findChildViewById(rootView, id);
      if (viewTierProgressColor == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded. The root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new WidgetTierDetailsBinding((ConstraintLayout) rootView, textviewTierHoursLabel,
          textviewTierRequirementHours, textviewTierRequirementRides, textviewTierReward,
          textviewTierRidesLabel, viewTierProgressColor);
    }
    // Resolves the missing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
