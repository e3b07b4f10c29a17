/*
 * Binds the navigation image view, the count text view and the label text view of the
 * partial_dashboard_active_incentives_summary layout to public fields under a ConstraintLayout
 * root. The inflate overloads inflate the layout and delegate to bind, which looks up the three
 * children by id in a fixed order. On success, bind builds the binding through the private
 * constructor. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class PartialDashboardActiveIncentivesSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewButtonActiveIncentivesNavigateForward;

  @NonNull
  public final TextView textivewActiveIncentivesCount;

  @NonNull
  public final TextView textviewActiveIncentivesSummaryLabel;

  /**
   * Private so the only way in is bind, which guarantees all three views are non-null.
   */
  private PartialDashboardActiveIncentivesSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewButtonActiveIncentivesNavigateForward,
      @NonNull TextView textivewActiveIncentivesCount,
      @NonNull TextView textviewActiveIncentivesSummaryLabel) {
    this.rootView = rootView;
    this.imageviewButtonActiveIncentivesNavigateForward = imageviewButtonActiveIncentivesNavigateForward;
    this.textivewActiveIncentivesCount = textivewActiveIncentivesCount;
    this.textviewActiveIncentivesSummaryLabel = textviewActiveIncentivesSummaryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialDashboardActiveIncentivesSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDashboardActiveIncentivesSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout's own root and not the parent, even
    // when attaching is requested.
    View root = inflater.inflate(R.layout.partial_dashboard_active_incentives_summary, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for error reporting: the image view is checked first, then the count, then the
   * label, and only the first one missing is named.
   */
  @NonNull
  public static PartialDashboardActiveIncentivesSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageview_button_active_incentives_navigate_forward;
      // A view with this id but not an ImageView makes the assignment throw a ClassCastException
      // instead of returning null.
      ImageView imageviewButtonActiveIncentivesNavigateForward = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonActiveIncentivesNavigateForward == null) {
        break missingId;
      }

      id = R.id.textivew_active_incentives_count;
      TextView textivewActiveIncentivesCount = ViewBindings.findChildViewById(rootView, id);
      if (textivewActiveIncentivesCount == null) {
        break missingId;
      }

      id = R.id.textview_active_incentives_summary_label;
      TextView textviewActiveIncentivesSummaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveIncentivesSummaryLabel == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type fails here only after all three
      // children were found.
      return new PartialDashboardActiveIncentivesSummaryBinding((ConstraintLayout) rootView,
          imageviewButtonActiveIncentivesNavigateForward, textivewActiveIncentivesCount,
          textviewActiveIncentivesSummaryLabel);
    }
    // id still holds the failed lookup. For example, a missing count view leaves it at
    // R.id.textivew_active_incentives_count, which getResourceName expands into the
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
