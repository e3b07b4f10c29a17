/*
 * Turns the wallet layout into typed view references: one ImageView, one FrameLayout, one
 * RelativeLayout and one TextView, under a LinearLayout root. inflate builds the tree from
 * R.layout.activity_wallet and passes the root to bind. bind looks up the four children by id and
 * fills the private constructor. If any of them is missing, bind throws instead of returning a
 * partial binding.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, not a ConstraintLayout, and bind's cast requires the layout's
   * top view to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewWalletNavigateBack;

  @NonNull
  public final FrameLayout layoutWalletFragmentContainer;

  @NonNull
  public final RelativeLayout layoutWalletToolbar;

  @NonNull
  public final TextView textviewWalletLabel;

  private ActivityWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewWalletNavigateBack,
      @NonNull FrameLayout layoutWalletFragmentContainer,
      @NonNull RelativeLayout layoutWalletToolbar, @NonNull TextView textviewWalletLabel) {
    this.rootView = rootView;
    this.imageviewWalletNavigateBack = imageviewWalletNavigateBack;
    this.layoutWalletFragmentContainer = layoutWalletFragmentContainer;
    this.layoutWalletToolbar = layoutWalletToolbar;
    this.textviewWalletLabel = textviewWalletLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the wallet root itself, which bind needs.
    // Passing true would return the parent.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // Attachment happens here, so a null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // id is updated before each of the four lookups, so the error path can report exactly which
    // one came back null.
    int id;
    missingId: {
      id = R.id.imageview_wallet_navigate_back;
      ImageView imageviewWalletNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWalletNavigateBack == null) {
        break missingId;
      }

      id = R.id.layout_wallet_fragment_container;
      FrameLayout layoutWalletFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_wallet_toolbar;
      RelativeLayout layoutWalletToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletToolbar == null) {
        break missingId;
      }

      id = R.id.textview_wallet_label;
      TextView textviewWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ActivityWalletBinding((LinearLayout) rootView, imageviewWalletNavigateBack,
          layoutWalletFragmentContainer, layoutWalletToolbar, textviewWalletLabel);
    }
    // The int id is turned into its resource name so the exception text shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
