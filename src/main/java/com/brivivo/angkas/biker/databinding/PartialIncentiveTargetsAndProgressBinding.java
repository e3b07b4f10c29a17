/*
 * Binds the partial_incentive_targets_and_progress layout to typed references of its sixteen child
 * views: a constraint barrier, two LinearLayout containers, three MetricTextView widgets, nine
 * text views and a divider. As in the other bindings, inflate inflates without attaching, adds the
 * root to the parent only on request and passes it to bind. bind checks each id in order, then
 * either returns an instance holding every view or throws a NullPointerException naming the first
 * id it cannot find. No nested binding is involved, so every view is a direct field here.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.MetricTextView;

/**
 * Use the static functions to create a new instance of
 * this class.
 */
public final class PartialIncentiveTargetsAndProgressBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout only after all sixteen lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier is looked up like any other child, so the layout must give it this id or bind
   * fails, even though a barrier draws nothing.
   */
  @NonNull
  public final Barrier barrierIncentives;

  @NonNull
  public final LinearLayout layoutProgressContainer;

  @NonNull
  public final LinearLayout layoutTargetsContainer;

  @NonNull
  public final MetricTextView metrictextviewAcceptanceRate;

  @NonNull
  public final MetricTextView metrictextviewCancellationRate;

  @NonNull
  public final MetricTextView metrictextviewStarRating;

  @NonNull
  public final TextView textviewAcceptanceRate;

  @NonNull
  public final TextView textviewAcceptanceRateLabel;

  @NonNull
  public final TextView textviewCancellationRate;

  @NonNull
  public final TextView textviewCancellationRateLabel;

  @NonNull
  public final TextView textviewStarRating;

  @NonNull
  public final TextView textviewStarRatingLabel;

  @NonNull
  public final TextView textviewTouReminder;

  @NonNull
  public final TextView textviewWidgetProgressHeader;

  @NonNull
  public final TextView textviewWidgetTargetsHeader;

  @NonNull
  public final View viewHeadersDivider;

  /**
   * Private; instances come only from bind, which passes a checked non-null view for every
   * parameter.
   */
  private PartialIncentiveTargetsAndProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIncentives, @NonNull LinearLayout layoutProgressContainer,
      @NonNull LinearLayout layoutTargetsContainer,
      @NonNull MetricTextView metrictextviewAcceptanceRate,
      @NonNull MetricTextView metrictextviewCancellationRate,
      @NonNull MetricTextView metrictextviewStarRating,
      @NonNull TextView textviewAcceptanceRate, @NonNull TextView textviewAcceptanceRateLabel,
      @NonNull TextView textviewCancellationRate, @NonNull TextView textviewCancellationRateLabel,
      @NonNull TextView textviewStarRating, @NonNull TextView textviewStarRatingLabel,
      @NonNull TextView textviewTouReminder, @NonNull TextView textviewWidgetProgressHeader,
      @NonNull TextView textviewWidgetTargetsHeader, @NonNull View viewHeadersDivider) {
    this.rootView = rootView;
    this.barrierIncentives = barrierIncentives;
    this.layoutProgressContainer = layoutProgressContainer;
    this.layoutTargetsContainer = layoutTargetsContainer;
    this.metrictextviewAcceptanceRate = metrictextviewAcceptanceRate;
    this.metrictextviewCancellationRate = metrictextviewCancellationRate;
    this.metrictextviewStarRating = metrictextviewStarRating;
    this.textviewAcceptanceRate = textviewAcceptanceRate;
    this.textviewAcceptanceRateLabel = textviewAcceptanceRateLabel;
    this.textviewCancellationRate = textviewCancellationRate;
    this.textviewCancellationRateLabel = textviewCancellationRateLabel;
    this.textviewStarRating = textviewStarRating;
    this.textviewStarRatingLabel = textviewStarRatingLabel;
    this.textviewTouReminder = textviewTouReminder;
    this.textviewWidgetProgressHeader = textviewWidgetProgressHeader;
    this.textviewWidgetTargetsHeader = textviewWidgetTargetsHeader;
    this.viewHeadersDivider = viewHeadersDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no LayoutParams are generated for the root from its layout
   * attributes.
   */
  @NonNull
  public static PartialIncentiveTargetsAndProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialIncentiveTargetsAndProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so the return value is the layout root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.partial_incentive_targets_and_progress, parent, false);
    // Attaching is done by hand; passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing view tree. findChildViewById searches the children of rootView and their
   * descendants, so the ids must lie below the root and not on the root itself.
   */
  @NonNull
  public static PartialIncentiveTargetsAndProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id holding the failing id.
    // When several views are absent, only the first in this order is reported: a tree lacking both
    // barrier_incentives and view_headers_divider reports barrier_incentives.
    missingId: {
      id = R.id.barrier_incentives;
      Barrier barrierIncentives = ViewBindings.findChildViewById(rootView, id);
      if (barrierIncentives == null) {
        break missingId;
      }

      id = R.id.layout_progress_container;
      LinearLayout layoutProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressContainer == null) {
        break missingId;
      }

      id = R.id.layout_targets_container;
      LinearLayout layoutTargetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetsContainer == null) {
        break missingId;
      }

      // Declared as MetricTextView, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      id = R.id.metrictextview_acceptance_rate;
      MetricTextView metrictextviewAcceptanceRate = ViewBindings.findChildViewById(rootView, id);
      if (metrictextviewAcceptanceRate == null) {
        break missingId;
      }

      id = R.id.metrictextview_cancellation_rate;
      MetricTextView metrictextviewCancellationRate = ViewBindings.findChildViewById(rootView, id);
      if (metrictextviewCancellationRate == null) {
        break missingId;
      }

      id = R.id.metrictextview_star_rating;
      MetricTextView metrictextviewStarRating = ViewBindings.findChildViewById(rootView, id);
      if (metrictextviewStarRating == null) {
        break missingId;
      }

      id = R.id.textview_acceptance_rate;
      TextView textviewAcceptanceRate = ViewBindings.findChildViewById(rootView, id);
      if (textviewAcceptanceRate == null) {
        break missingId;
      }

      id = R.id.textview_acceptance_rate_label;
      TextView textviewAcceptanceRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewAcceptanceRateLabel == null) {
        break missingId;
      }

      id = R.id.textview_cancellation_rate;
      TextView textviewCancellationRate = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancellationRate == null) {
        break missingId;
      }

      id = R.id.textview_cancellation_rate_label;
      TextView textviewCancellationRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancellationRateLabel == null) {
        break missingId;
      }

      id = R.id.textview_star_rating;
      TextView textviewStarRating = ViewBindings.findChildViewById(rootView, id);
      if (textviewStarRating == null) {
        break missingId;
      }

      id = R.id.textview_star_rating_label;
      TextView textviewStarRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewStarRatingLabel == null) {
        break missingId;
      }

      id = R.id.textview_tou_reminder;
      TextView textviewTouReminder = ViewBindings.findChildViewById(rootView, id);
      if (textviewTouReminder == null) {
        break missingId;
      }

      id = R.id.textview_widget_progress_header;
      TextView textviewWidgetProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewWidgetProgressHeader == null) {
        break missingId;
      }

      id = R.id.textview_widget_targets_header;
      TextView textviewWidgetTargetsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewWidgetTargetsHeader == null) {
        break missingId;
      }

      id = R.id.view_headers_divider;
      View viewHeadersDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadersDivider == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root cast is the last check and fails
      // with ClassCastException for a root of another type.
      return new PartialIncentiveTargetsAndProgressBinding((ConstraintLayout) rootView,
          barrierIncentives, layoutProgressContainer, layoutTargetsContainer,
          metrictextviewAcceptanceRate, metrictextviewCancellationRate, metrictextviewStarRating,
          textviewAcceptanceRate, textviewAcceptanceRateLabel, textviewCancellationRate,
          textviewCancellationRateLabel, textviewStarRating, textviewStarRatingLabel,
          textviewTouReminder, textviewWidgetProgressHeader, textviewWidgetTargetsHeader,
          viewHeadersDivider);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
