/*
 * Gives typed references to every view of the partial_active_job_gift_summary layout, so callers
 * read them as fields instead of looking them up by ID. The inflate overloads build the view tree
 * from the layout resource and pass its top view to bind. bind finds each required child, stops at
 * the first one that is absent, and otherwise hands the whole set to the private constructor.
 * Since bind is the only caller of that constructor, every field of a returned instance points at
 * a view that exists in the tree. The tree's root must be a LinearLayout, and it also fills the
 * layoutActiveJobSummaryGift field.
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

import com.google.android.material.card.MaterialCardView;
import com.brivivo.angkas.biker.R;

/**
 * Instances hold view references only. All fields are final and assigned once, so a binding never
 * follows views that are later removed from or replaced in the tree.
 */
public final class PartialActiveJobGiftSummaryBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind stores this same object in
   * layoutActiveJobSummaryGift, so both fields reach one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Drop-off and pick-up fields come in mirrored pairs: card, icon, details image, gift box image,
   * header and summary layouts, and address, header, header value and label texts. Both sides are
   * resolved the same way in bind, so a new field on one side needs its own lookup there as well.
   */
  @NonNull
  public final MaterialCardView cardviewActiveJobDropOffGift;

  @NonNull
  public final MaterialCardView cardviewActiveJobPickUpGift;

  @NonNull
  public final ImageView imageviewActiveGiftJobNotesIcon;

  @NonNull
  public final ImageView imageviewActiveJobDropOffGiftIcon;

  @NonNull
  public final ImageView imageviewActiveJobPickUpGiftIcon;

  @NonNull
  public final ImageView imageviewButtonActiveJobDropOffGiftDetails;

  @NonNull
  public final ImageView imageviewButtonActiveJobPickUpGiftDetails;

  @NonNull
  public final ImageView imageviewDropOffGiftBox;

  @NonNull
  public final ImageView imageviewPickUpGiftBox;

  @NonNull
  public final ConstraintLayout layoutActiveGiftJobNotes;

  @NonNull
  public final ConstraintLayout layoutActiveJobDropOffGiftHeader;

  @NonNull
  public final ConstraintLayout layoutActiveJobDropOffGiftSummary;

  @NonNull
  public final ConstraintLayout layoutActiveJobPickUpGiftHeader;

  @NonNull
  public final ConstraintLayout layoutActiveJobPickUpGiftSummary;

  /**
   * Filled by casting the root itself rather than by a child lookup, so this is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final LinearLayout layoutActiveJobSummaryGift;

  @NonNull
  public final TextView textviewActiveGiftJobNotes;

  @NonNull
  public final TextView textviewActiveJobDropOffGiftAddress;

  @NonNull
  public final TextView textviewActiveJobDropOffGiftHeader;

  @NonNull
  public final TextView textviewActiveJobDropOffGiftHeaderValue;

  @NonNull
  public final TextView textviewActiveJobDropOffGiftLabel;

  @NonNull
  public final TextView textviewActiveJobGiftCustomerName;

  @NonNull
  public final TextView textviewActiveJobPickUpGiftAddress;

  @NonNull
  public final TextView textviewActiveJobPickUpGiftHeader;

  @NonNull
  public final TextView textviewActiveJobPickUpGiftHeaderValue;

  @NonNull
  public final TextView textviewActiveJobPickUpGiftLabel;

  @NonNull
  public final ToggleButton toggleButtonActiveGiftJobNotes;

  /**
   * Private so that instances come only from bind, which has already rejected null for every
   * argument; the constructor just stores each reference without further checks.
   */
  private PartialActiveJobGiftSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardviewActiveJobDropOffGift,
      @NonNull MaterialCardView cardviewActiveJobPickUpGift,
      @NonNull ImageView imageviewActiveGiftJobNotesIcon,
      @NonNull ImageView imageviewActiveJobDropOffGiftIcon,
      @NonNull ImageView imageviewActiveJobPickUpGiftIcon,
      @NonNull ImageView imageviewButtonActiveJobDropOffGiftDetails,
      @NonNull ImageView imageviewButtonActiveJobPickUpGiftDetails,
      @NonNull ImageView imageviewDropOffGiftBox, @NonNull ImageView imageviewPickUpGiftBox,
      @NonNull ConstraintLayout layoutActiveGiftJobNotes,
      @NonNull ConstraintLayout layoutActiveJobDropOffGiftHeader,
      @NonNull ConstraintLayout layoutActiveJobDropOffGiftSummary,
      @NonNull ConstraintLayout layoutActiveJobPickUpGiftHeader,
      @NonNull ConstraintLayout layoutActiveJobPickUpGiftSummary,
      @NonNull LinearLayout layoutActiveJobSummaryGift,
      @NonNull TextView textviewActiveGiftJobNotes,
      @NonNull TextView textviewActiveJobDropOffGiftAddress,
      @NonNull TextView textviewActiveJobDropOffGiftHeader,
      @NonNull TextView textviewActiveJobDropOffGiftHeaderValue,
      @NonNull TextView textviewActiveJobDropOffGiftLabel,
      @NonNull TextView textviewActiveJobGiftCustomerName,
      @NonNull TextView textviewActiveJobPickUpGiftAddress,
      @NonNull TextView textviewActiveJobPickUpGiftHeader,
      @NonNull TextView textviewActiveJobPickUpGiftHeaderValue,
      @NonNull TextView textviewActiveJobPickUpGiftLabel,
      @NonNull ToggleButton toggleButtonActiveGiftJobNotes) {
    this.rootView = rootView;
    this.cardviewActiveJobDropOffGift = cardviewActiveJobDropOffGift;
    this.cardviewActiveJobPickUpGift = cardviewActiveJobPickUpGift;
    this.imageviewActiveGiftJobNotesIcon = imageviewActiveGiftJobNotesIcon;
    this.imageviewActiveJobDropOffGiftIcon = imageviewActiveJobDropOffGiftIcon;
    this.imageviewActiveJobPickUpGiftIcon = imageviewActiveJobPickUpGiftIcon;
    this.imageviewButtonActiveJobDropOffGiftDetails = imageviewButtonActiveJobDropOffGiftDetails;
    this.imageviewButtonActiveJobPickUpGiftDetails = imageviewButtonActiveJobPickUpGiftDetails;
    this.imageviewDropOffGiftBox = imageviewDropOffGiftBox;
    this.imageviewPickUpGiftBox = imageviewPickUpGiftBox;
    this.layoutActiveGiftJobNotes = layoutActiveGiftJobNotes;
    this.layoutActiveJobDropOffGiftHeader = layoutActiveJobDropOffGiftHeader;
    this.layoutActiveJobDropOffGiftSummary = layoutActiveJobDropOffGiftSummary;
    this.layoutActiveJobPickUpGiftHeader = layoutActiveJobPickUpGiftHeader;
    this.layoutActiveJobPickUpGiftSummary = layoutActiveJobPickUpGiftSummary;
    this.layoutActiveJobSummaryGift = layoutActiveJobSummaryGift;
    this.textviewActiveGiftJobNotes = textviewActiveGiftJobNotes;
    this.textviewActiveJobDropOffGiftAddress = textviewActiveJobDropOffGiftAddress;
    this.textviewActiveJobDropOffGiftHeader = textviewActiveJobDropOffGiftHeader;
    this.textviewActiveJobDropOffGiftHeaderValue = textviewActiveJobDropOffGiftHeaderValue;
    this.textviewActiveJobDropOffGiftLabel = textviewActiveJobDropOffGiftLabel;
    this.textviewActiveJobGiftCustomerName = textviewActiveJobGiftCustomerName;
    this.textviewActiveJobPickUpGiftAddress = textviewActiveJobPickUpGiftAddress;
    this.textviewActiveJobPickUpGiftHeader = textviewActiveJobPickUpGiftHeader;
    this.textviewActiveJobPickUpGiftHeaderValue = textviewActiveJobPickUpGiftHeaderValue;
    this.textviewActiveJobPickUpGiftLabel = textviewActiveJobPickUpGiftLabel;
    this.toggleButtonActiveGiftJobNotes = toggleButtonActiveGiftJobNotes;
  }

  /**
   * This is the view to add to a hierarchy when the binding was made without attaching to a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout parameters from the XML are not resolved
   * against any container, and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static PartialActiveJobGiftSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialActiveJobGiftSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching is always false here because attaching inside inflate would return the parent
    // instead of the new tree's top, and bind needs that top view.
    View root = inflater.inflate(R.layout.partial_active_job_gift_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by ID and builds the binding, or throws if any is
   * absent. rootView must be the top of a tree made from this layout, whether it came from inflate
   * or from elsewhere.
   */
  @NonNull
  public static PartialActiveJobGiftSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found. Only a complete set of views reaches the return at the
    // block's end.
    missingId: {
      id = R.id.cardview_active_job_drop_off_gift;
      // findChildViewById returns null when nothing under rootView has the ID. Its result takes
      // the type of the variable it is assigned to, so a view of another class under this ID fails
      // with ClassCastException rather than the missing-view error.
      MaterialCardView cardviewActiveJobDropOffGift = ViewBindings.findChildViewById(rootView, id);
      if (cardviewActiveJobDropOffGift == null) {
        break missingId;
      }

      id = R.id.cardview_active_job_pick_up_gift;
      MaterialCardView cardviewActiveJobPickUpGift = ViewBindings.findChildViewById(rootView, id);
      if (cardviewActiveJobPickUpGift == null) {
        break missingId;
      }

      id = R.id.imageview_active_gift_job_notes_icon;
      ImageView imageviewActiveGiftJobNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewActiveGiftJobNotesIcon == null) {
        break missingId;
      }

      id = R.id.imageview_active_job_drop_off_gift_icon;
      ImageView imageviewActiveJobDropOffGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewActiveJobDropOffGiftIcon == null) {
        break missingId;
      }

      id = R.id.imageview_active_job_pick_up_gift_icon;
      ImageView imageviewActiveJobPickUpGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewActiveJobPickUpGiftIcon == null) {
        break missingId;
      }

      id = R.id.imageview_button_active_job_drop_off_gift_details;
      ImageView imageviewButtonActiveJobDropOffGiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonActiveJobDropOffGiftDetails == null) {
        break missingId;
      }

      id = R.id.imageview_button_active_job_pick_up_gift_details;
      ImageView imageviewButtonActiveJobPickUpGiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonActiveJobPickUpGiftDetails == null) {
        break missingId;
      }

      id = R.id.imageview_drop_off_gift_box;
      ImageView imageviewDropOffGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDropOffGiftBox == null) {
        break missingId;
      }

      id = R.id.imageview_pick_up_gift_box;
      ImageView imageviewPickUpGiftBox = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPickUpGiftBox == null) {
        break missingId;
      }

      id = R.id.layout_active_gift_job_notes;
      ConstraintLayout layoutActiveGiftJobNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveGiftJobNotes == null) {
        break missingId;
      }

      id = R.id.layout_active_job_drop_off_gift_header;
      ConstraintLayout layoutActiveJobDropOffGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveJobDropOffGiftHeader == null) {
        break missingId;
      }

      id = R.id.layout_active_job_drop_off_gift_summary;
      ConstraintLayout layoutActiveJobDropOffGiftSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveJobDropOffGiftSummary == null) {
        break missingId;
      }

      id = R.id.layout_active_job_pick_up_gift_header;
      ConstraintLayout layoutActiveJobPickUpGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveJobPickUpGiftHeader == null) {
        break missingId;
      }

      id = R.id.layout_active_job_pick_up_gift_summary;
      ConstraintLayout layoutActiveJobPickUpGiftSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveJobPickUpGiftSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout. It
      // runs only after the lookups above have all succeeded, so a missing earlier child is
      // reported first.
      LinearLayout layoutActiveJobSummaryGift = (LinearLayout) rootView;

      id = R.id.textview_active_gift_job_notes;
      TextView textviewActiveGiftJobNotes = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveGiftJobNotes == null) {
        break missingId;
      }

      id = R.id.textview_active_job_drop_off_gift_address;
      TextView textviewActiveJobDropOffGiftAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobDropOffGiftAddress == null) {
        break missingId;
      }

      id = R.id.textview_active_job_drop_off_gift_header;
      TextView textviewActiveJobDropOffGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobDropOffGiftHeader == null) {
        break missingId;
      }

      id = R.id.textview_active_job_drop_off_gift_header_value;
      TextView textviewActiveJobDropOffGiftHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobDropOffGiftHeaderValue == null) {
        break missingId;
      }

      id = R.id.textview_active_job_drop_off_gift_label;
      TextView textviewActiveJobDropOffGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobDropOffGiftLabel == null) {
        break missingId;
      }

      id = R.id.textview_active_job_gift_customer_name;
      TextView textviewActiveJobGiftCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobGiftCustomerName == null) {
        break missingId;
      }

      id = R.id.textview_active_job_pick_up_gift_address;
      TextView textviewActiveJobPickUpGiftAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobPickUpGiftAddress == null) {
        break missingId;
      }

      id = R.id.textview_active_job_pick_up_gift_header;
      TextView textviewActiveJobPickUpGiftHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobPickUpGiftHeader == null) {
        break missingId;
      }

      id = R.id.textview_active_job_pick_up_gift_header_value;
      TextView textviewActiveJobPickUpGiftHeaderValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobPickUpGiftHeaderValue == null) {
        break missingId;
      }

      id = R.id.textview_active_job_pick_up_gift_label;
      TextView textviewActiveJobPickUpGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewActiveJobPickUpGiftLabel == null) {
        break missingId;
      }

      id = R.id.toggle_button_active_gift_job_notes;
      ToggleButton toggleButtonActiveGiftJobNotes = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonActiveGiftJobNotes == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view. The root is cast again for the rootView
      // field, giving the same object as layoutActiveJobSummaryGift.
      return new PartialActiveJobGiftSummaryBinding((LinearLayout) rootView,
          cardviewActiveJobDropOffGift, cardviewActiveJobPickUpGift, imageviewActiveGiftJobNotesIcon,
          imageviewActiveJobDropOffGiftIcon, imageviewActiveJobPickUpGiftIcon,
          imageviewButtonActiveJobDropOffGiftDetails, imageviewButtonActiveJobPickUpGiftDetails,
          imageviewDropOffGiftBox, imageviewPickUpGiftBox, layoutActiveGiftJobNotes,
          layoutActiveJobDropOffGiftHeader, layoutActiveJobDropOffGiftSummary,
          layoutActiveJobPickUpGiftHeader, layoutActiveJobPickUpGiftSummary, layoutActiveJobSummaryGift,
          textviewActiveGiftJobNotes, textviewActiveJobDropOffGiftAddress,
          textviewActiveJobDropOffGiftHeader, textviewActiveJobDropOffGiftHeaderValue,
          textviewActiveJobDropOffGiftLabel, textviewActiveJobGiftCustomerName,
          textviewActiveJobPickUpGiftAddress, textviewActiveJobPickUpGiftHeader,
          textviewActiveJobPickUpGiftHeaderValue, textviewActiveJobPickUpGiftLabel,
          toggleButtonActiveGiftJobNotes);
    }
    // Turns the numeric ID left by the failed lookup into its resource name in package:type/entry
    // form. For example, a layout lacking the pick-up label would report
    // com.brivivo.angkas.biker:id/textview_active_job_pick_up_gift_label.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. Only the first absent view in lookup
    // order is named, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
