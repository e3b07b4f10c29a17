/*
 * Binds the cancel-job dialog layout: a radio group of reasons, two text inputs, a passenger
 * no-show warning block, a title, and confirm and return buttons. Either inflate overload inflates
 * the layout and hands its root to bind. bind looks up fifteen children by id in a fixed order and
 * passes them, with the root, to the private constructor. The first absent child stops the lookups
 * and raises an exception naming its id. The root must be a LinearLayout.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.common.widgets.HintlessTextInputLayout;

/** Binding for {@code fragment_dialog_cancel_job}. */
public final class FragmentDialogCancelJobBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private, so callers reach it only through getRoot as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancelJobConfirm;

  @NonNull
  public final Button buttonCancelJobReturn;

  @NonNull
  public final TextInputEditText edittextCancelJobSpecifiedReason;

  @NonNull
  public final TextInputEditText edittextCancelJobViolationReason;

  @NonNull
  public final ImageView imageviewCancelJobReasonPassengerNoShowWarning;

  @NonNull
  public final ConstraintLayout layoutCancelJobReasonPassengerNoShowWarning;

  @NonNull
  public final RadioButton radiobuttonCancelReasonOthers;

  @NonNull
  public final RadioButton radiobuttonCancelReasonPassengerNoShow;

  @NonNull
  public final RadioButton radiobuttonCancelReasonViolation;

  /**
   * The binding keeps no selection state of its own; callers read which reason is checked from
   * this group and the three radio buttons above.
   */
  @NonNull
  public final RadioGroup radiogroupCancelReasons;

  /**
   * This field has a widget type from the app's common module. The view found under this id must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HintlessTextInputLayout textinputlayoutCancelJobSpecifiedReason;

  @NonNull
  public final HintlessTextInputLayout textinputlayoutCancelJobViolationReason;

  @NonNull
  public final TextView textviewCancelJobReasonPassengerNoShowWarningDesc;

  @NonNull
  public final TextView textviewCancelJobReasonPassengerNoShowWarningTitle;

  @NonNull
  public final TextView textviewCancelJobTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDialogCancelJobBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancelJobConfirm, @NonNull Button buttonCancelJobReturn,
      @NonNull TextInputEditText edittextCancelJobSpecifiedReason,
      @NonNull TextInputEditText edittextCancelJobViolationReason,
      @NonNull ImageView imageviewCancelJobReasonPassengerNoShowWarning,
      @NonNull ConstraintLayout layoutCancelJobReasonPassengerNoShowWarning,
      @NonNull RadioButton radiobuttonCancelReasonOthers,
      @NonNull RadioButton radiobuttonCancelReasonPassengerNoShow,
      @NonNull RadioButton radiobuttonCancelReasonViolation,
      @NonNull RadioGroup radiogroupCancelReasons,
      @NonNull HintlessTextInputLayout textinputlayoutCancelJobSpecifiedReason,
      @NonNull HintlessTextInputLayout textinputlayoutCancelJobViolationReason,
      @NonNull TextView textviewCancelJobReasonPassengerNoShowWarningDesc,
      @NonNull TextView textviewCancelJobReasonPassengerNoShowWarningTitle,
      @NonNull TextView textviewCancelJobTitle) {
    this.rootView = rootView;
    this.buttonCancelJobConfirm = buttonCancelJobConfirm;
    this.buttonCancelJobReturn = buttonCancelJobReturn;
    this.edittextCancelJobSpecifiedReason = edittextCancelJobSpecifiedReason;
    this.edittextCancelJobViolationReason = edittextCancelJobViolationReason;
    this.imageviewCancelJobReasonPassengerNoShowWarning = imageviewCancelJobReasonPassengerNoShowWarning;
    this.layoutCancelJobReasonPassengerNoShowWarning = layoutCancelJobReasonPassengerNoShowWarning;
    this.radiobuttonCancelReasonOthers = radiobuttonCancelReasonOthers;
    this.radiobuttonCancelReasonPassengerNoShow = radiobuttonCancelReasonPassengerNoShow;
    this.radiobuttonCancelReasonViolation = radiobuttonCancelReasonViolation;
    this.radiogroupCancelReasons = radiogroupCancelReasons;
    this.textinputlayoutCancelJobSpecifiedReason = textinputlayoutCancelJobSpecifiedReason;
    this.textinputlayoutCancelJobViolationReason = textinputlayoutCancelJobViolationReason;
    this.textviewCancelJobReasonPassengerNoShowWarningDesc = textviewCancelJobReasonPassengerNoShowWarningDesc;
    this.textviewCancelJobReasonPassengerNoShowWarningTitle = textviewCancelJobReasonPassengerNoShowWarningTitle;
    this.textviewCancelJobTitle = textviewCancelJobTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCancelJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCancelJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, but it still uses parent, when one is given, to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_cancel_job, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCancelJobBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // In this labeled block, each lookup first records its id in id and then searches under
    // rootView. A null result breaks out to the exception below. Order only affects the message:
    // if both warning text views are absent, the description id is reported because it is checked
    // first.
    missingId: {
      id = R.id.button_cancel_job_confirm;
      Button buttonCancelJobConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelJobConfirm == null) {
        break missingId;
      }

      id = R.id.button_cancel_job_return;
      Button buttonCancelJobReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelJobReturn == null) {
        break missingId;
      }

      id = R.id.edittext_cancel_job_specified_reason;
      TextInputEditText edittextCancelJobSpecifiedReason = ViewBindings.findChildViewById(rootView, id);
      if (edittextCancelJobSpecifiedReason == null) {
        break missingId;
      }

      id = R.id.edittext_cancel_job_violation_reason;
      TextInputEditText edittextCancelJobViolationReason = ViewBindings.findChildViewById(rootView, id);
      if (edittextCancelJobViolationReason == null) {
        break missingId;
      }

      // The no-show warning image, its container and its two text views are all required. The
      // layout must contain them even when the warning is not shown.
      id = R.id.imageview_cancel_job_reason_passenger_no_show_warning;
      ImageView imageviewCancelJobReasonPassengerNoShowWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCancelJobReasonPassengerNoShowWarning == null) {
        break missingId;
      }

      id = R.id.layout_cancel_job_reason_passenger_no_show_warning;
      ConstraintLayout layoutCancelJobReasonPassengerNoShowWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelJobReasonPassengerNoShowWarning == null) {
        break missingId;
      }

      id = R.id.radiobutton_cancel_reason_others;
      RadioButton radiobuttonCancelReasonOthers = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonCancelReasonOthers == null) {
        break missingId;
      }

      id = R.id.radiobutton_cancel_reason_passenger_no_show;
      RadioButton radiobuttonCancelReasonPassengerNoShow = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonCancelReasonPassengerNoShow == null) {
        break missingId;
      }

      id = R.id.radiobutton_cancel_reason_violation;
      RadioButton radiobuttonCancelReasonViolation = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonCancelReasonViolation == null) {
        break missingId;
      }

      // The group is looked up after its buttons. Each lookup searches the whole tree under
      // rootView, so whether the buttons sit inside the group does not affect binding.
      id = R.id.radiogroup_cancel_reasons;
      RadioGroup radiogroupCancelReasons = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupCancelReasons == null) {
        break missingId;
      }

      id = R.id.textinputlayout_cancel_job_specified_reason;
      HintlessTextInputLayout textinputlayoutCancelJobSpecifiedReason = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutCancelJobSpecifiedReason == null) {
        break missingId;
      }

      id = R.id.textinputlayout_cancel_job_violation_reason;
      HintlessTextInputLayout textinputlayoutCancelJobViolationReason = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutCancelJobViolationReason == null) {
        break missingId;
      }

      id = R.id.textview_cancel_job_reason_passenger_no_show_warning_desc;
      TextView textviewCancelJobReasonPassengerNoShowWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelJobReasonPassengerNoShowWarningDesc == null) {
        break missingId;
      }

      id = R.id.textview_cancel_job_reason_passenger_no_show_warning_title;
      TextView textviewCancelJobReasonPassengerNoShowWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelJobReasonPassengerNoShowWarningTitle == null) {
        break missingId;
      }

      id = R.id.textview_cancel_job_title;
      TextView textviewCancelJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelJobTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException, but
      // only after all fifteen lookups have passed.
      return new FragmentDialogCancelJobBinding((LinearLayout) rootView, buttonCancelJobConfirm,
          buttonCancelJobReturn, edittextCancelJobSpecifiedReason,
          edittextCancelJobViolationReason, imageviewCancelJobReasonPassengerNoShowWarning,
          layoutCancelJobReasonPassengerNoShowWarning, radiobuttonCancelReasonOthers,
          radiobuttonCancelReasonPassengerNoShow, radiobuttonCancelReasonViolation,
          radiogroupCancelReasons, textinputlayoutCancelJobSpecifiedReason,
          textinputlayoutCancelJobViolationReason, textviewCancelJobReasonPassengerNoShowWarningDesc,
          textviewCancelJobReasonPassengerNoShowWarningTitle, textviewCancelJobTitle);
    }
    // Reached only through a break. getResourceName yields the package:type/name form, so the
    // message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
