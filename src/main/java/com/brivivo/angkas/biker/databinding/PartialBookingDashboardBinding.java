/*
 * Binds the partial_booking_dashboard layout to typed fields so callers can reach its views
 * without their own ID lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind looks up every required child by ID in a fixed order and stops at the first one that
 * is absent. If any is absent, no binding is built and the failing ID's resource name goes into
 * the exception. The included incentives-summary layout is wrapped in its own binding rather than
 * kept as a bare View.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.MetricView;

/**
 * Each field is final and set once in the constructor, so a binding instance stays tied to the one
 * view tree that bind resolved.
 */
public final class PartialBookingDashboardBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns the same ConstraintLayout
   * that bind cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDashboardCheckWallet;

  /**
   * This is a nested binding, not a View, so views inside the included layout are reached through
   * its own fields.
   */
  @NonNull
  public final PartialDashboardActiveIncentivesSummaryBinding layoutActiveIncentivesSummary;

  @NonNull
  public final ConstraintLayout layoutCreditBalanceContainer;

  @NonNull
  public final LinearLayout layoutDashboardMetricsContainer;

  @NonNull
  public final MetricView metricviewAcceptance;

  @NonNull
  public final MetricView metricviewCancellation;

  @NonNull
  public final MetricView metricviewRating;

  @NonNull
  public final TextView textviewButtonDashboardJobHistory;

  @NonNull
  public final TextView textviewDashboardCreditBalance;

  @NonNull
  public final TextView textviewDashboardCreditBalanceCurrency;

  @NonNull
  public final TextView textviewDashboardCreditBalanceLabel;

  @NonNull
  public final TextView textviewDashboardDateCoverage;

  @NonNull
  public final View viewDashboardSheetHandle;

  private PartialBookingDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDashboardCheckWallet,
      @NonNull PartialDashboardActiveIncentivesSummaryBinding layoutActiveIncentivesSummary,
      @NonNull ConstraintLayout layoutCreditBalanceContainer,
      @NonNull LinearLayout layoutDashboardMetricsContainer,
      @NonNull MetricView metricviewAcceptance, @NonNull MetricView metricviewCancellation,
      @NonNull MetricView metricviewRating, @NonNull TextView textviewButtonDashboardJobHistory,
      @NonNull TextView textviewDashboardCreditBalance,
      @NonNull TextView textviewDashboardCreditBalanceCurrency,
      @NonNull TextView textviewDashboardCreditBalanceLabel,
      @NonNull TextView textviewDashboardDateCoverage, @NonNull View viewDashboardSheetHandle) {
    this.rootView = rootView;
    this.buttonDashboardCheckWallet = buttonDashboardCheckWallet;
    this.layoutActiveIncentivesSummary = layoutActiveIncentivesSummary;
    this.layoutCreditBalanceContainer = layoutCreditBalanceContainer;
    this.layoutDashboardMetricsContainer = layoutDashboardMetricsContainer;
    this.metricviewAcceptance = metricviewAcceptance;
    this.metricviewCancellation = metricviewCancellation;
    this.metricviewRating = metricviewRating;
    this.textviewButtonDashboardJobHistory = textviewButtonDashboardJobHistory;
    this.textviewDashboardCreditBalance = textviewDashboardCreditBalance;
    this.textviewDashboardCreditBalanceCurrency = textviewDashboardCreditBalanceCurrency;
    this.textviewDashboardCreditBalanceLabel = textviewDashboardCreditBalanceLabel;
    this.textviewDashboardDateCoverage = textviewDashboardDateCoverage;
    this.viewDashboardSheetHandle = viewDashboardSheetHandle;
  }

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Passes a null parent and false, so the inflated root is neither attached nor measured against
 * any container.
 */
@NonNull
public static PartialBookingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PartialBookingDashboardBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here so the inflater returns the layout's own root rather than
  // the parent. Attaching is then done by hand, and bind still receives the correct root either
  // way.
  View root = inflater.inflate(R.layout.partial_booking_dashboard, parent, false);
  // Passing true requires a non-null parent; with a null parent this addView call throws
  // NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Resolves 13 required children in a fixed order and returns a binding only if every lookup
 * succeeds; otherwise it falls through to the throw below.
 */
