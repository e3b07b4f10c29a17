/*
 * Binds the title and value text views of the trip history summary top layout, together with its
 * ConstraintLayout root, into one object whose fields never change. Both inflate overloads end in
 * bind, which finds the title first and then the value. It stops at the first absent view and
 * throws a NullPointerException carrying that view's resource name.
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

public final class WidgetTripHistorySummaryTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewHistorySummaryTopTitle;

  @NonNull
  public final TextView textviewHistorySummaryTopValue;

  /**
   * Private, so an instance exists only after bind has confirmed that both children are non-null.
   */
  private WidgetTripHistorySummaryTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewHistorySummaryTopTitle,
      @NonNull TextView textviewHistorySummaryTopValue) {
    this.rootView = rootView;
    this.textviewHistorySummaryTopTitle = textviewHistorySummaryTopTitle;
    this.textviewHistorySummaryTopValue = textviewHistorySummaryTopValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTripHistorySummaryTopViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the inflated root comes back
    // detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTripHistorySummaryTopViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_trip_history_summary_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTripHistorySummaryTopViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textview_history_summary_top_title;
      TextView textviewHistorySummaryTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewHistorySummaryTopTitle == null) {
        break missingId;
      }

      id = R.id.textview_history_summary_top_value;
      TextView textviewHistorySummaryTopValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewHistorySummaryTopValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Another root type fails here
      // with a ClassCastException, which is reached only after both children were found.
      return new WidgetTripHistorySummaryTopViewBinding((ConstraintLayout) rootView,
          textviewHistorySummaryTopTitle, textviewHistorySummaryTopValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
