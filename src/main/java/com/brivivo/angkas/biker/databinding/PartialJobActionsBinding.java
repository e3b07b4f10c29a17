/*
 * Binds the views of the partial_job_actions layout to typed fields, so callers can reach the job
 * action buttons, icons, swipe controls and labels without looking them up one by one. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by id in a fixed order and only then calls the private constructor. A binding therefore
 * exists only when all ten children were found, and its final fields never change after that.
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
import com.brivivo.angkas.biker.widgets.SwipeButton;

/**
 * Implements ViewBinding so that code written against that interface can get the layout root
 * through getRoot.
 */
public final class PartialJobActionsBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so a layout whose top element is another
   * type fails there with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonJobActionConfirmAtPickUp;

  @NonNull
  public final Button buttonJobActionItemsChecked;

  @NonNull
  public final ImageView imageviewButtonJobActionCall;

  @NonNull
  public final ImageView imageviewButtonJobActionCancel;

  @NonNull
  public final ImageView imageviewButtonJobActionSms;

  @NonNull
  public final SwipeButton swipeButtonJobAction;

  @NonNull
  public final SwipeButton swipeButtonJobActionInputAmount;

  @NonNull
  public final TextView textviewJobActionCallLabel;

  @NonNull
  public final TextView textviewJobActionCancelLabel;

  @NonNull
  public final TextView textviewJobActionSmsLabel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PartialJobActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonJobActionConfirmAtPickUp, @NonNull Button buttonJobActionItemsChecked,
      @NonNull ImageView imageviewButtonJobActionCall,
      @NonNull ImageView imageviewButtonJobActionCancel,
      @NonNull ImageView imageviewButtonJobActionSms, @NonNull SwipeButton swipeButtonJobAction,
      @NonNull SwipeButton swipeButtonJobActionInputAmount,
      @NonNull TextView textviewJobActionCallLabel, @NonNull TextView textviewJobActionCancelLabel,
      @NonNull TextView textviewJobActionSmsLabel) {
    this.rootView = rootView;
    this.buttonJobActionConfirmAtPickUp = buttonJobActionConfirmAtPickUp;
    this.buttonJobActionItemsChecked = buttonJobActionItemsChecked;
    this.imageviewButtonJobActionCall = imageviewButtonJobActionCall;
    this.imageviewButtonJobActionCancel = imageviewButtonJobActionCancel;
    this.imageviewButtonJobActionSms = imageviewButtonJobActionSms;
    this.swipeButtonJobAction = swipeButtonJobAction;
    this.swipeButtonJobActionInputAmount = swipeButtonJobActionInputAmount;
    this.textviewJobActionCallLabel = textviewJobActionCallLabel;
    this.textviewJobActionCancelLabel = textviewJobActionCancelLabel;
    this.textviewJobActionSmsLabel = textviewJobActionSmsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialJobActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialJobActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.partial_job_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws when any required child is missing, so inflate either returns a complete binding
    // or throws.
    return bind(root);
  }

  @NonNull
  public static PartialJobActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup skip the constructor call and fall through to the
    // error path with id still holding the failing resource.
    missingId: {
      id = R.id.button_job_action_confirm_at_pick_up;
      // findChildViewById gives null when no view with this id is found under the root, and the
      // local type must match the view actually declared in the layout.
      Button buttonJobActionConfirmAtPickUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobActionConfirmAtPickUp == null) {
        break missingId;
      }

      id = R.id.button_job_action_items_checked;
      Button buttonJobActionItemsChecked = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobActionItemsChecked == null) {
        break missingId;
      }

      id = R.id.imageview_button_job_action_call;
      ImageView imageviewButtonJobActionCall = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonJobActionCall == null) {
        break missingId;
      }

      id = R.id.imageview_button_job_action_cancel;
      ImageView imageviewButtonJobActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonJobActionCancel == null) {
        break missingId;
      }

      id = R.id.imageview_button_job_action_sms;
      ImageView imageviewButtonJobActionSms = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonJobActionSms == null) {
        break missingId;
      }

      id = R.id.swipe_button_job_action;
      SwipeButton swipeButtonJobAction = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonJobAction == null) {
        break missingId;
      }

      id = R.id.swipe_button_job_action_input_amount;
      SwipeButton swipeButtonJobActionInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonJobActionInputAmount == null) {
        break missingId;
      }

      id = R.id.textview_job_action_call_label;
      TextView textviewJobActionCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewJobActionCallLabel == null) {
        break missingId;
      }

      id = R.id.textview_job_action_cancel_label;
      TextView textviewJobActionCancelLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewJobActionCancelLabel == null) {
        break missingId;
      }

      id = R.id.textview_job_action_sms_label;
      TextView textviewJobActionSmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewJobActionSmsLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new PartialJobActionsBinding((ConstraintLayout) rootView,
          buttonJobActionConfirmAtPickUp, buttonJobActionItemsChecked, imageviewButtonJobActionCall,
          imageviewButtonJobActionCancel, imageviewButtonJobActionSms, swipeButtonJobAction,
          swipeButtonJobActionInputAmount, textviewJobActionCallLabel, textviewJobActionCancelLabel,
          textviewJobActionSmsLabel);
    }
    // Only the first missing view is reported. For example, if both the cancel image and the SMS
    // label are absent, the cancel image is checked first, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure with the readable resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
