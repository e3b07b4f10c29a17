/*
 * Binds the cancelled-booking dialog layout: a ConstraintLayout root holding an image, a title, a
 * description and one button. inflate builds the view tree and passes its root to bind. bind finds
 * the four children by id, in order, and fills the private constructor. If any child is absent, it
 * throws NullPointerException naming the first missing id.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/** Binding for {@code fragment_dialog_cancelled_booking}. */
public final class FragmentDialogCancelledBookingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelledBooking;

  @NonNull
  public final ImageView imageviewCancelledBookingDialogImage;

  @NonNull
  public final TextView textviewCancelledBookingDialogDescription;

  @NonNull
  public final TextView textviewCancelledBookingDialogTitle;

  private FragmentDialogCancelledBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelledBooking,
      @NonNull ImageView imageviewCancelledBookingDialogImage,
      @NonNull TextView textviewCancelledBookingDialogDescription,
      @NonNull TextView textviewCancelledBookingDialogTitle) {
    this.rootView = rootView;
    this.buttonCancelledBooking = buttonCancelledBooking;
    this.imageviewCancelledBookingDialogImage = imageviewCancelledBookingDialogImage;
    this.textviewCancelledBookingDialogDescription = textviewCancelledBookingDialogDescription;
    this.textviewCancelledBookingDialogTitle = textviewCancelledBookingDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCancelledBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCancelledBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_cancelled_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCancelledBookingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before each search, so after a break it identifies the view that was not found.
    // For example, with only the title missing, the first three lookups succeed and the message
    // names R.id.textview_cancelled_booking_dialog_title.
    missingId: {
      id = R.id.button_cancelled_booking;
      Button buttonCancelledBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelledBooking == null) {
        break missingId;
      }

      id = R.id.imageview_cancelled_booking_dialog_image;
      ImageView imageviewCancelledBookingDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCancelledBookingDialogImage == null) {
        break missingId;
      }

      id = R.id.textview_cancelled_booking_dialog_description;
      TextView textviewCancelledBookingDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelledBookingDialogDescription == null) {
        break missingId;
      }

      id = R.id.textview_cancelled_booking_dialog_title;
      TextView textviewCancelledBookingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelledBookingDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDialogCancelledBookingBinding((ConstraintLayout) rootView,
          buttonCancelledBooking, imageviewCancelledBookingDialogImage,
          textviewCancelledBookingDialogDescription, textviewCancelledBookingDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
