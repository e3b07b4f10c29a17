/*
 * Binds the views of the partial_locations_details layout, which has pick-up and drop-off detail
 * views, a gift card with header texts and a service-type row, to typed fields. The two inflate
 * overloads create the view tree and delegate to bind. bind looks up each required child by id,
 * checking them one at a time in a fixed order. If any child is missing, it throws with that
 * child's resource name. When all ten are found, it builds the binding through the private
 * constructor, so callers never see a partly filled binding. getRoot then exposes the root that
 * bind received.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.LocationDetailsView;

/**
 * Implements ViewBinding so generic code can obtain the inflated root without knowing this
 * concrete class.
 */
public final class PartialLocationsDetailsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this field is valid only for layouts whose top
   * element is that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewLocationDetailsGift;

  @NonNull
  public final ImageView imageviewLocationDetailsGiftBox;

  @NonNull
  public final LinearLayout layoutLocationDetailsServiceType;

  @NonNull
  public final LocationDetailsView locationDetailsViewDropOff;

  @NonNull
  public final LocationDetailsView locationDetailsViewPickUp;

  @NonNull
  public final TextView textviewLocationDetailsGiftHeader;

  @NonNull
  public final TextView textviewLocationDetailsGiftHeaderValue;

  @NonNull
  public final TextView textviewLocationDetailsServiceType;

  @NonNull
  public final TextView textviewLocationDetailsServiceTypeBetaLabel;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewLocationDetailsViewDivider;

  /**
   * Private; the only caller is bind, after every argument has been checked for null.
   */
  private PartialLocationsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewLocationDetailsGift,
      @NonNull ImageView imageviewLocationDetailsGiftBox,
      @NonNull LinearLayout layoutLocationDetailsServiceType,
      @NonNull LocationDetailsView locationDetailsViewDropOff,
      @NonNull LocationDetailsView locationDetailsViewPickUp,
      @NonNull TextView textviewLocationDetailsGiftHeader,
      @NonNull TextView textviewLocationDetailsGiftHeaderValue,
      @NonNull TextView textviewLocationDetailsServiceType,
      @NonNull TextView textviewLocationDetailsServiceTypeBetaLabel,
      @NonNull View viewLocationDetailsViewDivider) {
    this.rootView = rootView;
    this.cardviewLocationDetailsGift = cardviewLocationDetailsGift;
    this.imageviewLocationDetailsGiftBox = imageviewLocationDetailsGiftBox;
    this.layoutLocationDetailsServiceType = layoutLocationDetailsServiceType;
    this.locationDetailsViewDropOff = locationDetailsViewDropOff;
    this.locationDetailsViewPickUp = locationDetailsViewPickUp;
    this.textviewLocationDetailsGiftHeader = textviewLocationDetailsGiftHeader;
    this.textviewLocationDetailsGiftHeaderValue = textviewLocationDetailsGiftHeaderValue;
    this.textviewLocationDetailsServiceType = textviewLocationDetailsServiceType;
    this.textviewLocationDetailsServiceTypeBetaLabel = textviewLocationDetailsServiceTypeBetaLabel;
    this.viewLocationDetailsViewDivider = viewLocationDetailsViewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialLocationsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialLocationsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because the attach flag
    // passed to the inflater is always false. The parent only supplies layout params, and
    // attaching happens through addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_locations_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so this overload returns only fully populated bindings.
    return bind(root);
  }

  @NonNull
  public static PartialLocationsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this labeled block skips the return and leads straight to the exception,
    // with id naming the lookup that failed.
    missingId: {
      id = R.id.cardview_location_details_gift;
      // findChildViewById returns null when nothing under the root has this id.
      MaterialCardView cardviewLocationDetailsGift = ViewBindings.findChildViewById(rootView, id);
      if (cardviewLocationDetailsGift == null) {
        break missingId;
      }

      id = R.id.imageview_location_details_gift_box;
      ImageView imageviewLocationDetailsGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocationDetailsGiftBox == null) {
        break missingId;
      }

      id = R.id.layout_location_details_service_type;
      LinearLayout layoutLocationDetailsServiceType = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationDetailsServiceType == null) {
        break missingId;
      }

      id = R.id.location_details_view_drop_off;
      // Both location detail views are looked up separately by their own ids, with drop-off
      // checked before pick-up.
      LocationDetailsView locationDetailsViewDropOff = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsViewDropOff == null) {
        break missingId;
      }

      id = R.id.location_details_view_pick_up;
      LocationDetailsView locationDetailsViewPickUp = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailsViewPickUp == null) {
        break missingId;
      }

      id = R.id.textview_location_details_gift_header;
      TextView textviewLocationDetailsGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationDetailsGiftHeader == null) {
        break missingId;
      }

      id = R.id.textview_location_details_gift_header_value;
      TextView textviewLocationDetailsGiftHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationDetailsGiftHeaderValue == null) {
        break missingId;
      }

      id = R.id.textview_location_details_service_type;
      TextView textviewLocationDetailsServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationDetailsServiceType == null) {
        break missingId;
      }

      id = R.id.textview_location_details_service_type_beta_label;
      TextView textviewLocationDetailsServiceTypeBetaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationDetailsServiceTypeBetaLabel == null) {
        break missingId;
      }

      id = R.id.view_location_details_view_divider;
      // The divider is required like the other children, so removing it from the layout makes bind
      // fail even though nothing beyond this lookup touches it here.
      View viewLocationDetailsViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationDetailsViewDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new PartialLocationsDetailsBinding((ConstraintLayout) rootView,
          cardviewLocationDetailsGift, imageviewLocationDetailsGiftBox,
          layoutLocationDetailsServiceType, locationDetailsViewDropOff, locationDetailsViewPickUp,
          textviewLocationDetailsGiftHeader, textviewLocationDetailsGiftHeaderValue,
          textviewLocationDetailsServiceType, textviewLocationDetailsServiceTypeBetaLabel,
          viewLocationDetailsViewDivider);
    }
    // Because checks stop at the first null, only one missing view is reported per call. For
    // example, if the gift card and the divider are both absent, the message names the gift card,
    // which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name produced by getResourceName instead of the
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
