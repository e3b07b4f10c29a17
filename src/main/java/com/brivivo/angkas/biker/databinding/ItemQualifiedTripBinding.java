/*
 * Binds the item_qualified_trip layout, exposing four TextViews found by id under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which looks each child up in order
 * and constructs the binding only when all four exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id not found.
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

public final class ItemQualifiedTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewQualifiedBookingCode;

  @NonNull
  public final TextView textviewQualifiedBookingFinalFare;

  @NonNull
  public final TextView textviewQualifiedBookingServiceType;

  @NonNull
  public final TextView textviewQualifiedBookingTimestamp;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ItemQualifiedTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewQualifiedBookingCode,
      @NonNull TextView textviewQualifiedBookingFinalFare,
      @NonNull TextView textviewQualifiedBookingServiceType,
      @NonNull TextView textviewQualifiedBookingTimestamp) {
    this.rootView = rootView;
    this.textviewQualifiedBookingCode = textviewQualifiedBookingCode;
    this.textviewQualifiedBookingFinalFare = textviewQualifiedBookingFinalFare;
    this.textviewQualifiedBookingServiceType = textviewQualifiedBookingServiceType;
    this.textviewQualifiedBookingTimestamp = textviewQualifiedBookingTimestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualifiedTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root is created with no parent to supply
    // LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualifiedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs. Attaching is done just below.
    View root = inflater.inflate(R.layout.item_qualified_trip, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualifiedTripBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return. Since id is assigned before each lookup, it names the view that
    // came back null.
    missingId: {
      id = R.id.textview_qualified_booking_code;
      TextView textviewQualifiedBookingCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewQualifiedBookingCode == null) {
        break missingId;
      }

      id = R.id.textview_qualified_booking_final_fare;
      TextView textviewQualifiedBookingFinalFare = ViewBindings.findChildViewById(rootView, id);
      if (textviewQualifiedBookingFinalFare == null) {
        break missingId;
      }

      id = R.id.textview_qualified_booking_service_type;
      TextView textviewQualifiedBookingServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textviewQualifiedBookingServiceType == null) {
        break missingId;
      }

      id = R.id.textview_qualified_booking_timestamp;
      TextView textviewQualifiedBookingTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textviewQualifiedBookingTimestamp == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new ItemQualifiedTripBinding((ConstraintLayout) rootView, textviewQualifiedBookingCode,
          textviewQualifiedBookingFinalFare, textviewQualifiedBookingServiceType,
          textviewQualifiedBookingTimestamp);
    }
    // For example, if only textview_qualified_booking_timestamp is missing, three lookups pass, id
    // holds its id, and the message ends with id/textview_qualified_booking_timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
