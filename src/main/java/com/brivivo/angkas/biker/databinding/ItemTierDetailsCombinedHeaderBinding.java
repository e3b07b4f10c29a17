/*
 * Binds the item_tier_details_combined_header layout and looks up only one RecyclerView below its
 * ConstraintLayout root. inflate creates the tree and calls bind, which throws with the ID if the
 * RecyclerView is absent.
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

public final class ItemTierDetailsCombinedHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its field name and ID with the RecyclerView in ItemTierDetailsCombinedBinding, so code
   * using this field reads the same against either binding.
   */
  @NonNull
  public final RecyclerView recyclerviewTierDetailsCombined;

  private ItemTierDetailsCombinedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewTierDetailsCombined) {
    this.rootView = rootView;
    this.recyclerviewTierDetailsCombined = recyclerviewTierDetailsCombined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierDetailsCombinedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierDetailsCombinedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value. A true attachToParent then adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tier_details_combined_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierDetailsCombinedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break always leaves id equal to this RecyclerView's ID, so the
      // message can name no other view.
      id = R.id.recyclerview_tier_details_combined;
      RecyclerView recyclerviewTierDetailsCombined = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTierDetailsCombined == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTierDetailsCombinedHeaderBinding((ConstraintLayout) rootView,
          recyclerviewTierDetailsCombined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
