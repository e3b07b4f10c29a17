/*
 * Binds the item_tier_detail_combined layout, exposing an ImageView and a TextView under a
 * ConstraintLayout root. inflate passes the new root to bind, which finds the ImageView first and
 * then the TextView. Only when both are found does bind call the private constructor; otherwise it
 * throws a NullPointerException naming the missing id.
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

public final class ItemTierDetailCombinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewTierDetailFlag;

  @NonNull
  public final TextView textviewTierDetail;

  private ItemTierDetailCombinedBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTierDetailCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent, so getRoot() still has to be added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierDetailCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tier_detail_combined, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierDetailCombinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ImageView is checked first, so when both views are missing only
    // imageview_tier_detail_flag is reported.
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

      return new ItemTierDetailCombinedBinding((ConstraintLayout) rootView, imageviewTierDetailFlag,
          textviewTierDetail);
    }
    // For example, with the flag image present but textview_tier_detail absent, id holds
    // R.id.textview_tier_detail and the message ends with id/textview_tier_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
