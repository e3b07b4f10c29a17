/*
 * Binds the partial_fare_details layout to typed references of its child views. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * hand the root to bind. bind looks up every required child by id in a fixed order, then either
 * builds an instance holding all of them or throws a NullPointerException naming the first id it
 * could not find. The child with id partial_total_fare_promo is itself bound through
 * PartialFareDetailsPromoBinding.bind, so the promo views are reached through
 * partialTotalFarePromo rather than through fields of this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Use the static functions to create a new instance of
 * this class.
 */
public final class PartialFareDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. The cast runs only after every child is
   * found, so a root of another type fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewTotalFareSurgeTag;

  @NonNull
  public final ConstraintLayout layoutTotalFareGift;

  /**
   * Binding of the nested promo section; its getRoot returns the view with id
   * partial_total_fare_promo, not this layout's root.
   */
  @NonNull
  public final PartialFareDetailsPromoBinding partialTotalFarePromo;

  @NonNull
  public final TextView textviewTotalFare;

  @NonNull
  public final TextView textviewTotalFareCurrency;

  @NonNull
  public final TextView textviewTotalFareGiftFinalAmount;

  @NonNull
  public final TextView textviewTotalFareGiftFinalLabel;

  @NonNull
  public final TextView textviewTotalFareGiftLabel;

  @NonNull
  public final TextView textviewTotalFareGiftSymbol;

  @NonNull
  public final TextView textviewTotalFareGiftValue;

  @NonNull
  public final TextView textviewTotalFareLabel;

  @NonNull
  public final TextView textviewTotalFarePaymentTypeTag;

  @NonNull
  public final View viewTotalFareGiftDivider;

  /**
   * Private, so bind is the only way to make an instance, and every field is non-null once it is
   * constructed.
   */
  private PartialFareDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewTotalFareSurgeTag, @NonNull ConstraintLayout layoutTotalFareGift,
      @NonNull PartialFareDetailsPromoBinding partialTotalFarePromo,
      @NonNull TextView textviewTotalFare, @NonNull TextView textviewTotalFareCurrency,
      @NonNull TextView textviewTotalFareGiftFinalAmount,
      @NonNull TextView textviewTotalFareGiftFinalLabel,
      @NonNull TextView textviewTotalFareGiftLabel, @NonNull TextView textviewTotalFareGiftSymbol,
      @NonNull TextView textviewTotalFareGiftValue, @NonNull TextView textviewTotalFareLabel,
      @NonNull TextView textviewTotalFarePaymentTypeTag,
      @NonNull View viewTotalFareGiftDivider) {
    this.rootView = rootView;
    this.imageviewTotalFareSurgeTag = imageviewTotalFareSurgeTag;
    this.layoutTotalFareGift = layoutTotalFareGift;
    this.partialTotalFarePromo = partialTotalFarePromo;
    this.textviewTotalFare = textviewTotalFare;
    this.textviewTotalFareCurrency = textviewTotalFareCurrency;
    this.textviewTotalFareGiftFinalAmount = textviewTotalFareGiftFinalAmount;
    this.textviewTotalFareGiftFinalLabel = textviewTotalFareGiftFinalLabel;
    this.textviewTotalFareGiftLabel = textviewTotalFareGiftLabel;
    this.textviewTotalFareGiftSymbol = textviewTotalFareGiftSymbol;
    this.textviewTotalFareGiftValue = textviewTotalFareGiftValue;
    this.textviewTotalFareLabel = textviewTotalFareLabel;
    this.textviewTotalFarePaymentTypeTag = textviewTotalFarePaymentTypeTag;
    this.viewTotalFareGiftDivider = viewTotalFareGiftDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no parent to build LayoutParams
   * from; the three-argument form keeps them when a parent is given.
   */
  @NonNull
  public static PartialFareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout root itself rather than
    // the parent, which is what bind needs. The parent, when given, still supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.partial_fare_details, parent, false);
    // Attaching is done by hand here; attachToParent set to true with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFareDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.imageview_total_fare_surge_tag;
      ImageView imageviewTotalFareSurgeTag = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTotalFareSurgeTag == null) {
        break missingId;
      }

      id = R.id.layout_total_fare_gift;
      ConstraintLayout layoutTotalFareGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalFareGift == null) {
        break missingId;
      }

      id = R.id.partial_total_fare_promo;
      View partialTotalFarePromo = ViewBindings.findChildViewById(rootView, id);
      if (partialTotalFarePromo == null) {
        break missingId;
      }
      // Delegates to the promo binding, which runs its own lookups; if one of its children is
      // missing, it throws naming that child's id rather than partial_total_fare_promo.
      PartialFareDetailsPromoBinding binding_partialTotalFarePromo = PartialFareDetailsPromoBinding.bind(partialTotalFarePromo);

      id = R.id.textview_total_fare;
      TextView textviewTotalFare = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFare == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_currency;
      TextView textviewTotalFareCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareCurrency == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_gift_final_amount;
      TextView textviewTotalFareGiftFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareGiftFinalAmount == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_gift_final_label;
      TextView textviewTotalFareGiftFinalLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareGiftFinalLabel == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_gift_label;
      TextView textviewTotalFareGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareGiftLabel == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_gift_symbol;
      TextView textviewTotalFareGiftSymbol = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareGiftSymbol == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_gift_value;
      TextView textviewTotalFareGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareGiftValue == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_label;
      TextView textviewTotalFareLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFareLabel == null) {
        break missingId;
      }

      id = R.id.textview_total_fare_payment_type_tag;
      TextView textviewTotalFarePaymentTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (textviewTotalFarePaymentTypeTag == null) {
        break missingId;
      }

      id = R.id.view_total_fare_gift_divider;
      View viewTotalFareGiftDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalFareGiftDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast happens here as the
      // last check.
      return new PartialFareDetailsBinding((ConstraintLayout) rootView, imageviewTotalFareSurgeTag,
          layoutTotalFareGift, binding_partialTotalFarePromo, textviewTotalFare,
          textviewTotalFareCurrency, textviewTotalFareGiftFinalAmount,
          textviewTotalFareGiftFinalLabel, textviewTotalFareGiftLabel, textviewTotalFareGiftSymbol,
          textviewTotalFareGiftValue, textviewTotalFareLabel, textviewTotalFarePaymentTypeTag,
          viewTotalFareGiftDivider);
    }
    // Turns the numeric id into its full resource name for the message, in the package:type/entry
    // form, for example package:id/textview_total_fare when the total-fare text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
