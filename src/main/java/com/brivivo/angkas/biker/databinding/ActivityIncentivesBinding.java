/*
 * Wraps the activity_incentives layout, whose top element is a LinearLayout, and exposes its five
 * child views as typed, non-null fields. The inflate overloads build the view tree and hand it to
 * bind, which finds each child by id and only then calls the private constructor. A missing child
 * makes bind throw a NullPointerException naming it, so a returned binding always has every field
 * set.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brivivo.angkas.biker.R;

public final class ActivityIncentivesBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the supplied root to LinearLayout, so a
   * layout with another top element type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewIncentivesNavigateBack;

  @NonNull
  public final RelativeLayout layoutIncentivesToolbar;

  @NonNull
  public final TabLayout tablayoutIncentives;

  @NonNull
  public final TextView textviewIncentivesLabel;

  @NonNull
  public final ViewPager viewpagerIncentives;

  /**
   * Called only from bind, after all five lookups have returned non-null views.
   */
  private ActivityIncentivesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewIncentivesNavigateBack,
      @NonNull RelativeLayout layoutIncentivesToolbar, @NonNull TabLayout tablayoutIncentives,
      @NonNull TextView textviewIncentivesLabel, @NonNull ViewPager viewpagerIncentives) {
    this.rootView = rootView;
    this.imageviewIncentivesNavigateBack = imageviewIncentivesNavigateBack;
    this.layoutIncentivesToolbar = layoutIncentivesToolbar;
    this.tablayoutIncentives = tablayoutIncentives;
    this.textviewIncentivesLabel = textviewIncentivesLabel;
    this.viewpagerIncentives = viewpagerIncentives;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller is responsible for adding getRoot()
   * to a container.
   */
  @NonNull
  public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView below does
    // it. A null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_incentives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentivesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out with id still holding that view's id, which skips the return.
    // Lookups run in field order, so if both tablayout_incentives and viewpager_incentives are
    // absent, the error names tablayout_incentives.
    missingId: {
      id = R.id.imageview_incentives_navigate_back;
      ImageView imageviewIncentivesNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIncentivesNavigateBack == null) {
        break missingId;
      }

      id = R.id.layout_incentives_toolbar;
      RelativeLayout layoutIncentivesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncentivesToolbar == null) {
        break missingId;
      }

      id = R.id.tablayout_incentives;
      TabLayout tablayoutIncentives = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutIncentives == null) {
        break missingId;
      }

      id = R.id.textview_incentives_label;
      TextView textviewIncentivesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentivesLabel == null) {
        break missingId;
      }

      id = R.id.viewpager_incentives;
      ViewPager viewpagerIncentives = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIncentives == null) {
        break missingId;
      }

      return new ActivityIncentivesBinding((LinearLayout) rootView, imageviewIncentivesNavigateBack,
          layoutIncentivesToolbar, tablayoutIncentives, textviewIncentivesLabel,
          viewpagerIncentives);
    }
    // Turns the numeric id into its resource name for the error text; the throw below is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
