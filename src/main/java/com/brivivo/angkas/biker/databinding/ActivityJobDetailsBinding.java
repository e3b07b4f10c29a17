/*
 * Holds typed references to the views of the job details layout, so an activity can reach them
 * without looking each one up again. Callers get an instance from an inflate overload, which
 * builds the view tree first, or from bind, which works on a tree that already exists. Both paths
 * end in bind, which finds every required view by ID and passes them to the private constructor.
 * Three fields are bindings for nested sections, built by calling their own bind on the container
 * view found here. All fields are final, so an instance stays tied to one view tree.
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

public final class ActivityJobDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; bind casts the root to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAcceptJob;

  @NonNull
  public final ImageView imageviewButtonIgnoreJob;

  @NonNull
  public final ConstraintLayout layoutAcceptanceContainer;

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

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ActivityJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAcceptJob, @NonNull ImageView imageviewButtonIgnoreJob,
      @NonNull ConstraintLayout layoutAcceptanceContainer,
      @NonNull PartialCustomerNotesBinding partialCustomerNotes,
      @NonNull PartialFareDetailsBinding partialFareDetails,
      @NonNull PartialLocationsDetailsBinding partialLocationDetails,
      @NonNull NestedScrollView scrollviewJobDetails, @NonNull TextView textviewAcceptJobTimer,
      @NonNull TextView textviewJobDetailsLabel, @NonNull View viewShadowOverlay) {
    this.rootView = rootView;
    this.buttonAcceptJob = buttonAcceptJob;
    this.imageviewButtonIgnoreJob = imageviewButtonIgnoreJob;
    this.layoutAcceptanceContainer = layoutAcceptanceContainer;
    this.partialCustomerNotes = partialCustomerNotes;
    this.partialFareDetails = partialFareDetails;
    this.partialLocationDetails = partialLocationDetails;
    this.scrollviewJobDetails = scrollviewJobDetails;
    this.textviewAcceptJobTimer = textviewAcceptJobTimer;
    this.textviewJobDetailsLabel = textviewJobDetailsLabel;
    this.viewShadowOverlay = viewShadowOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the parent only supplies layout params
    // here; the addView below does the attaching, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this labeled block on a
    // miss. After the block, id therefore names the first missing view in the order checked below,
    // and reaching the return means every view was found.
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

      id = R.id.layout_acceptance_container;
      ConstraintLayout layoutAcceptanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcceptanceContainer == null) {
        break missingId;
      }

      id = R.id.partial_customer_notes;
      View partialCustomerNotes = ViewBindings.findChildViewById(rootView, id);
      if (partialCustomerNotes == null) {
        break missingId;
      }
      // The section's own bind runs here and can throw for a view missing inside that section
      // before the rest of the views here are checked.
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityJobDetailsBinding((ConstraintLayout) rootView, buttonAcceptJob,
          imageviewButtonIgnoreJob, layoutAcceptanceContainer, binding_partialCustomerNotes,
          binding_partialFareDetails, binding_partialLocationDetails, scrollviewJobDetails,
          textviewAcceptJobTimer, textviewJobDetailsLabel, viewShadowOverlay);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so if the first lookup failed the message names button_accept_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
