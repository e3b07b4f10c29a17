/*
 * Gives typed access to a value row: a ConstraintLayout root and the TextView that shows the ride
 * value. bind looks the TextView up by ID once, so callers set text through the field instead of
 * searching the tree again. A missing TextView makes bind throw.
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

public final class ItemTierSummaryValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTierSummaryRideValue;

  private ItemTierSummaryValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewTierSummaryRideValue) {
    this.rootView = rootView;
    this.textviewTierSummaryRideValue = textviewTierSummaryRideValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierSummaryValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierSummaryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that this call returns the row itself. When attachToParent
    // is true, the row is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_tier_summary_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierSummaryValueBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup returns null, the labelled break jumps to the throw below, carrying the ID
    // that failed so the message can name it.
    missingId: {
      id = R.id.textview_tier_summary_ride_value;
      TextView textviewTierSummaryRideValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewTierSummaryRideValue == null) {
        break missingId;
      }

      return new ItemTierSummaryValueBinding((ConstraintLayout) rootView,
          textviewTierSummaryRideValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
