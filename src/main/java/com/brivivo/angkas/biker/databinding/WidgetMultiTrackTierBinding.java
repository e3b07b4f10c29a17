/*
 * Binds the widget_multi_track_tier layout, whose ConstraintLayout root holds a center guideline,
 * a flag image, reward and rides text views and a divider. The inflate overloads inflate the
 * layout and pass its root to bind. bind searches for five children by ID and reuses the root
 * itself for the tier-details layout field. No instance is built unless every lookup succeeds.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Instances hold the root twice: once privately as rootView and once publicly as
 * layoutTierDetailsMultiTrack, both pointing to the same object after bind.
 */
public final class WidgetMultiTrackTierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView imageviewMultiTrackTierFlag;

  /**
   * This is the binding's root view, not a nested child, so changing its visibility or padding
   * affects the whole tier row.
   */
  @NonNull
  public final ConstraintLayout layoutTierDetailsMultiTrack;

  @NonNull
  public final TextView textviewMultiTrackTierReward;

  @NonNull
  public final TextView textviewMultiTrackTierRides;

  @NonNull
  public final View viewMultiTrackTierDivider;

  private WidgetMultiTrackTierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView imageviewMultiTrackTierFlag,
      @NonNull ConstraintLayout layoutTierDetailsMultiTrack,
      @NonNull TextView textviewMultiTrackTierReward, @NonNull TextView textviewMultiTrackTierRides,
      @NonNull View viewMultiTrackTierDivider) {
    this.rootView = rootView;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageviewMultiTrackTierFlag = imageviewMultiTrackTierFlag;
    this.layoutTierDetailsMultiTrack = layoutTierDetailsMultiTrack;
    this.textviewMultiTrackTierReward = textviewMultiTrackTierReward;
    this.textviewMultiTrackTierRides = textviewMultiTrackTierRides;
    this.viewMultiTrackTierDivider = viewMultiTrackTierDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMultiTrackTierBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMultiTrackTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return this row's root, which bind needs;
    // attaching, when asked, is done next by hand.
    View root = inflater.inflate(R.layout.widget_multi_track_tier, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMultiTrackTierBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view that was missing, which the code after
    // the block turns into the exception message.
    missingId: {
      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imageview_multi_track_tier_flag;
      ImageView imageviewMultiTrackTierFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMultiTrackTierFlag == null) {
        break missingId;
      }

      // No search is done here because this ID names the root itself. The root is cast directly,
      // so id is not updated, and a failed cast throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout layoutTierDetailsMultiTrack = (ConstraintLayout) rootView;

      id = R.id.textview_multi_track_tier_reward;
      TextView textviewMultiTrackTierReward = ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiTrackTierReward == null) {
        break missingId;
      }

      id = R.id.textview_multi_track_tier_rides;
      TextView textviewMultiTrackTierRides = ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiTrackTierRides == null) {
        break missingId;
      }

      id = R.id.view_multi_track_tier_divider;
      // The divider is typed as plain View, so any view class carrying this ID satisfies the
      // lookup.
      View viewMultiTrackTierDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMultiTrackTierDivider == null) {
        break missingId;
      }

      // The same root reference is passed for both rootView and layoutTierDetailsMultiTrack.
      return new WidgetMultiTrackTierBinding((ConstraintLayout) rootView, guidelineVerticalCenter,
          imageviewMultiTrackTierFlag, layoutTierDetailsMultiTrack, textviewMultiTrackTierReward,
          textviewMultiTrackTierRides, viewMultiTrackTierDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
