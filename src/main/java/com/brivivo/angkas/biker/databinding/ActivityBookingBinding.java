/*
 * Builds typed references to the booking screen's views, either by inflating its layout or by
 * binding a root that is already inflated. Both inflate overloads end in bind. Bind looks up each
 * required child by id, wraps each included layout in its own binding and hands everything to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the missing
 * resource rather than returning a partly filled binding. An instance holds nothing but these
 * final references.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Typed handles for activity_booking. The activityBooking field is the root drawer itself; the
 * included layouts are held as their own bindings.
 */
public final class ActivityBookingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same DrawerLayout object here and to activityBooking.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout activityBooking;

  @NonNull
  public final CoordinatorLayout coordinatorSnackbarContainer;

  @NonNull
  public final ImageView imageviewButtonDashboardNavigate;

  @NonNull
  public final LinearLayout layoutMapActionButtonsContainer;

  /**
   * Each included layout's binding is built by that binding's own bind, called on the view found
   * under the include's id in this layout.
   */
  @NonNull
  public final PartialBookingDrawerBinding partialBookingDrawer;

  @NonNull
  public final PartialBookingMainBinding partialBookingMain;

  @NonNull
  public final PartialBookingDashboardBinding partialDashboardBottomSheet;

  @NonNull
  public final PartialJobActionsBinding partialJobActionsBottomSheet;

  @NonNull
  public final PartialBookingJobDetailsBinding partialJobDetailsBottomSheet;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityBookingBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityBooking,
      @NonNull CoordinatorLayout coordinatorSnackbarContainer,
      @NonNull ImageView imageviewButtonDashboardNavigate,
      @NonNull LinearLayout layoutMapActionButtonsContainer,
      @NonNull PartialBookingDrawerBinding partialBookingDrawer,
      @NonNull PartialBookingMainBinding partialBookingMain,
      @NonNull PartialBookingDashboardBinding partialDashboardBottomSheet,
      @NonNull PartialJobActionsBinding partialJobActionsBottomSheet,
      @NonNull PartialBookingJobDetailsBinding partialJobDetailsBottomSheet) {
    this.rootView = rootView;
    this.activityBooking = activityBooking;
    this.coordinatorSnackbarContainer = coordinatorSnackbarContainer;
    this.imageviewButtonDashboardNavigate = imageviewButtonDashboardNavigate;
    this.layoutMapActionButtonsContainer = layoutMapActionButtonsContainer;
    this.partialBookingDrawer = partialBookingDrawer;
    this.partialBookingMain = partialBookingMain;
    this.partialDashboardBottomSheet = partialDashboardBottomSheet;
    this.partialJobActionsBottomSheet = partialJobActionsBottomSheet;
    this.partialJobDetailsBottomSheet = partialJobDetailsBottomSheet;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false and then attaches by hand, so root is the
    // layout's own root view and not the parent, while a non-null parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_booking, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails. The Nullable parent
    // holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view breaks out with its id.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a DrawerLayout fails here
      // with ClassCastException before any id check.
      DrawerLayout activityBooking = (DrawerLayout) rootView;

      id = R.id.coordinator_snackbar_container;
      // The search covers the descendants of rootView by id, and null means no such view is in
      // this tree.
      CoordinatorLayout coordinatorSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorSnackbarContainer == null) {
        break missingId;
      }

      id = R.id.imageview_button_dashboard_navigate;
      ImageView imageviewButtonDashboardNavigate = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonDashboardNavigate == null) {
        break missingId;
      }

      id = R.id.layout_map_action_buttons_container;
      LinearLayout layoutMapActionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapActionButtonsContainer == null) {
        break missingId;
      }

      id = R.id.partial_booking_drawer;
      View partialBookingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (partialBookingDrawer == null) {
        break missingId;
      }
      // A child binding is made only once its view is known to exist, so a missing include never
      // reaches a nested bind.
      PartialBookingDrawerBinding binding_partialBookingDrawer = PartialBookingDrawerBinding.bind(partialBookingDrawer);

      id = R.id.partial_booking_main;
      View partialBookingMain = ViewBindings.findChildViewById(rootView, id);
      if (partialBookingMain == null) {
        break missingId;
      }
      PartialBookingMainBinding binding_partialBookingMain = PartialBookingMainBinding.bind(partialBookingMain);

      id = R.id.partial_dashboard_bottom_sheet;
      View partialDashboardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (partialDashboardBottomSheet == null) {
        break missingId;
      }
      PartialBookingDashboardBinding binding_partialDashboardBottomSheet = PartialBookingDashboardBinding.bind(partialDashboardBottomSheet);

      id = R.id.partial_job_actions_bottom_sheet;
      View partialJobActionsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (partialJobActionsBottomSheet == null) {
        break missingId;
      }
      PartialJobActionsBinding binding_partialJobActionsBottomSheet = PartialJobActionsBinding.bind(partialJobActionsBottomSheet);

      id = R.id.partial_job_details_bottom_sheet;
      View partialJobDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (partialJobDetailsBottomSheet == null) {
        break missingId;
      }
      PartialBookingJobDetailsBinding binding_partialJobDetailsBottomSheet = PartialBookingJobDetailsBinding.bind(partialJobDetailsBottomSheet);

      // rootView is passed twice because the root and the activityBooking field are the same
      // drawer.
      return new ActivityBookingBinding((DrawerLayout) rootView, activityBooking,
          coordinatorSnackbarContainer, imageviewButtonDashboardNavigate,
          layoutMapActionButtonsContainer, binding_partialBookingDrawer, binding_partialBookingMain,
          binding_partialDashboardBottomSheet, binding_partialJobActionsBottomSheet,
          binding_partialJobDetailsBottomSheet);
    }
    // The id still holds the failed lookup. For example, if partial_booking_main is absent, id is
    // R.id.partial_booking_main, and getResourceName returns its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
