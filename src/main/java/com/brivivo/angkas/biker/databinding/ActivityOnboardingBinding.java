/*
 * Holds typed references to the onboarding layout's continue button, page indicator and pager.
 * bind finds the three views by ID and builds the binding only when all of them are present. The
 * inflate overloads inflate the layout and then call bind.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivo.angkas.biker.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOnboardingContinue;

  /**
   * The view with this ID must be a CircleIndicator, otherwise its assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleIndicator circleindicatorOnboardingItems;

  @NonNull
  public final ViewPager viewpagerOnboardingItems;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonOnboardingContinue,
      @NonNull CircleIndicator circleindicatorOnboardingItems,
      @NonNull ViewPager viewpagerOnboardingItems) {
    this.rootView = rootView;
    this.buttonOnboardingContinue = buttonOnboardingContinue;
    this.circleindicatorOnboardingItems = circleindicatorOnboardingItems;
    this.viewpagerOnboardingItems = viewpagerOnboardingItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the root when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order, so a missing button is reported before a missing indicator or
    // pager.
    missingId: {
      id = R.id.button_onboarding_continue;
      Button buttonOnboardingContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnboardingContinue == null) {
        break missingId;
      }

      id = R.id.circleindicator_onboarding_items;
      CircleIndicator circleindicatorOnboardingItems = ViewBindings.findChildViewById(rootView, id);
      if (circleindicatorOnboardingItems == null) {
        break missingId;
      }

      id = R.id.viewpager_onboarding_items;
      ViewPager viewpagerOnboardingItems = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerOnboardingItems == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, buttonOnboardingContinue,
          circleindicatorOnboardingItems, viewpagerOnboardingItems);
    }
    // The thrown message carries the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
