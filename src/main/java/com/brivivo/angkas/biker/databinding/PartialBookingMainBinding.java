/*
 * Binds the partial_booking_main layout to fields for its map container, its controls and two
 * included summary layouts. The inflate methods inflate without attaching, optionally add the root
 * to a parent, and hand it to bind. bind finds each required child by ID in order, wrapping each
 * included layout in its own binding. It throws on the first absent ID, naming that resource.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.StatusButton;

public final class PartialBookingMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout rather than a Button, so it is bound by that type, and any click
   * handling is set on the container.
   */
  @NonNull
  public final ConstraintLayout buttonEmergency;

  @NonNull
  public final FragmentContainerView fragmentBookingMap;

  @NonNull
  public final ImageView imageviewButtonBookingDrawer;

  @NonNull
  public final LinearLayout layoutBookingMainActionsContainer;

  /**
   * This and the next field are nested bindings; their inner views are reached through them, not
   * through this class.
   */
  @NonNull
  public final PartialActiveJobGiftSummaryBinding partialActiveJobGiftSummary;

  @NonNull
  public final PartialActiveJobSummaryBinding partialActiveJobSummary;

  @NonNull
  public final TextView texviewEmergency;

  @NonNull
  public final StatusButton togglebuttonOnlineStatus;

  private PartialBookingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonEmergency, @NonNull FragmentContainerView fragmentBookingMap,
      @NonNull ImageView imageviewButtonBookingDrawer,
      @NonNull LinearLayout layoutBookingMainActionsContainer,
      @NonNull PartialActiveJobGiftSummaryBinding partialActiveJobGiftSummary,
      @NonNull PartialActiveJobSummaryBinding partialActiveJobSummary,
      @NonNull TextView texviewEmergency, @NonNull StatusButton togglebuttonOnlineStatus) {
    this.rootView = rootView;
    this.buttonEmergency = buttonEmergency;
    this.fragmentBookingMap = fragmentBookingMap;
    this.imageviewButtonBookingDrawer = imageviewButtonBookingDrawer;
    this.layoutBookingMainActionsContainer = layoutBookingMainActionsContainer;
    this.partialActiveJobGiftSummary = partialActiveJobGiftSummary;
    this.partialActiveJobSummary = partialActiveJobSummary;
    this.texviewEmergency = texviewEmergency;
    this.togglebuttonOnlineStatus = togglebuttonOnlineStatus;
  }

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static PartialBookingMainBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PartialBookingMainBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflated with attachToRoot false, so the value returned is this layout's root; when
  // attachToParent is true, parent must be non-null for the addView that follows.
  View root = inflater.inflate(R.layout.partial_booking_main, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Resolves eight children in a fixed order. The first null lookup leaves the labelled block with
 * id unchanged, and that ID is reported.
 */
@NonNull
public static PartialBookingMainBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.button_emergency;
    ConstraintLayout buttonEmergency = ViewBindings.findChildViewById(rootView, id);
    if (buttonEmergency == null) {
      break missingId;
    }

    id = R.id.fragment_booking_map;
    FragmentContainerView fragmentBookingMap = ViewBindings.findChildViewById(rootView, id);
    if (fragmentBookingMap == null) {
      break missingId;
    }

    id = R.id.imageview_button_booking_drawer;
    ImageView imageviewButtonBookingDrawer = ViewBindings.findChildViewById(rootView, id);
    if (imageviewButtonBookingDrawer == null) {
      break missingId;
    }

    id = R.id.layout_booking_main_actions_container;
    LinearLayout layoutBookingMainActionsContainer = ViewBindings.findChildViewById(rootView, id);
    if (layoutBookingMainActionsContainer == null) {
      break missingId;
    }

    id = R.id.partial_active_job_gift_summary;
    View partialActiveJobGiftSummary = ViewBindings.findChildViewById(rootView, id);
    if (partialActiveJobGiftSummary == null) {
      break missingId;
    }
    // The gift summary's include root was checked for null just above, so its binding is built
    // only from a found view.
    PartialActiveJobGiftSummaryBinding binding_partialActiveJobGiftSummary = PartialActiveJobGiftSummaryBinding.bind(partialActiveJobGiftSummary);

    id = R.id.partial_active_job_summary;
    View partialActiveJobSummary = ViewBindings.findChildViewById(rootView, id);
    if (partialActiveJobSummary == null) {
      break missingId;
    }
    PartialActiveJobSummaryBinding binding_partialActiveJobSummary = PartialActiveJobSummaryBinding.bind(partialActiveJobSummary);

    id = R.id.texview_emergency;
    TextView texviewEmergency = ViewBindings.findChildViewById(rootView, id);
    if (texviewEmergency == null) {
      break missingId;
    }

    id = R.id.togglebutton_online_status;
    StatusButton togglebuttonOnlineStatus = ViewBindings.findChildViewById(rootView, id);
    if (togglebuttonOnlineStatus == null) {
      break missingId;
    }

    // Only reached once all eight lookups succeed; the root must be a ConstraintLayout or this
    // cast throws ClassCastException.
    return new PartialBookingMainBinding((ConstraintLayout) rootView, buttonEmergency, fragmentBookingMap,
        imageviewButtonBookingDrawer, layoutBookingMainActionsContainer,
        binding_partialActiveJobGiftSummary, binding_partialActiveJobSummary, texviewEmergency,
        togglebuttonOnlineStatus);
  }
  // For example, if every view up to the online status toggle is found but that one is not, id is
  // R.id.togglebutton_online_status, and its resource name is appended to the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
