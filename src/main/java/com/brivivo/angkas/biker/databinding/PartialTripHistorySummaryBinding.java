/*
 * Gives typed access to the six trip summary widgets in the partial_trip_history_summary layout: a
 * top view and a bottom view for each of daily, weekly and monthly, under a ConstraintLayout root.
 * Both inflate methods end in bind, which checks each id in turn and either returns a fully filled
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.TripSummaryBottomView;
import com.brivivo.angkas.biker.widgets.TripSummaryTopView;

public final class PartialTripHistorySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bottom and top widget fields come in matching pairs per period, for example
   * tripsummarybottomviewDaily with tripsummarytopviewDaily.
   */
  @NonNull
  public final TripSummaryBottomView tripsummarybottomviewDaily;

  @NonNull
  public final TripSummaryBottomView tripsummarybottomviewMonthly;

  @NonNull
  public final TripSummaryBottomView tripsummarybottomviewWeekly;

  @NonNull
  public final TripSummaryTopView tripsummarytopviewDaily;

  @NonNull
  public final TripSummaryTopView tripsummarytopviewMonthly;

  @NonNull
  public final TripSummaryTopView tripsummarytopviewWeekly;

  private PartialTripHistorySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripSummaryBottomView tripsummarybottomviewDaily,
      @NonNull TripSummaryBottomView tripsummarybottomviewMonthly,
      @NonNull TripSummaryBottomView tripsummarybottomviewWeekly,
      @NonNull TripSummaryTopView tripsummarytopviewDaily,
      @NonNull TripSummaryTopView tripsummarytopviewMonthly,
      @NonNull TripSummaryTopView tripsummarytopviewWeekly) {
    this.rootView = rootView;
    this.tripsummarybottomviewDaily = tripsummarybottomviewDaily;
    this.tripsummarybottomviewMonthly = tripsummarybottomviewMonthly;
    this.tripsummarybottomviewWeekly = tripsummarybottomviewWeekly;
    this.tripsummarytopviewDaily = tripsummarytopviewDaily;
    this.tripsummarytopviewMonthly = tripsummarytopviewMonthly;
    this.tripsummarytopviewWeekly = tripsummarytopviewWeekly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTripHistorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTripHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root, not parent, comes back; attaching, if asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_trip_history_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTripHistorySummaryBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A failed lookup breaks out with id set to the missing view, while success returns from
    // inside, so code after the block runs only on failure.
    missingId: {
      // The order here sets which id gets reported. For example, if tripsummarybottomview_monthly
      // and tripsummarytopview_daily are both missing, only the monthly bottom view is named.
      id = R.id.tripsummarybottomview_daily;
      // A view under this id that is not a TripSummaryBottomView fails with a ClassCastException
      // on assignment instead of the missing-view message.
      TripSummaryBottomView tripsummarybottomviewDaily = ViewBindings.findChildViewById(rootView, id);
      if (tripsummarybottomviewDaily == null) {
        break missingId;
      }

      id = R.id.tripsummarybottomview_monthly;
      TripSummaryBottomView tripsummarybottomviewMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tripsummarybottomviewMonthly == null) {
        break missingId;
      }

      id = R.id.tripsummarybottomview_weekly;
      TripSummaryBottomView tripsummarybottomviewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tripsummarybottomviewWeekly == null) {
        break missingId;
      }

      id = R.id.tripsummarytopview_daily;
      TripSummaryTopView tripsummarytopviewDaily = ViewBindings.findChildViewById(rootView, id);
      if (tripsummarytopviewDaily == null) {
        break missingId;
      }

      id = R.id.tripsummarytopview_monthly;
      TripSummaryTopView tripsummarytopviewMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tripsummarytopviewMonthly == null) {
        break missingId;
      }

      id = R.id.tripsummarytopview_weekly;
      TripSummaryTopView tripsummarytopviewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tripsummarytopviewWeekly == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed, so a root of
      // another type fails here with a ClassCastException.
      return new PartialTripHistorySummaryBinding((ConstraintLayout) rootView,
          tripsummarybottomviewDaily, tripsummarybottomviewMonthly, tripsummarybottomviewWeekly,
          tripsummarytopviewDaily, tripsummarytopviewMonthly, tripsummarytopviewWeekly);
    }
    // Converts the failing int id to its resource name so the exception message names the layout
    // id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
