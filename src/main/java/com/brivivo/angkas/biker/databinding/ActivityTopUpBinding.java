/*
 * Gives typed access to the top-up screen's views: a Button, a back ImageView, three containers of
 * different layout types, a TextInputEditText with a CenteredTextInputLayout for the PIN, and
 * three TextView fields. Either inflate method builds R.layout.activity_top_up and passes its root
 * to bind. bind finds the ten children by ID, in alphabetical order of the IDs, and only then
 * calls the private constructor. The first lookup that finds nothing stops bind with a
 * NullPointerException that names that ID.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.CenteredTextInputLayout;

public final class ActivityTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTopUpConfirm;

  @NonNull
  public final ImageView imageviewTopUpNavigateBack;

  /**
   * The three containers are a LinearLayout, a RelativeLayout and a ConstraintLayout. Each field
   * type must match the class the layout declares for that ID, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutTopUpContainer;

  @NonNull
  public final RelativeLayout layoutTopUpToolbar;

  @NonNull
  public final ConstraintLayout layoutTopUpWalletContainer;

  /**
   * The PIN edit text and its CenteredTextInputLayout are separate fields, each found by its own
   * ID. Both IDs must be present for bind to succeed.
   */
  @NonNull
  public final TextInputEditText textinputedittextTopUpPin;

  @NonNull
  public final CenteredTextInputLayout textinputlayoutTopUpPin;

  @NonNull
  public final TextView textviewTopUpInfo;

  @NonNull
  public final TextView textviewTopUpWalletBalance;

  @NonNull
  public final TextView textviewTopUpWalletLabel;

  /**
   * The constructor is private and only stores references. bind guarantees that every argument it
   * passes is non-null.
   */
  private ActivityTopUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonTopUpConfirm,
      @NonNull ImageView imageviewTopUpNavigateBack, @NonNull LinearLayout layoutTopUpContainer,
      @NonNull RelativeLayout layoutTopUpToolbar, @NonNull ConstraintLayout layoutTopUpWalletContainer,
      @NonNull TextInputEditText textinputedittextTopUpPin,
      @NonNull CenteredTextInputLayout textinputlayoutTopUpPin,
      @NonNull TextView textviewTopUpInfo, @NonNull TextView textviewTopUpWalletBalance,
      @NonNull TextView textviewTopUpWalletLabel) {
    this.rootView = rootView;
    this.buttonTopUpConfirm = buttonTopUpConfirm;
    this.imageviewTopUpNavigateBack = imageviewTopUpNavigateBack;
    this.layoutTopUpContainer = layoutTopUpContainer;
    this.layoutTopUpToolbar = layoutTopUpToolbar;
    this.layoutTopUpWalletContainer = layoutTopUpWalletContainer;
    this.textinputedittextTopUpPin = textinputedittextTopUpPin;
    this.textinputlayoutTopUpPin = textinputlayoutTopUpPin;
    this.textviewTopUpInfo = textviewTopUpInfo;
    this.textviewTopUpWalletBalance = textviewTopUpWalletBalance;
    this.textviewTopUpWalletLabel = textviewTopUpWalletLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrower than the View the ViewBinding interface
    // declares.
    return rootView;
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller places the returned root, for example as
    // activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. The parent, when given, only supplies layout params for the
    // root, and attaching happens through the addView call below. That call needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and each null result breaks out of this
    // labelled block. After a break, id holds the first ID in the order below that was not found.
    // For example, if both the confirm button and the wallet label are missing, only
    // button_top_up_confirm is reported.
    missingId: {
      id = R.id.button_top_up_confirm;
      Button buttonTopUpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUpConfirm == null) {
        break missingId;
      }

      id = R.id.imageview_top_up_navigate_back;
      ImageView imageviewTopUpNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTopUpNavigateBack == null) {
        break missingId;
      }

      id = R.id.layout_top_up_container;
      LinearLayout layoutTopUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopUpContainer == null) {
        break missingId;
      }

      id = R.id.layout_top_up_toolbar;
      RelativeLayout layoutTopUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopUpToolbar == null) {
        break missingId;
      }

      id = R.id.layout_top_up_wallet_container;
      ConstraintLayout layoutTopUpWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopUpWalletContainer == null) {
        break missingId;
      }

      id = R.id.textinputedittext_top_up_pin;
      // The found view is checked against TextInputEditText on assignment, so a view of another
      // class under this ID throws ClassCastException instead of failing the null check.
      TextInputEditText textinputedittextTopUpPin = ViewBindings.findChildViewById(rootView, id);
      if (textinputedittextTopUpPin == null) {
        break missingId;
      }

      id = R.id.textinputlayout_top_up_pin;
      CenteredTextInputLayout textinputlayoutTopUpPin = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutTopUpPin == null) {
        break missingId;
      }

      id = R.id.textview_top_up_info;
      TextView textviewTopUpInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewTopUpInfo == null) {
        break missingId;
      }

      id = R.id.textview_top_up_wallet_balance;
      TextView textviewTopUpWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewTopUpWalletBalance == null) {
        break missingId;
      }

      id = R.id.textview_top_up_wallet_label;
      TextView textviewTopUpWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTopUpWalletLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityTopUpBinding((ConstraintLayout) rootView, buttonTopUpConfirm,
          imageviewTopUpNavigateBack, layoutTopUpContainer, layoutTopUpToolbar,
          layoutTopUpWalletContainer, textinputedittextTopUpPin, textinputlayoutTopUpPin,
          textviewTopUpInfo, textviewTopUpWalletBalance, textviewTopUpWalletLabel);
    }
    // The stored ID is turned into its resource name so the NullPointerException says which view
    // is missing. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