@NonNull
public static PartialBookingDashboardBinding bind(@NonNull View rootView) {
  // Declared outside the labelled block so that after a break it still holds the ID whose lookup
  // just failed.
  int id;
  // Every null check breaks out of this block and skips the return, which makes the statements
  // after the block the single failure path.
  missingId: {
    // Each id assignment must stay directly before its lookup; if the order changes, a failure
    // would report the wrong view's name.
    id = R.id.button_dashboard_check_wallet;
    Button buttonDashboardCheckWallet = ViewBindings.findChildViewById(rootView, id);
    if (buttonDashboardCheckWallet == null) {
      break missingId;
    }

    id = R.id.layout_active_incentives_summary;
    View layoutActiveIncentivesSummary = ViewBindings.findChildViewById(rootView, id);
    if (layoutActiveIncentivesSummary == null) {
      break missingId;
    }
    // Runs only after the included root was found, and hands that root to the nested binding's own
    // bind.
    PartialDashboardActiveIncentivesSummaryBinding binding_layoutActiveIncentivesSummary = PartialDashboardActiveIncentivesSummaryBinding.bind(layoutActiveIncentivesSummary);

    id = R.id.layout_credit_balance_container;
    ConstraintLayout layoutCreditBalanceContainer = ViewBindings.findChildViewById(rootView, id);
    if (layoutCreditBalanceContainer == null) {
      break missingId;
    }

    id = R.id.layout_dashboard_metrics_container;
    LinearLayout layoutDashboardMetricsContainer = ViewBindings.findChildViewById(rootView, id);
    if (layoutDashboardMetricsContainer == null) {
      break missingId;
    }

    id = R.id.metricview_acceptance;
    MetricView metricviewAcceptance = ViewBindings.findChildViewById(rootView, id);
    if (metricviewAcceptance == null) {
      break missingId;
    }

    id = R.id.metricview_cancellation;
    MetricView metricviewCancellation = ViewBindings.findChildViewById(rootView, id);
    if (metricviewCancellation == null) {
      break missingId;
    }

    id = R.id.metricview_rating;
    MetricView metricviewRating = ViewBindings.findChildViewById(rootView, id);
    if (metricviewRating == null) {
      break missingId;
    }

    id = R.id.textview_button_dashboard_job_history;
    TextView textviewButtonDashboardJobHistory = ViewBindings.findChildViewById(rootView, id);
    if (textviewButtonDashboardJobHistory == null) {
      break missingId;
    }

    id = R.id.textview_dashboard_credit_balance;
    TextView textviewDashboardCreditBalance = ViewBindings.findChildViewById(rootView, id);
    if (textviewDashboardCreditBalance == null) {
      break missingId;
    }

    id = R.id.textview_dashboard_credit_balance_currency;
    TextView textviewDashboardCreditBalanceCurrency = ViewBindings.findChildViewById(rootView, id);
    if (textviewDashboardCreditBalanceCurrency == null) {
      break missingId;
    }

    id = R.id.textview_dashboard_credit_balance_label;
    TextView textviewDashboardCreditBalanceLabel = ViewBindings.findChildViewById(rootView, id);
    if (textviewDashboardCreditBalanceLabel == null) {
      break missingId;
    }

    id = R.id.textview_dashboard_date_coverage;
    TextView textviewDashboardDateCoverage = ViewBindings.findChildViewById(rootView, id);
    if (textviewDashboardDateCoverage == null) {
      break missingId;
    }

    id = R.id.view_dashboard_sheet_handle;
    View viewDashboardSheetHandle = ViewBindings.findChildViewById(rootView, id);
    if (viewDashboardSheetHandle == null) {
      break missingId;
    }

    // The root is cast only here, after all lookups pass, so a root that is not a ConstraintLayout
    // throws ClassCastException rather than the missing-view error.
    return new PartialBookingDashboardBinding((ConstraintLayout) rootView,
        buttonDashboardCheckWallet, binding_layoutActiveIncentivesSummary,
        layoutCreditBalanceContainer, layoutDashboardMetricsContainer, metricviewAcceptance,
        metricviewCancellation, metricviewRating, textviewButtonDashboardJobHistory,
        textviewDashboardCreditBalance, textviewDashboardCreditBalanceCurrency,
        textviewDashboardCreditBalanceLabel, textviewDashboardDateCoverage,
        viewDashboardSheetHandle);
  }
  // For example, if the wallet button is found but the incentives summary is not, id still equals
  // R.id.layout_active_incentives_summary, and the message names that entry in package:id/name
  // form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
