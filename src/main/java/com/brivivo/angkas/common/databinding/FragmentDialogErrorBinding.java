/*
 * Binds the error dialog layout's seven required children to typed fields, all under a
 * ConstraintLayout root: two buttons, a TextInputEditText, three text views and a plain header
 * view. Each instance is made by bind, reached directly or from the inflate overloads after they
 * inflate that layout. bind looks the children up in the order of its steps and throws a
 * NullPointerException naming the first id that yields null. A layout change that drops or renames
 * any of these ids therefore fails at bind time rather than later at use.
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

import com.google.android.material.textfield.TextInputEditText;
import com.brivivo.angkas.common.R;

public final class FragmentDialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorConfirm;

  @NonNull
  public final Button buttonErrorReport;

  @NonNull
  public final TextInputEditText edittextReportDetails;

  @NonNull
  public final TextView textviewErrorCode;

  @NonNull
  public final TextView textviewErrorMessage;

  @NonNull
  public final TextView textviewErrorTitle;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; only the presence of the
   * id is checked.
   */
  @NonNull
  public final View viewErrorHeader;

  /**
   * Private; its only caller is bind, which passes every argument non-null, so all public fields
   * stay non-null for the life of the object.
   */
  private FragmentDialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonErrorConfirm, @NonNull Button buttonErrorReport,
      @NonNull TextInputEditText edittextReportDetails, @NonNull TextView textviewErrorCode,
      @NonNull TextView textviewErrorMessage, @NonNull TextView textviewErrorTitle,
      @NonNull View viewErrorHeader) {
    this.rootView = rootView;
    this.buttonErrorConfirm = buttonErrorConfirm;
    this.buttonErrorReport = buttonErrorReport;
    this.edittextReportDetails = edittextReportDetails;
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
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; adding getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_error_confirm;
      Button buttonErrorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorConfirm == null) {
        break missingId;
      }

      id = R.id.button_error_report;
      Button buttonErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.edittext_report_details;
      // The generic lookup is cast to the variable's type, so a view with this id that is not a
      // TextInputEditText fails with a ClassCastException rather than yielding null.
      TextInputEditText edittextReportDetails = ViewBindings.findChildViewById(rootView, id);
      if (edittextReportDetails == null) {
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

      return new FragmentDialogErrorBinding((ConstraintLayout) rootView, buttonErrorConfirm,
          buttonErrorReport, edittextReportDetails, textviewErrorCode, textviewErrorMessage,
          textviewErrorTitle, viewErrorHeader);
    }
    // When every lookup passes, the return above exits first, so this line runs only after a
    // break. id then names the failing view, e.g. R.id.textview_error_code when both buttons and
    // the edit text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
