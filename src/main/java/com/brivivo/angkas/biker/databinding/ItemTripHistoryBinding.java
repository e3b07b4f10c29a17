/*
 * Holds typed references to the thirteen views in the item_trip_history layout, including three
 * constraint barriers, so a trip row can be filled without repeated id lookups. inflate creates
 * the layout and hands it to bind, which looks up each id in a fixed order and constructs the
 * binding only when every one is present. The first id that is not found is converted to its
 * resource name and thrown in a NullPointerException, so a partly bound instance is never
 * returned. Fields are final and set once by the private constructor.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.TripStatusTextView;

public final class ItemTripHistoryBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that position themselves from the views they reference;
   * bind still requires them to be present, like the visible views.
   */
  @NonNull
  public final Barrier barrierItemTripLocations;

  @NonNull
  public final Barrier barrierItemTripPickUp;

  @NonNull
  public final Barrier barrierLocationIcons;

  @NonNull
  public final TextView textviewItemHistoryBookingCode;

  @NonNull
  public final TextView textviewItemTripDropOff;

  @NonNull
  public final TextView textviewItemTripFinalFare;

  @NonNull
  public final TextView textviewItemTripPickUp;

  @NonNull
  public final TextView textviewItemTripPromo;

  @NonNull
  public final TextView textviewItemTripTimestamp;

  /**
   * Typed as the custom TripStatusTextView, so a view with this id of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TripStatusTextView tripstatustextviewItemTripStatus;

  /**
   * Held as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewItemTripDivider;

  /**
   * Typed as ImageView despite the view prefix; the field type, not the name, is what the lookup
   * in bind must match.
   */
  @NonNull
  public final ImageView viewItemTripDropOffIcon;

  @NonNull
  public final ImageView viewItemTripPickUpIcon;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded.
   */
  private ItemTripHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierItemTripLocations, @NonNull Barrier barrierItemTripPickUp,
      @NonNull Barrier barrierLocationIcons, @NonNull TextView textviewItemHistoryBookingCode,
      @NonNull TextView textviewItemTripDropOff, @NonNull TextView textviewItemTripFinalFare,
      @NonNull TextView textviewItemTripPickUp, @NonNull TextView textviewItemTripPromo,
      @NonNull TextView textviewItemTripTimestamp,
      @NonNull TripStatusTextView tripstatustextviewItemTripStatus, @NonNull View viewItemTripDivider,
      @NonNull ImageView viewItemTripDropOffIcon, @NonNull ImageView viewItemTripPickUpIcon) {
    this.rootView = rootView;
    this.barrierItemTripLocations = barrierItemTripLocations;
    this.barrierItemTripPickUp = barrierItemTripPickUp;
    this.barrierLocationIcons = barrierLocationIcons;
    this.textviewItemHistoryBookingCode = textviewItemHistoryBookingCode;
    this.textviewItemTripDropOff = textviewItemTripDropOff;
    this.textviewItemTripFinalFare = textviewItemTripFinalFare;
    this.textviewItemTripPickUp = textviewItemTripPickUp;
    this.textviewItemTripPromo = textviewItemTripPromo;
    this.textviewItemTripTimestamp = textviewItemTripTimestamp;
    this.tripstatustextviewItemTripStatus = tripstatustextviewItemTripStatus;
    this.viewItemTripDivider = viewItemTripDivider;
    this.viewItemTripDropOffIcon = viewItemTripDropOffIcon;
    this.viewItemTripPickUpIcon = viewItemTripPickUpIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes and gives it no
    // LayoutParams, so this suits a caller that attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of parent's type;
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, with id holding the
    // id that failed; for example, if the three barriers are found but the booking code is not,
    // the message names the booking code id.
    missingId: {
      id = R.id.barrier_item_trip_locations;
      // findChildViewById searches beneath rootView and returns null when nothing matches, which
      // the null checks below rely on.
      Barrier barrierItemTripLocations = ViewBindings.findChildViewById(rootView, id);
      if (barrierItemTripLocations == null) {
        break missingId;
      }

      id = R.id.barrier_item_trip_pick_up;
      Barrier barrierItemTripPickUp = ViewBindings.findChildViewById(rootView, id);
      if (barrierItemTripPickUp == null) {
        break missingId;
      }

      id = R.id.barrier_location_icons;
      Barrier barrierLocationIcons = ViewBindings.findChildViewById(rootView, id);
      if (barrierLocationIcons == null) {
        break missingId;
      }

      id = R.id.textview_item_history_booking_code;
      TextView textviewItemHistoryBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemHistoryBookingCode == null) {
        break missingId;
      }

      id = R.id.textview_item_trip_drop_off;
      TextView textviewItemTripDropOff = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTripDropOff == null) {
        break missingId;
      }

      id = R.id.textview_item_trip_final_fare;
      TextView textviewItemTripFinalFare = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTripFinalFare == null) {
        break missingId;
      }

      id = R.id.textview_item_trip_pick_up;
      TextView textviewItemTripPickUp = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTripPickUp == null) {
        break missingId;
      }

      id = R.id.textview_item_trip_promo;
      TextView textviewItemTripPromo = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTripPromo == null) {
        break missingId;
      }

      id = R.id.textview_item_trip_timestamp;
      TextView textviewItemTripTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTripTimestamp == null) {
        break missingId;
      }

      id = R.id.tripstatustextview_item_trip_status;
      TripStatusTextView tripstatustextviewItemTripStatus = ViewBindings.findChildViewById(rootView, id);
      if (tripstatustextviewItemTripStatus == null) {
        break missingId;
      }

      id = R.id.view_item_trip_divider;
      View viewItemTripDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTripDivider == null) {
        break missingId;
      }

      id = R.id.view_item_trip_drop_off_icon;
      ImageView viewItemTripDropOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTripDropOffIcon == null) {
        break missingId;
      }

      id = R.id.view_item_trip_pick_up_icon;
      ImageView viewItemTripPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTripPickUpIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new ItemTripHistoryBinding((ConstraintLayout) rootView, barrierItemTripLocations,
          barrierItemTripPickUp, barrierLocationIcons, textviewItemHistoryBookingCode,
          textviewItemTripDropOff, textviewItemTripFinalFare, textviewItemTripPickUp,
          textviewItemTripPromo, textviewItemTripTimestamp, tripstatustextviewItemTripStatus,
          viewItemTripDivider, viewItemTripDropOffIcon, viewItemTripPickUpIcon);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
