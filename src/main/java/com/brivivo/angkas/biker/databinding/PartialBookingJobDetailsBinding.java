/*
 * Binds the partial_booking_job_details layout to fields, including three included layouts that
 * are each wrapped in their own binding. inflate inflates without attaching, optionally adds the
 * root to a parent, and calls bind. bind resolves each required child in a fixed order and keeps
 * the failing ID in a shared variable. If any child is missing, it throws naming that ID. One
 * field is the layout root itself rather than a child.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class PartialBookingJobDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAcceptJob;

  @NonNull
  public final ImageView imageviewButtonIgnoreJob;

  @NonNull
  public final ImageView imageviewButtonJobDetailsCollapse;

  @NonNull
  public final ConstraintLayout layoutAcceptanceContainer;

  @NonNull
  public final ConstraintLayout layoutBookingJobDetails;

  /**
   * This and the next two fields are bindings of included layouts, built by passing the found
   * include root to that binding's bind.
   */
  @NonNull
  public final PartialCustomerNotesBinding partialCustomerNotes;

  @NonNull
  public final PartialFareDetailsBinding partialFareDetails;

  @NonNull
  public final PartialLocationsDetailsBinding partialLocationDetails;

  @NonNull
  public final NestedScrollView scrollviewJobDetails;

  @NonNull
  public final TextView textviewAcceptJobTimer;

  @NonNull
  public final TextView textviewJobDetailsLabel;

  @NonNull
  public final View viewShadowOverlay;

  private PartialBookingJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAcceptJob, @NonNull ImageView imageviewButtonIgnoreJob,
      @NonNull ImageView imageviewButtonJobDetailsCollapse,
      @NonNull ConstraintLayout layoutAcceptanceContainer,
      @NonNull ConstraintLayout layoutBookingJobDetails,
      @NonNull PartialCustomerNotesBinding partialCustomerNotes,
      @NonNull PartialFareDetailsBinding partialFareDetails,
      @NonNull PartialLocationsDetailsBinding partialLocationDetails,
      @NonNull NestedScrollView scrollviewJobDetails, @NonNull TextView textviewAcceptJobTimer,
      @NonNull TextView textviewJobDetailsLabel, @NonNull View viewShadowOverlay) {
    this.rootView = rootView;
    this.buttonAcceptJob = buttonAcceptJob;
    this.imageviewButtonIgnoreJob = imageviewButtonIgnoreJob;
    this.imageviewButtonJobDetailsCollapse = imageviewButtonJobDetailsCollapse;
    this.layoutAcceptanceContainer = layoutAcceptanceContainer;
    this.layoutBookingJobDetails = layoutBookingJobDetails;
    this.partialCustomerNotes = partialCustomerNotes;
    this.partialFareDetails = partialFareDetails;
    this.partialLocationDetails = partialLocationDetails;
    this.scrollviewJobDetails = scrollviewJobDetails;
    this.textviewAcceptJobTimer = textviewAcceptJobTimer;
    this.textviewJobDetailsLabel = textviewJobDetailsLabel;
    this.viewShadowOverlay = viewShadowOverlay;
  }

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static PartialBookingJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PartialBookingJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the inflater returns this layout's root; attachToParent true then
  // needs a non-null parent for addView.
  View root = inflater.inflate(R.layout.partial_booking_job_details, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Looks up eleven children by ID, casts the root once for layoutBookingJobDetails, and builds the
 * binding only after all lookups succeed.
 */
@NonNull
public static PartialBookingJobDetailsBinding bind(@NonNull View rootView) {
  int id;
  // A failed lookup breaks out of this block, and id keeps the ID that was being searched for so
  // the code after the block can name it.
  missingId: {
    id = R.id.button_accept_job;
    Button buttonAcceptJob = ViewBindings.findChildViewById(rootView, id);
    if (buttonAcceptJob == null) {
      break missingId;
    }

    id = R.id.imageview_button_ignore_job;
    ImageView imageviewButtonIgnoreJob = ViewBindings.findChildViewById(rootView, id);
    if (imageviewButtonIgnoreJob == null) {
      break missingId;
    }

    id = R.id.imageview_button_job_details_collapse;
    ImageView imageviewButtonJobDetailsCollapse = ViewBindings.findChildViewById(rootView, id);
    if (imageviewButtonJobDetailsCollapse == null) {
      break missingId;
    }

    id = R.id.layout_acceptance_container;
    ConstraintLayout layoutAcceptanceContainer = ViewBindings.findChildViewById(rootView, id);
    if (layoutAcceptanceContainer == null) {
      break missingId;
    }

    // The root is cast here, partway through, so a root that is not a ConstraintLayout throws
    // ClassCastException before the later lookups run and before the missing-view check for them.
    ConstraintLayout layoutBookingJobDetails = (ConstraintLayout) rootView;

    id = R.id.partial_customer_notes;
    View partialCustomerNotes = ViewBindings.findChildViewById(rootView, id);
    if (partialCustomerNotes == null) {
      break missingId;
    }
    // The include root is found first and null-checked, and only then passed on, so the nested
    // bind never receives null.
    PartialCustomerNotesBinding binding_partialCustomerNotes = PartialCustomerNotesBinding.bind(partialCustomerNotes);

    id = R.id.partial_fare_details;
    View partialFareDetails = ViewBindings.findChildViewById(rootView, id);
    if (partialFareDetails == null) {
      break missingId;
    }
    PartialFareDetailsBinding binding_partialFareDetails = PartialFareDetailsBinding.bind(partialFareDetails);

    id = R.id.partial_location_details;
    View partialLocationDetails = ViewBindings.findChildViewById(rootView, id);
    if (partialLocationDetails == null) {
      break missingId;
    }
    PartialLocationsDetailsBinding binding_partialLocationDetails = PartialLocationsDetailsBinding.bind(partialLocationDetails);

    id = R.id.scrollview_job_details;
    NestedScrollView scrollviewJobDetails = ViewBindings.findChildViewById(rootView, id);
    if (scrollviewJobDetails == null) {
      break missingId;
    }

    id = R.id.textview_accept_job_timer;
    TextView textviewAcceptJobTimer = ViewBindings.findChildViewById(rootView, id);
    if (textviewAcceptJobTimer == null) {
      break missingId;
    }

    id = R.id.textview_job_details_label;
    TextView textviewJobDetailsLabel = ViewBindings.findChildViewById(rootView, id);
    if (textviewJobDetailsLabel == null) {
      break missingId;
    }

    id = R.id.view_shadow_overlay;
    View viewShadowOverlay = ViewBindings.findChildViewById(rootView, id);
    if (viewShadowOverlay == null) {
      break missingId;
    }

    // The root is passed twice, once as rootView and once as layoutBookingJobDetails, so getRoot
    // and that field return the same view.
    return new PartialBookingJobDetailsBinding((ConstraintLayout) rootView, buttonAcceptJob,
        imageviewButtonIgnoreJob, imageviewButtonJobDetailsCollapse, layoutAcceptanceContainer,
        layoutBookingJobDetails, binding_partialCustomerNotes, binding_partialFareDetails,
        binding_partialLocationDetails, scrollviewJobDetails, textviewAcceptJobTimer,
        textviewJobDetailsLabel, viewShadowOverlay);
  }
  // For example, if the fare details include is absent, id equals R.id.partial_fare_details at the
  // break, and getResourceName turns it into the name placed after the message prefix.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
