/*
 * Wraps the view tree of the layout fragment_dialog_card_payment_failed so callers reach its
 * sixteen child views through typed final fields instead of repeated id lookups. Callers either
 * use one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind resolves every child by id in a fixed order and calls the private
 * constructor only after all of them are found, so a built instance never holds a null field.
 * getRoot hands back the root ConstraintLayout for callers to attach or display.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentDialogCardPaymentFailedBinding implements ViewBinding {
  /**
   * The root of the layout, cast to ConstraintLayout in bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCardPaymentFailedAcceptCash;

  @NonNull
  public final Button buttonCardPaymentFailedCancelBooking;

  /**
   * Guideline is a ConstraintLayout positioning helper that is not drawn, yet bind still requires
   * it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final TextView textviewCardPaymentFailedAmountHeader;

  @NonNull
  public final TextView textviewCardPaymentFailedDeliveryFeeLabel;

  @NonNull
  public final TextView textviewCardPaymentFailedDeliveryFeeValue;

  @NonNull
  public final TextView textviewCardPaymentFailedDescription;

  @NonNull
  public final TextView textviewCardPaymentFailedDescriptionHeader;

  @NonNull
  public final TextView textviewCardPaymentFailedOrderValue;

  @NonNull
  public final TextView textviewCardPaymentFailedOrderValueLabel;

  @NonNull
  public final TextView textviewCardPaymentFailedTitle;

  @NonNull
  public final TextView textviewCardPaymentFailedTotalLabel;

  @NonNull
  public final TextView textviewCardPaymentFailedTotalValue;

  /**
   * Typed as plain View, so any view class placed at this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewCardPaymentFailedBottomDivider;

  @NonNull
  public final View viewCardPaymentFailedTopDivider;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentDialogCardPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCardPaymentFailedAcceptCash,
      @NonNull Button buttonCardPaymentFailedCancelBooking,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull TextView textviewCardPaymentFailedAmountHeader,
      @NonNull TextView textviewCardPaymentFailedDeliveryFeeLabel,
      @NonNull TextView textviewCardPaymentFailedDeliveryFeeValue,
      @NonNull TextView textviewCardPaymentFailedDescription,
      @NonNull TextView textviewCardPaymentFailedDescriptionHeader,
      @NonNull TextView textviewCardPaymentFailedOrderValue,
      @NonNull TextView textviewCardPaymentFailedOrderValueLabel,
      @NonNull TextView textviewCardPaymentFailedTitle,
      @NonNull TextView textviewCardPaymentFailedTotalLabel,
      @NonNull TextView textviewCardPaymentFailedTotalValue,
      @NonNull View viewCardPaymentFailedBottomDivider, @NonNull View viewCardPaymentFailedTopDivider) {
    this.rootView = rootView;
    this.buttonCardPaymentFailedAcceptCash = buttonCardPaymentFailedAcceptCash;
    this.buttonCardPaymentFailedCancelBooking = buttonCardPaymentFailedCancelBooking;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.textviewCardPaymentFailedAmountHeader = textviewCardPaymentFailedAmountHeader;
    this.textviewCardPaymentFailedDeliveryFeeLabel = textviewCardPaymentFailedDeliveryFeeLabel;
    this.textviewCardPaymentFailedDeliveryFeeValue = textviewCardPaymentFailedDeliveryFeeValue;
    this.textviewCardPaymentFailedDescription = textviewCardPaymentFailedDescription;
    this.textviewCardPaymentFailedDescriptionHeader = textviewCardPaymentFailedDescriptionHeader;
    this.textviewCardPaymentFailedOrderValue = textviewCardPaymentFailedOrderValue;
    this.textviewCardPaymentFailedOrderValueLabel = textviewCardPaymentFailedOrderValueLabel;
    this.textviewCardPaymentFailedTitle = textviewCardPaymentFailedTitle;
    this.textviewCardPaymentFailedTotalLabel = textviewCardPaymentFailedTotalLabel;
    this.textviewCardPaymentFailedTotalValue = textviewCardPaymentFailedTotalValue;
    this.viewCardPaymentFailedBottomDivider = viewCardPaymentFailedBottomDivider;
    this.viewCardPaymentFailedTopDivider = viewCardPaymentFailedTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on each call; nothing is inflated again.
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root's layout_ attributes get no LayoutParams from a
   * container and attaching is left to the caller.
   */
  @NonNull
  public static FragmentDialogCardPaymentFailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCardPaymentFailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from parent while
    // still returning the layout root. With attach true it would return parent instead, which the
    // ConstraintLayout cast in bind would reject.
    View root = inflater.inflate(R.layout.fragment_dialog_card_payment_failed, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so the fields point into the same tree that now sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCardPaymentFailedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // and id still holds the id that failed.
    missingId: {
      id = R.id.button_card_payment_failed_accept_cash;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has the id.
      Button buttonCardPaymentFailedAcceptCash = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardPaymentFailedAcceptCash == null) {
        break missingId;
      }

      id = R.id.button_card_payment_failed_cancel_booking;
      Button buttonCardPaymentFailedCancelBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardPaymentFailedCancelBooking == null) {
        break missingId;
      }

      // The same guideline ids are also looked up by the ignore-job binding. R.id values are
      // shared across layouts, and each binding finds the copy inside its own rootView.
      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_amount_header;
      TextView textviewCardPaymentFailedAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedAmountHeader == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_delivery_fee_label;
      TextView textviewCardPaymentFailedDeliveryFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedDeliveryFeeLabel == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_delivery_fee_value;
      TextView textviewCardPaymentFailedDeliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedDeliveryFeeValue == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_description;
      TextView textviewCardPaymentFailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedDescription == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_description_header;
      TextView textviewCardPaymentFailedDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_order_value;
      TextView textviewCardPaymentFailedOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedOrderValue == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_order_value_label;
      TextView textviewCardPaymentFailedOrderValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedOrderValueLabel == null) {
        break missingId;
      }

      // Order only decides which id is reported when several are missing. If both the title and
      // the total label are absent, the title is named, because it is checked first.
      id = R.id.textview_card_payment_failed_title;
      TextView textviewCardPaymentFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedTitle == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_total_label;
      TextView textviewCardPaymentFailedTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedTotalLabel == null) {
        break missingId;
      }

      id = R.id.textview_card_payment_failed_total_value;
      TextView textviewCardPaymentFailedTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardPaymentFailedTotalValue == null) {
        break missingId;
      }

      id = R.id.view_card_payment_failed_bottom_divider;
      View viewCardPaymentFailedBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCardPaymentFailedBottomDivider == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all sixteen views were found.
      id = R.id.view_card_payment_failed_top_divider;
      View viewCardPaymentFailedTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCardPaymentFailedTopDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given the layout's own root, not a parent or a child.
      return new FragmentDialogCardPaymentFailedBinding((ConstraintLayout) rootView,
          buttonCardPaymentFailedAcceptCash, buttonCardPaymentFailedCancelBooking,
          guidelineVerticalEnd, guidelineVerticalStart, textviewCardPaymentFailedAmountHeader,
          textviewCardPaymentFailedDeliveryFeeLabel, textviewCardPaymentFailedDeliveryFeeValue,
          textviewCardPaymentFailedDescription, textviewCardPaymentFailedDescriptionHeader,
          textviewCardPaymentFailedOrderValue, textviewCardPaymentFailedOrderValueLabel,
          textviewCardPaymentFailedTitle, textviewCardPaymentFailedTotalLabel,
          textviewCardPaymentFailedTotalValue, viewCardPaymentFailedBottomDivider,
          viewCardPaymentFailedTopDivider);
    }
    // Example: if the total value text view is absent, id still equals
    // R.id.textview_card_payment_failed_total_value. getResourceName turns it into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces a layout that lacks a required view at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
