/*
 * Binds the partial_fare_details_promo layout to typed references of its seven child views,
 * following the same steps as the outer fare-details binding. inflate inflates without attaching
 * and optionally adds the root to the parent; bind then checks each id in order and throws a
 * NullPointerException naming the first one absent. PartialFareDetailsBinding.bind calls bind on
 * its partial_total_fare_promo child, so in that path the root is that included view rather than a
 * freshly inflated layout.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Use the static functions to create a new instance of
 * this class.
 */
public final class PartialFareDetailsPromoBinding implements ViewBinding {
  /**
   * The root passed to bind. When bound from the outer fare-details binding, this is the view with
   * id partial_total_fare_promo, which must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewTotalFareFinalAmount;

  @NonNull
  public final TextView textviewTotalFareFinalLabel;

  @NonNull
  public final TextView textviewTotalFareLessAmount;

  @NonNull
  public final TextView textviewTotalFareLessLabel;

  @NonNull
  public final TextView textviewTotalFarePaymentTypeBreakdownTag;

  @NonNull
  public final TextView textviewTotalFarePromoTag;

  @NonNull
  public final View viewTotalFareDivider;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private PartialFareDetailsPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewTotalFareFinalAmount,
      @NonNull TextView textviewTotalFareFinalLabel, @NonNull TextView textviewTotalFareLessAmount,
      @NonNull TextView textviewTotalFareLessLabel,
      @NonNull TextView textviewTotalFarePaymentTypeBreakdownTag,
      @NonNull TextView textviewTotalFarePromoTag, @NonNull View viewTotalFareDivider) {
    this.rootView = rootView;
    this.textviewTotalFareFinalAmount = textviewTotalFareFinalAmount;
    this.textviewTotalFareFinalLabel = textviewTotalFareFinalLabel;
    this.textviewTotalFareLessAmount = textviewTotalFareLessAmount;
    this.textviewTotalFareLessLabel = textviewTotalFareLessLabel;
    this.textviewTotalFarePaymentTypeBreakdownTag = textviewTotalFarePaymentTypeBreakdownTag;
    this.textviewTotalFarePromoTag = textviewTotalFarePromoTag;
    this.viewTotalFareDivider = viewTotalFareDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFareDetailsPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFareDetailsPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind expects; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.partial_fare_details_promo, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView and their descendants, so it works on any view tree that
   * contains these ids, not just one inflated from this layout.
   */
  @NonNull
  public static PartialFareDetailsPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name.
    int id;
    // A missing child breaks to the code after this block with id set to the failing lookup; the
    // order of the lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.textview_total_fare_final_amount;
      TextView textviewTotalFareFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareFinalAmount == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_final_label;
      TextView textviewTotalFareFinalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareFinalLabel == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_less_amount;
      TextView textviewTotalFareLessAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareLessAmount == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_less_label;
      TextView textviewTotalFareLessLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareLessLabel == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_payment_type_breakdown_tag;
      TextView textviewTotalFarePaymentTypeBreakdownTag = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFarePaymentTypeBreakdownTag == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_promo_tag;
      TextView textviewTotalFarePromoTag = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFarePromoTag == null) {
        break missingId;
      }

      id = R.id.view_total_fare_divider;
      View viewTotalFareDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalFareDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new PartialFareDetailsPromoBinding((ConstraintLayout) rootView,
          textviewTotalFareFinalAmount, textviewTotalFareFinalLabel, textviewTotalFareLessAmount,
          textviewTotalFareLessLabel, textviewTotalFarePaymentTypeBreakdownTag,
          textviewTotalFarePromoTag, viewTotalFareDivider);
    }
    // Reports the id by its full resource name, of the form package:id/entry, so the message says
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
