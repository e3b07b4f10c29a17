/*
 * Binds the activity_fare_breakdown layout. bind looks up 22 child views by ID and hands them,
 * together with the root, to the private constructor: three ImageViews, two nested
 * ConstraintLayouts, a RecyclerView, the project's SwipeButton, 14 TextViews and a plain View. The
 * inflate overloads only create the view tree and call bind. If any lookup returns null, bind
 * throws with that ID in the message, so every public field of a returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.SwipeButton;

/**
 * Holds view references only; it keeps no other state and never changes the views it holds.
 */
public final class ActivityFareBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewFareBreakdownGiftBox;

  @NonNull
  public final ImageView imageviewFareBreakdownPaymentMethod;

  @NonNull
  public final ImageView imageviewFareBreakdownPaymentMethodIcon;

  /**
   * A nested ConstraintLayout found by ID among the root's children, so it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutFareBreakdownPaymentMethodDetails;

  @NonNull
  public final ConstraintLayout layoutFareBreakdownTotalContainer;

  @NonNull
  public final RecyclerView recyclerviewAddOns;

  /**
   * Typed as the project's SwipeButton, so the view under this ID must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeButton swipeButtonCompleteJob;

  @NonNull
  public final TextView textviewFareBreakdownBasicFareAmount;

  @NonNull
  public final TextView textviewFareBreakdownBasicFareLabel;

  @NonNull
  public final TextView textviewFareBreakdownFooter;

  @NonNull
  public final TextView textviewFareBreakdownGiftAmount;

  @NonNull
  public final TextView textviewFareBreakdownGiftLabel;

  @NonNull
  public final TextView textviewFareBreakdownOrderValue;

  @NonNull
  public final TextView textviewFareBreakdownOrderValueLabel;

  @NonNull
  public final TextView textviewFareBreakdownPassengerName;

  @NonNull
  public final TextView textviewFareBreakdownPaymentMethod;

  @NonNull
  public final TextView textviewFareBreakdownPaymentMethodDescription;

  @NonNull
  public final TextView textviewFareBreakdownPromoAmount;

  @NonNull
  public final TextView textviewFareBreakdownPromoLabel;

  @NonNull
  public final TextView textviewFareBreakdownTotalAmount;

  @NonNull
  public final TextView textviewFareBreakdownTotalFare;

  /**
   * Declared as plain View, so a view of any class under this ID passes without a cast failure.
   */
  @NonNull
  public final View viewFareBreakdownPromoDivider;

  /**
   * Arguments are positional and 14 of them share the TextView type. Swapping two of them still
   * compiles but wires those fields to the wrong views, so this order must match the call in bind.
   */
  private ActivityFareBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewFareBreakdownGiftBox,
      @NonNull ImageView imageviewFareBreakdownPaymentMethod,
      @NonNull ImageView imageviewFareBreakdownPaymentMethodIcon,
      @NonNull ConstraintLayout layoutFareBreakdownPaymentMethodDetails,
      @NonNull ConstraintLayout layoutFareBreakdownTotalContainer,
      @NonNull RecyclerView recyclerviewAddOns, @NonNull SwipeButton swipeButtonCompleteJob,
      @NonNull TextView textviewFareBreakdownBasicFareAmount,
      @NonNull TextView textviewFareBreakdownBasicFareLabel,
      @NonNull TextView textviewFareBreakdownFooter,
      @NonNull TextView textviewFareBreakdownGiftAmount,
      @NonNull TextView textviewFareBreakdownGiftLabel,
      @NonNull TextView textviewFareBreakdownOrderValue,
      @NonNull TextView textviewFareBreakdownOrderValueLabel,
      @NonNull TextView textviewFareBreakdownPassengerName,
      @NonNull TextView textviewFareBreakdownPaymentMethod,
      @NonNull TextView textviewFareBreakdownPaymentMethodDescription,
      @NonNull TextView textviewFareBreakdownPromoAmount,
      @NonNull TextView textviewFareBreakdownPromoLabel,
      @NonNull TextView textviewFareBreakdownTotalAmount,
      @NonNull TextView textviewFareBreakdownTotalFare,
      @NonNull View viewFareBreakdownPromoDivider) {
    // Stores the references as given, with no checks, because bind has already rejected nulls.
    this.rootView = rootView;
    this.imageviewFareBreakdownGiftBox = imageviewFareBreakdownGiftBox;
    this.imageviewFareBreakdownPaymentMethod = imageviewFareBreakdownPaymentMethod;
    this.imageviewFareBreakdownPaymentMethodIcon = imageviewFareBreakdownPaymentMethodIcon;
    this.layoutFareBreakdownPaymentMethodDetails = layoutFareBreakdownPaymentMethodDetails;
    this.layoutFareBreakdownTotalContainer = layoutFareBreakdownTotalContainer;
    this.recyclerviewAddOns = recyclerviewAddOns;
    this.swipeButtonCompleteJob = swipeButtonCompleteJob;
    this.textviewFareBreakdownBasicFareAmount = textviewFareBreakdownBasicFareAmount;
    this.textviewFareBreakdownBasicFareLabel = textviewFareBreakdownBasicFareLabel;
    this.textviewFareBreakdownFooter = textviewFareBreakdownFooter;
    this.textviewFareBreakdownGiftAmount = textviewFareBreakdownGiftAmount;
    this.textviewFareBreakdownGiftLabel = textviewFareBreakdownGiftLabel;
    this.textviewFareBreakdownOrderValue = textviewFareBreakdownOrderValue;
    this.textviewFareBreakdownOrderValueLabel = textviewFareBreakdownOrderValueLabel;
    this.textviewFareBreakdownPassengerName = textviewFareBreakdownPassengerName;
    this.textviewFareBreakdownPaymentMethod = textviewFareBreakdownPaymentMethod;
    this.textviewFareBreakdownPaymentMethodDescription = textviewFareBreakdownPaymentMethodDescription;
    this.textviewFareBreakdownPromoAmount = textviewFareBreakdownPromoAmount;
    this.textviewFareBreakdownPromoLabel = textviewFareBreakdownPromoLabel;
    this.textviewFareBreakdownTotalAmount = textviewFareBreakdownTotalAmount;
    this.textviewFareBreakdownTotalFare = textviewFareBreakdownTotalFare;
    this.viewFareBreakdownPromoDivider = viewFareBreakdownPromoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFareBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFareBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here, so the return value is the layout root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_fare_breakdown, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFareBreakdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first null, and id is set before each lookup
    // so that after a break it names the absent view. Example: if the gift box image is present
    // but the payment method image is not, the block breaks at the second step with id equal to
    // R.id.imageview_fare_breakdown_payment_method.
    missingId: {
      id = R.id.imageview_fare_breakdown_gift_box;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // of another class under this ID throws ClassCastException instead of breaking out of the
      // block.
      ImageView imageviewFareBreakdownGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFareBreakdownGiftBox == null) {
        break missingId;
      }

      id = R.id.imageview_fare_breakdown_payment_method;
      ImageView imageviewFareBreakdownPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFareBreakdownPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imageview_fare_breakdown_payment_method_icon;
      ImageView imageviewFareBreakdownPaymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFareBreakdownPaymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.layout_fare_breakdown_payment_method_details;
      ConstraintLayout layoutFareBreakdownPaymentMethodDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFareBreakdownPaymentMethodDetails == null) {
        break missingId;
      }

      id = R.id.layout_fare_breakdown_total_container;
      ConstraintLayout layoutFareBreakdownTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFareBreakdownTotalContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_add_ons;
      RecyclerView recyclerviewAddOns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAddOns == null) {
        break missingId;
      }

      id = R.id.swipe_button_complete_job;
      SwipeButton swipeButtonCompleteJob = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonCompleteJob == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_basic_fare_amount;
      TextView textviewFareBreakdownBasicFareAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownBasicFareAmount == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_basic_fare_label;
      TextView textviewFareBreakdownBasicFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownBasicFareLabel == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_footer;
      TextView textviewFareBreakdownFooter = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownFooter == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_gift_amount;
      TextView textviewFareBreakdownGiftAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownGiftAmount == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_gift_label;
      TextView textviewFareBreakdownGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownGiftLabel == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_order_value;
      TextView textviewFareBreakdownOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownOrderValue == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_order_value_label;
      TextView textviewFareBreakdownOrderValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownOrderValueLabel == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_passenger_name;
      TextView textviewFareBreakdownPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownPassengerName == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_payment_method;
      TextView textviewFareBreakdownPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownPaymentMethod == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_payment_method_description;
      TextView textviewFareBreakdownPaymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownPaymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_promo_amount;
      TextView textviewFareBreakdownPromoAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownPromoAmount == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_promo_label;
      TextView textviewFareBreakdownPromoLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownPromoLabel == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_total_amount;
      TextView textviewFareBreakdownTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownTotalAmount == null) {
        break missingId;
      }

      id = R.id.textview_fare_breakdown_total_fare;
      TextView textviewFareBreakdownTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (textviewFareBreakdownTotalFare == null) {
        break missingId;
      }

      id = R.id.view_fare_breakdown_promo_divider;
      View viewFareBreakdownPromoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewFareBreakdownPromoDivider == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout. The argument order here mirrors the constructor's parameter list
      // exactly.
      return new ActivityFareBreakdownBinding((ConstraintLayout) rootView,
          imageviewFareBreakdownGiftBox, imageviewFareBreakdownPaymentMethod,
          imageviewFareBreakdownPaymentMethodIcon, layoutFareBreakdownPaymentMethodDetails,
          layoutFareBreakdownTotalContainer, recyclerviewAddOns, swipeButtonCompleteJob,
          textviewFareBreakdownBasicFareAmount, textviewFareBreakdownBasicFareLabel,
          textviewFareBreakdownFooter, textviewFareBreakdownGiftAmount,
          textviewFareBreakdownGiftLabel, textviewFareBreakdownOrderValue,
          textviewFareBreakdownOrderValueLabel, textviewFareBreakdownPassengerName,
          textviewFareBreakdownPaymentMethod, textviewFareBreakdownPaymentMethodDescription,
          textviewFareBreakdownPromoAmount, textviewFareBreakdownPromoLabel,
          textviewFareBreakdownTotalAmount, textviewFareBreakdownTotalFare,
          viewFareBreakdownPromoDivider);
    }
    // Reached only through a break. getResourceName supplies the package:type/name string for the
    // message, and the method throws rather than returning null, so callers never get a partly
    // bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
