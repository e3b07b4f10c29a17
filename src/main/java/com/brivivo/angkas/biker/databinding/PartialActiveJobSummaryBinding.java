/*
 * Gives typed, non-null references to the views of the partial_active_job_summary layout: pick-up
 * and drop-off summaries, a customer name and a notes section with a toggle. inflate builds the
 * tree and calls bind, which looks up each required child in a fixed order. bind then either
 * creates an instance through the private constructor or throws, naming the first ID it could not
 * find. The root must be a LinearLayout, and it also fills the layoutActiveJobSummary field.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * All fields are final and set once at construction, so an instance keeps pointing at the views
 * found when bind ran.
 */
public final class PartialActiveJobSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as layoutActiveJobSummary.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewActiveJobDropOffIcon;

  @NonNull
  public final ImageView imageviewActiveJobNotesIcon;

  @NonNull
  public final ImageView imageviewActiveJobPickUpIcon;

  @NonNull
  public final ImageView imageviewButtonActiveJobDropOffDetails;

  @NonNull
  public final ImageView imageviewButtonActiveJobPickUpDetails;

  @NonNull
  public final ConstraintLayout layoutActiveJobDropOffSummary;

  @NonNull
  public final ConstraintLayout layoutActiveJobNotes;

  @NonNull
  public final ConstraintLayout layoutActiveJobPickUpSummary;

  /**
   * Not found by ID; bind assigns the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutActiveJobSummary;

  @NonNull
  public final TextView textviewActiveJobCustomerName;

  @NonNull
  public final TextView textviewActiveJobDropOffAddress;

  @NonNull
  public final TextView textviewActiveJobDropOffLabel;

  @NonNull
  public final TextView textviewActiveJobNotes;

  @NonNull
  public final TextView textviewActiveJobPickUpAddress;

  @NonNull
  public final TextView textviewActiveJobPickUpLabel;

  @NonNull
  public final ToggleButton toggleButtonActiveJobNotes;

  /**
   * Reachable only through bind, which guarantees that no argument is null.
   */
  private PartialActiveJobSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewActiveJobDropOffIcon,
      @NonNull ImageView imageviewActiveJobNotesIcon,
      @NonNull ImageView imageviewActiveJobPickUpIcon,
      @NonNull ImageView imageviewButtonActiveJobDropOffDetails,
      @NonNull ImageView imageviewButtonActiveJobPickUpDetails,
      @NonNull ConstraintLayout layoutActiveJobDropOffSummary,
      @NonNull ConstraintLayout layoutActiveJobNotes,
      @NonNull ConstraintLayout layoutActiveJobPickUpSummary,
      @NonNull LinearLayout layoutActiveJobSummary, @NonNull TextView textviewActiveJobCustomerName,
      @NonNull TextView textviewActiveJobDropOffAddress,
      @NonNull TextView textviewActiveJobDropOffLabel, @NonNull TextView textviewActiveJobNotes,
      @NonNull TextView textviewActiveJobPickUpAddress,
      @NonNull TextView textviewActiveJobPickUpLabel,
      @NonNull ToggleButton toggleButtonActiveJobNotes) {
    this.rootView = rootView;
    this.imageviewActiveJobDropOffIcon = imageviewActiveJobDropOffIcon;
    this.imageviewActiveJobNotesIcon = imageviewActiveJobNotesIcon;
    this.imageviewActiveJobPickUpIcon = imageviewActiveJobPickUpIcon;
    this.imageviewButtonActiveJobDropOffDetails = imageviewButtonActiveJobDropOffDetails;
    this.imageviewButtonActiveJobPickUpDetails = imageviewButtonActiveJobPickUpDetails;
    this.layoutActiveJobDropOffSummary = layoutActiveJobDropOffSummary;
    this.layoutActiveJobNotes = layoutActiveJobNotes;
    this.layoutActiveJobPickUpSummary = layoutActiveJobPickUpSummary;
    this.layoutActiveJobSummary = layoutActiveJobSummary;
    this.textviewActiveJobCustomerName = textviewActiveJobCustomerName;
    this.textviewActiveJobDropOffAddress = textviewActiveJobDropOffAddress;
    this.textviewActiveJobDropOffLabel = textviewActiveJobDropOffLabel;
    this.textviewActiveJobNotes = textviewActiveJobNotes;
    this.textviewActiveJobPickUpAddress = textviewActiveJobPickUpAddress;
    this.textviewActiveJobPickUpLabel = textviewActiveJobPickUpLabel;
    this.toggleButtonActiveJobNotes = toggleButtonActiveJobNotes;
  }

  /**
   * Add this view to a container yourself if the binding was made without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static PartialActiveJobSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialActiveJobSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the new tree's top rather than the
    // parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.partial_active_job_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, for instance one already inflated elsewhere.
   * Either every required view is found or the method throws.
   */
  @NonNull
  public static PartialActiveJobSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves id holding the ID of the view that was
    // missing, which the code after the block reports.
    missingId: {
      id = R.id.imageview_active_job_drop_off_icon;
      // A null result means no view under rootView carries this ID. A view of the wrong class
      // would instead raise ClassCastException when assigned.
      ImageView imageviewActiveJobDropOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewActiveJobDropOffIcon == null) {
        break missingId;
      }

      id = R.id.imageview_active_job_notes_icon;
      ImageView imageviewActiveJobNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewActiveJobNotesIcon == null) {
        break missingId;
      }

      id = R.id.imageview_active_job_pick_up_icon;
      ImageView imageviewActiveJobPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewActiveJobPickUpIcon == null) {
        break missingId;
      }

      id = R.id.imageview_button_active_job_drop_off_details;
      ImageView imageviewButtonActiveJobDropOffDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonActiveJobDropOffDetails == null) {
        break missingId;
      }

      id = R.id.imageview_button_active_job_pick_up_details;
      ImageView imageviewButtonActiveJobPickUpDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonActiveJobPickUpDetails == null) {
        break missingId;
      }

      id = R.id.layout_active_job_drop_off_summary;
      ConstraintLayout layoutActiveJobDropOffSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveJobDropOffSummary == null) {
        break missingId;
      }

      id = R.id.layout_active_job_notes;
      ConstraintLayout layoutActiveJobNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveJobNotes == null) {
        break missingId;
      }

      id = R.id.layout_active_job_pick_up_summary;
      ConstraintLayout layoutActiveJobPickUpSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveJobPickUpSummary == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's top element is not a LinearLayout. This step
      // runs after the earlier lookups, so their missing views are reported first.
      LinearLayout layoutActiveJobSummary = (LinearLayout) rootView;

      id = R.id.textview_active_job_customer_name;
      TextView textviewActiveJobCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobCustomerName == null) {
        break missingId;
      }

      id = R.id.textview_active_job_drop_off_address;
      TextView textviewActiveJobDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobDropOffAddress == null) {
        break missingId;
      }

      id = R.id.textview_active_job_drop_off_label;
      TextView textviewActiveJobDropOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobDropOffLabel == null) {
        break missingId;
      }

      id = R.id.textview_active_job_notes;
      TextView textviewActiveJobNotes = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobNotes == null) {
        break missingId;
      }

      id = R.id.textview_active_job_pick_up_address;
      TextView textviewActiveJobPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobPickUpAddress == null) {
        break missingId;
      }

      id = R.id.textview_active_job_pick_up_label;
      TextView textviewActiveJobPickUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobPickUpLabel == null) {
        break missingId;
      }

      id = R.id.toggle_button_active_job_notes;
      ToggleButton toggleButtonActiveJobNotes = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonActiveJobNotes == null) {
        break missingId;
      }

      // Reached only after all 15 lookups have succeeded. rootView and layoutActiveJobSummary
      // receive the same root object.
      return new PartialActiveJobSummaryBinding((LinearLayout) rootView,
          imageviewActiveJobDropOffIcon, imageviewActiveJobNotesIcon, imageviewActiveJobPickUpIcon,
          imageviewButtonActiveJobDropOffDetails, imageviewButtonActiveJobPickUpDetails,
          layoutActiveJobDropOffSummary, layoutActiveJobNotes, layoutActiveJobPickUpSummary,
          layoutActiveJobSummary, textviewActiveJobCustomerName, textviewActiveJobDropOffAddress,
          textviewActiveJobDropOffLabel, textviewActiveJobNotes, textviewActiveJobPickUpAddress,
          textviewActiveJobPickUpLabel, toggleButtonActiveJobNotes);
    }
    // For example, if the notes toggle were missing, id would hold
    // R.id.toggle_button_active_job_notes and the message would end with
    // com.brivivo.angkas.biker:id/toggle_button_active_job_notes.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is reported per call, the first absent in lookup order, and the failure is
    // unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
