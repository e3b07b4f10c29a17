/*
 * Gives typed access to the title and value text views of the trip history summary bottom layout
 * and to its ConstraintLayout root. The inflate overloads inflate that layout and hand its root to
 * bind, so every instance passes through bind. bind looks each child up by id in a fixed order and
 * throws a NullPointerException naming the first one it does not find. The fields are final and
 * are set once by the private constructor.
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

public final class WidgetTripHistorySummaryBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewHistorySummaryBottomTitle;

  @NonNull
  public final TextView textviewHistorySummaryBottomValue;

  private WidgetTripHistorySummaryBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewHistorySummaryBottomTitle,
      @NonNull TextView textviewHistorySummaryBottomValue) {
    this.rootView = rootView;
    this.textviewHistorySummaryBottomTitle = textviewHistorySummaryBottomTitle;
    this.textviewHistorySummaryBottomValue = textviewHistorySummaryBottomValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTripHistorySummaryBottomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTripHistorySummaryBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not the parent. Attaching is done by addView instead, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_trip_history_summary_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTripHistorySummaryBottomViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textview_history_summary_bottom_title;
      TextView textviewHistorySummaryBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHistorySummaryBottomTitle == null) {
        break missingId;
      }

      id = R.id.textview_history_summary_bottom_value;
      TextView textviewHistorySummaryBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewHistorySummaryBottomValue == null) {
        break missingId;
      }

      return new WidgetTripHistorySummaryBottomViewBinding((ConstraintLayout) rootView,
          textviewHistorySummaryBottomTitle, textviewHistorySummaryBottomValue);
    }
    // id still holds the value from the last assignment before the break, e.g. the value view's id
    // when only that view was missing. getResourceName turns it into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
