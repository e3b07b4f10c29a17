/*
 * Wraps the item_tier_detail_combined_progress layout root and looks up its ImageView and TextView
 * by ID into fields. inflate creates the tree and calls bind, which returns a complete instance or
 * throws with the ID of the view it could not find.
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

/**
 * Field names and IDs match ItemTierDetailCombinedHeaderBinding exactly and only the inflated
 * layout differs, so the binding class chosen decides which layout inflate creates.
 */
public final class ItemTierDetailCombinedProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewTierDetailFlag;

  @NonNull
  public final TextView textviewTierDetail;

  private ItemTierDetailCombinedProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewTierDetailFlag, @NonNull TextView textviewTierDetail) {
    this.rootView = rootView;
    this.imageviewTierDetailFlag = imageviewTierDetailFlag;
    this.textviewTierDetail = textviewTierDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierDetailCombinedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierDetailCombinedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new layout's root, never the parent; attaching happens in the next step and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tier_detail_combined_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierDetailCombinedProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported when both views are absent: the image's ID,
    // because it is checked first.
    missingId: {
      id = R.id.imageview_tier_detail_flag;
      ImageView imageviewTierDetailFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTierDetailFlag == null) {
        break missingId;
      }

      id = R.id.textview_tier_detail;
      TextView textviewTierDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewTierDetail == null) {
        break missingId;
      }

      return new ItemTierDetailCombinedProgressBinding((ConstraintLayout) rootView,
          imageviewTierDetailFlag, textviewTierDetail);
    }
    // Converts the failing numeric ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
