/*
 * Wraps the item_incentive_details_multi_track layout and exposes its ten named child views as
 * final fields, so they need not be looked up again. Either inflate overload creates the view tree
 * and hands its root to bind. bind looks up every child by id in a fixed order and only then calls
 * the private constructor. Because bind is the only path to the constructor, a returned instance
 * always holds all ten views. A layout missing any of them fails with a NullPointerException
 * naming the first absent id.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ItemIncentiveDetailsMultiTrackBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of any
   * other type throws ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierIncentivesMultiTrackTiers;

  @NonNull
  public final ImageView imageviewIncentiveItemDetails;

  @NonNull
  public final ImageView imageviewIncentiveItemTypeIcon;

  /**
   * Both lists are bound exactly as found. This class attaches no adapter or layout manager, and a
   * RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView recyclerviewIncentivesMultiTrack;

  @NonNull
  public final RecyclerView recyclerviewIncentivesMultiTrackProgress;

  @NonNull
  public final TextView textviewIncentiveItemDate;

  @NonNull
  public final TextView textviewIncentiveItemDetails;

  @NonNull
  public final TextView textviewIncentiveItemIsCombined;

  @NonNull
  public final TextView textviewIncentiveItemTime;

  @NonNull
  public final TextView textviewIncentiveItemTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been checked
   * non-null before it is assigned.
   */
  private ItemIncentiveDetailsMultiTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierIncentivesMultiTrackTiers,
      @NonNull ImageView imageviewIncentiveItemDetails,
      @NonNull ImageView imageviewIncentiveItemTypeIcon,
      @NonNull RecyclerView recyclerviewIncentivesMultiTrack,
      @NonNull RecyclerView recyclerviewIncentivesMultiTrackProgress,
      @NonNull TextView textviewIncentiveItemDate, @NonNull TextView textviewIncentiveItemDetails,
      @NonNull TextView textviewIncentiveItemIsCombined,
      @NonNull TextView textviewIncentiveItemTime, @NonNull TextView textviewIncentiveItemTitle) {
    this.rootView = rootView;
    this.barrierIncentivesMultiTrackTiers = barrierIncentivesMultiTrackTiers;
    this.imageviewIncentiveItemDetails = imageviewIncentiveItemDetails;
    this.imageviewIncentiveItemTypeIcon = imageviewIncentiveItemTypeIcon;
    this.recyclerviewIncentivesMultiTrack = recyclerviewIncentivesMultiTrack;
    this.recyclerviewIncentivesMultiTrackProgress = recyclerviewIncentivesMultiTrackProgress;
    this.textviewIncentiveItemDate = textviewIncentiveItemDate;
    this.textviewIncentiveItemDetails = textviewIncentiveItemDetails;
    this.textviewIncentiveItemIsCombined = textviewIncentiveItemIsCombined;
    this.textviewIncentiveItemTime = textviewIncentiveItemTime;
    this.textviewIncentiveItemTitle = textviewIncentiveItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncentiveDetailsMultiTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // turned into LayoutParams for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncentiveDetailsMultiTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate matching LayoutParams. Attaching is left to
    // addView because inflate with attachToRoot true would return the parent, not the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.item_incentive_details_multi_track, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncentiveDetailsMultiTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Because id is assigned
    // just before each lookup, it then still holds the id of the first missing view.
    missingId: {
      id = R.id.barrier_incentives_multi_track_tiers;
      // findChildViewById returns null when no child view carries the requested id.
      Barrier barrierIncentivesMultiTrackTiers = ViewBindings.findChildViewById(rootView, id);
      if (barrierIncentivesMultiTrackTiers == null) {
        break missingId;
      }

      id = R.id.imageview_incentive_item_details;
      ImageView imageviewIncentiveItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIncentiveItemDetails == null) {
        break missingId;
      }

      id = R.id.imageview_incentive_item_type_icon;
      ImageView imageviewIncentiveItemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIncentiveItemTypeIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentives_multi_track;
      RecyclerView recyclerviewIncentivesMultiTrack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentivesMultiTrack == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentives_multi_track_progress;
      RecyclerView recyclerviewIncentivesMultiTrackProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentivesMultiTrackProgress == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_date;
      TextView textviewIncentiveItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemDate == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_details;
      TextView textviewIncentiveItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemDetails == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_is_combined;
      TextView textviewIncentiveItemIsCombined = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemIsCombined == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_time;
      TextView textviewIncentiveItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemTime == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_title;
      TextView textviewIncentiveItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemTitle == null) {
        break missingId;
      }

      return new ItemIncentiveDetailsMultiTrackBinding((ConstraintLayout) rootView,
          barrierIncentivesMultiTrackTiers, imageviewIncentiveItemDetails,
          imageviewIncentiveItemTypeIcon, recyclerviewIncentivesMultiTrack,
          recyclerviewIncentivesMultiTrackProgress, textviewIncentiveItemDate,
          textviewIncentiveItemDetails, textviewIncentiveItemIsCombined, textviewIncentiveItemTime,
          textviewIncentiveItemTitle);
    }
    // getResourceName turns the numeric id back into a package:type/entry string. For example, if
    // textview_incentive_item_time is absent, the earlier eight lookups succeed, id holds
    // R.id.textview_incentive_item_time, and the message ends with
    // id/textview_incentive_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
