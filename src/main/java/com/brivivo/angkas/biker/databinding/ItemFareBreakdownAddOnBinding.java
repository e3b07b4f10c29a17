/*
 * Holds references to the fee and label text views of the item_fare_breakdown_add_on layout.
 * inflate creates the layout unattached, attaches it to the parent only when asked, and passes it
 * to bind. bind finds the fee view, then the label view, by id and throws naming the first one
 * missing. The root must be a ConstraintLayout.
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

public final class ItemFareBreakdownAddOnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewAddOnFee;

  @NonNull
  public final TextView textviewAddOnLabel;

  private ItemFareBreakdownAddOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewAddOnFee, @NonNull TextView textviewAddOnLabel) {
    this.rootView = rootView;
    this.textviewAddOnFee = textviewAddOnFee;
    this.textviewAddOnLabel = textviewAddOnLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFareBreakdownAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFareBreakdownAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fare_breakdown_add_on, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFareBreakdownAddOnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The fee view is checked first, so if both are missing the error names textview_add_on_fee.
    missingId: {
      id = R.id.textview_add_on_fee;
      TextView textviewAddOnFee = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddOnFee == null) {
        break missingId;
      }

      id = R.id.textview_add_on_label;
      TextView textviewAddOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddOnLabel == null) {
        break missingId;
      }

      // Built only after both views are found.
      return new ItemFareBreakdownAddOnBinding((ConstraintLayout) rootView, textviewAddOnFee,
          textviewAddOnLabel);
    }
    // The message carries the full resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
