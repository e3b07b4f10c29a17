/*
 * Binds the item_tier_details_combined layout, whose root ConstraintLayout is exposed twice:
 * through getRoot and as the public layoutTierDetailsCombined field. bind looks up an ImageView
 * and a RecyclerView below the root by ID and throws with the ID of the first one absent. The
 * inflate overloads only create the tree and call bind.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ItemTierDetailsCombinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewTierDetailsCombinedDotted;

  /**
   * The same object as rootView. No lookup is done for it, so it can never be the cause of the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout layoutTierDetailsCombined;

  @NonNull
  public final RecyclerView recyclerviewTierDetailsCombined;

  private ItemTierDetailsCombinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewTierDetailsCombinedDotted,
      @NonNull ConstraintLayout layoutTierDetailsCombined,
      @NonNull RecyclerView recyclerviewTierDetailsCombined) {
    this.rootView = rootView;
    this.imageviewTierDetailsCombinedDotted = imageviewTierDetailsCombinedDotted;
    this.layoutTierDetailsCombined = layoutTierDetailsCombined;
    this.recyclerviewTierDetailsCombined = recyclerviewTierDetailsCombined;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierDetailsCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierDetailsCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tier_details_combined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierDetailsCombinedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, because the child lookup searches only the
      // root's children. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any lookup runs.
      ConstraintLayout layoutTierDetailsCombined = (ConstraintLayout) rootView;

      id = R.id.imageview_tier_details_combined_dotted;
      ImageView imageviewTierDetailsCombinedDotted = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTierDetailsCombinedDotted == null) {
        break missingId;
      }

      // ItemTierDetailsCombinedHeaderBinding uses the same ID, so a root of either layout can
      // satisfy this particular lookup.
      id = R.id.recyclerview_tier_details_combined;
      RecyclerView recyclerviewTierDetailsCombined = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTierDetailsCombined == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as layoutTierDetailsCombined.
      return new ItemTierDetailsCombinedBinding((ConstraintLayout) rootView,
          imageviewTierDetailsCombinedDotted, layoutTierDetailsCombined,
          recyclerviewTierDetailsCombined);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
