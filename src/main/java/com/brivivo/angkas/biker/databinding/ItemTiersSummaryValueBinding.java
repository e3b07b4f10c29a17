/*
 * Gives typed access to a row whose ConstraintLayout root holds one RecyclerView listing summary
 * values per service type. inflate builds the tree from item_tiers_summary_value, and bind
 * resolves the RecyclerView once by ID. A missing RecyclerView makes bind throw with the resource
 * name of the ID.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ItemTiersSummaryValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewTierSummaryPerServiceType;

  private ItemTiersSummaryValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewTierSummaryPerServiceType) {
    this.rootView = rootView;
    this.recyclerviewTierSummaryPerServiceType = recyclerviewTierSummaryPerServiceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiersSummaryValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiersSummaryValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Because attaching is false, the call returns
    // the new row, which bind needs as its root; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_tiers_summary_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiersSummaryValueBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a null lookup skip construction and fall through to the exception,
    // keeping id for its message.
    missingId: {
      id = R.id.recyclerview_tier_summary_per_service_type;
      RecyclerView recyclerviewTierSummaryPerServiceType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTierSummaryPerServiceType == null) {
        break missingId;
      }

      return new ItemTiersSummaryValueBinding((ConstraintLayout) rootView,
          recyclerviewTierSummaryPerServiceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
