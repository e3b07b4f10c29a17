/*
 * Gives typed access to an inflated row whose root is a ConstraintLayout holding a
 * MultiTrackTierView. The inflate methods produce the view tree and pass it to bind. bind finds
 * the MultiTrackTierView by ID and wraps both views, and it throws with the resource name when
 * that child is absent.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.MultiTrackTierView;

public final class ItemTierDetailsMultiTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiTrackTierView viewTierDetailsMultiTrack;

  private ItemTierDetailsMultiTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiTrackTierView viewTierDetailsMultiTrack) {
    this.rootView = rootView;
    this.viewTierDetailsMultiTrack = viewTierDetailsMultiTrack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTierDetailsMultiTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTierDetailsMultiTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent for layout parameters but returns
    // the new row rather than the parent, so bind gets the right root.
    View root = inflater.inflate(R.layout.item_tier_details_multi_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTierDetailsMultiTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_tier_details_multi_track;
      MultiTrackTierView viewTierDetailsMultiTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewTierDetailsMultiTrack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new ItemTierDetailsMultiTrackBinding((ConstraintLayout) rootView,
          viewTierDetailsMultiTrack);
    }
    // Reached only through the break above; getResourceName turns the int ID into its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
