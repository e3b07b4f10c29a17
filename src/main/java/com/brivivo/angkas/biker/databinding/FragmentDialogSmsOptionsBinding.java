/*
 * Gives typed access to the fragment_dialog_sms_options layout: a ConstraintLayout root with a
 * confirm button, a RadioGroup and a title text view. inflate creates the tree and delegates to
 * bind, which finds the three children by id and returns a holder only if all are present. A
 * missing child stops binding with a NullPointerException carrying its resource name.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentDialogSmsOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSmsConfirm;

  @NonNull
  public final RadioGroup radiogroupSmsOptions;

  @NonNull
  public final TextView textviewSmsOptionsTitle;

  private FragmentDialogSmsOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSmsConfirm, @NonNull RadioGroup radiogroupSmsOptions,
      @NonNull TextView textviewSmsOptionsTitle) {
    this.rootView = rootView;
    this.buttonSmsConfirm = buttonSmsConfirm;
    this.radiogroupSmsOptions = radiogroupSmsOptions;
    this.textviewSmsOptionsTitle = textviewSmsOptionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSmsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSmsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while inflate still returns the
    // new root, not the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_sms_options, parent, false);
    // If attachToParent is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSmsOptionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The checks run button, radio group, then title. A break on a null result leaves id at that
    // view, so the message names the earliest missing one.
    missingId: {
      id = R.id.button_sms_confirm;
      Button buttonSmsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonSmsConfirm == null) {
        break missingId;
      }

      id = R.id.radiogroup_sms_options;
      RadioGroup radiogroupSmsOptions = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupSmsOptions == null) {
        break missingId;
      }

      id = R.id.textview_sms_options_title;
      TextView textviewSmsOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSmsOptionsTitle == null) {
        break missingId;
      }

      return new FragmentDialogSmsOptionsBinding((ConstraintLayout) rootView, buttonSmsConfirm,
          radiogroupSmsOptions, textviewSmsOptionsTitle);
    }
    // getResourceName yields a package:id/entry string, for example one ending in
    // id/radiogroup_sms_options when the RadioGroup lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
