/*
 * Binds the OTP error dialog layout's children to typed fields under a ConstraintLayout root:
 * three buttons, three text views and a plain header view. Instances are produced by bind, either
 * from a caller's existing view or from the inflate overloads after they inflate this layout. bind
 * checks the seven ids in the order written. At the first one that returns null, it abandons the
 * rest and throws a NullPointerException naming it.
 */
package com.brivivo.angkas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.common.R;

public final class FragmentDialogOtpErrorBinding implements ViewBinding {
  /**
   * getRoot returns this same object that was passed to bind, typed as the ConstraintLayout
   * itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorConfirm;

  @NonNull
  public final Button buttonErrorTroubleshoot;

  @NonNull
  public final Button buttonInstantService;

  @NonNull
  public final TextView textviewErrorCode;

  @NonNull
  public final TextView textviewErrorMessage;

  @NonNull
  public final TextView textviewErrorTitle;

  /**
   * Only its existence is checked; as a plain View, any widget type with this id is accepted.
   */
  @NonNull
  public final View viewErrorHeader;

  private FragmentDialogOtpErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonErrorConfirm, @NonNull Button buttonErrorTroubleshoot,
      @NonNull Button buttonInstantService, @NonNull TextView textviewErrorCode,
      @NonNull TextView textviewErrorMessage, @NonNull TextView textviewErrorTitle,
      @NonNull View viewErrorHeader) {
    this.rootView = rootView;
    this.buttonErrorConfirm = buttonErrorConfirm;
    this.buttonErrorTroubleshoot = buttonErrorTroubleshoot;
    this.buttonInstantService = buttonInstantService;
    this.textviewErrorCode = textviewErrorCode;
    this.textviewErrorMessage = textviewErrorMessage;
    this.textviewErrorTitle = textviewErrorTitle;
    this.viewErrorHeader = viewErrorHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOtpErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOtpErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root without attaching it. With
    // attachToParent true, a null parent fails at addView, so that flag needs a parent.
    View root = inflater.inflate(R.layout.fragment_dialog_otp_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOtpErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup runs. This is how the throw below knows which view
    // was missing without a separate variable per view.
    missingId: {
      id = R.id.button_error_confirm;
      Button buttonErrorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorConfirm == null) {
        break missingId;
      }

      id = R.id.button_error_troubleshoot;
      Button buttonErrorTroubleshoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorTroubleshoot == null) {
        break missingId;
      }

      id = R.id.button_instant_service;
      Button buttonInstantService = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstantService == null) {
        break missingId;
      }

      id = R.id.textview_error_code;
      TextView textviewErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewErrorCode == null) {
        break missingId;
      }

      id = R.id.textview_error_message;
      TextView textviewErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewErrorMessage == null) {
        break missingId;
      }

      id = R.id.textview_error_title;
      TextView textviewErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewErrorTitle == null) {
        break missingId;
      }

      id = R.id.view_error_header;
      View viewErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorHeader == null) {
        break missingId;
      }

      return new FragmentDialogOtpErrorBinding((ConstraintLayout) rootView, buttonErrorConfirm,
          buttonErrorTroubleshoot, buttonInstantService, textviewErrorCode, textviewErrorMessage,
          textviewErrorTitle, viewErrorHeader);
    }
    // Example: with the confirm and troubleshoot buttons found but button_instant_service absent,
    // the break leaves id at that value, and the text view lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
