/*
 * Wraps the activity_incentive_details layout so callers reach its six child views through typed,
 * non-null fields instead of repeated lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind resolves each child by id and is the only caller of the private constructor. It
 * throws a NullPointerException naming the first child it cannot find, so a binding object exists
 * only when every field is set.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivivo.angkas.biker.R;

public final class ActivityIncentiveDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the supplied root to
   * ConstraintLayout, so the layout's top element must be that type or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView imageviewIncentiveDetailsNavigateBack;

  @NonNull
  public final RelativeLayout layoutIncentiveDetailsToolbar;

  @NonNull
  public final TabLayout tablayoutIncentiveDetails;

  @NonNull
  public final TextView textviewIncentiveDetailsLabel;

  @NonNull
  public final ViewPager viewpagerIncentiveDetails;

  /**
   * Only bind calls this, after all six lookups have returned non-null views, so each public field
   * is set once and is never null.
   */
  private ActivityIncentiveDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalCenter,
      @NonNull ImageView imageviewIncentiveDetailsNavigateBack,
      @NonNull RelativeLayout layoutIncentiveDetailsToolbar,
      @NonNull TabLayout tablayoutIncentiveDetails, @NonNull TextView textviewIncentiveDetailsLabel,
      @NonNull ViewPager viewpagerIncentiveDetails) {
    this.rootView = rootView;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageviewIncentiveDetailsNavigateBack = imageviewIncentiveDetailsNavigateBack;
    this.layoutIncentiveDetailsToolbar = layoutIncentiveDetailsToolbar;
    this.tablayoutIncentiveDetails = tablayoutIncentiveDetails;
    this.textviewIncentiveDetailsLabel = textviewIncentiveDetailsLabel;
    this.viewpagerIncentiveDetails = viewpagerIncentiveDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * container itself.
   */
  @NonNull
  public static ActivityIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below instead. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_incentive_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was searching
    // for; control reaches the return, and skips the throw, only when all six views are found.
    // Lookups run top to bottom, so if guideline_vertical_center and viewpager_incentive_details
    // are both absent, the error names guideline_vertical_center.
    missingId: {
      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imageview_incentive_details_navigate_back;
      ImageView imageviewIncentiveDetailsNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIncentiveDetailsNavigateBack == null) {
        break missingId;
      }

      id = R.id.layout_incentive_details_toolbar;
      RelativeLayout layoutIncentiveDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncentiveDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.tablayout_incentive_details;
      TabLayout tablayoutIncentiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutIncentiveDetails == null) {
        break missingId;
      }

      id = R.id.textview_incentive_details_label;
      TextView textviewIncentiveDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveDetailsLabel == null) {
        break missingId;
      }

      id = R.id.viewpager_incentive_details;
      ViewPager viewpagerIncentiveDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIncentiveDetails == null) {
        break missingId;
      }

      return new ActivityIncentiveDetailsBinding((ConstraintLayout) rootView,
          guidelineVerticalCenter, imageviewIncentiveDetailsNavigateBack,
          layoutIncentiveDetailsToolbar, tablayoutIncentiveDetails, textviewIncentiveDetailsLabel,
          viewpagerIncentiveDetails);
    }
    // Turns the saved numeric id into its full resource name for the message; this line is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
