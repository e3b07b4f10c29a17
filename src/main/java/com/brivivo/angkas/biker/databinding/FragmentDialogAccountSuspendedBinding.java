/*
 * Gives typed access to the account-suspended dialog layout: a call button, a confirm button, and
 * title and description text views. inflate creates the layout and hands the root to bind. bind
 * checks the four children in a fixed order and either returns an instance holding all of them or
 * throws with the name of the first missing id. Each field is final and set only by the private
 * constructor, so an instance stays bound to the one view tree it was built from.
 */
package com.brivivo.angkas.biker.databinding;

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

import com.brivivo.angkas.biker.R;

public final class FragmentDialogAccountSuspendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two separate buttons in this layout; each has its own id and field, so a click handler
   * set on one does not apply to the other.
   */
  @NonNull
  public final Button buttonAccountSuspendedCall;

  @NonNull
  public final Button buttonAccountSuspendedConfirm;

  @NonNull
  public final TextView textviewAccountSuspendedDescription;

  @NonNull
  public final TextView textviewAccountSuspendedTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentDialogAccountSuspendedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccountSuspendedCall, @NonNull Button buttonAccountSuspendedConfirm,
      @NonNull TextView textviewAccountSuspendedDescription,
      @NonNull TextView textviewAccountSuspendedTitle) {
    this.rootView = rootView;
    this.buttonAccountSuspendedCall = buttonAccountSuspendedCall;
    this.buttonAccountSuspendedConfirm = buttonAccountSuspendedConfirm;
    this.textviewAccountSuspendedDescription = textviewAccountSuspendedDescription;
    this.textviewAccountSuspendedTitle = textviewAccountSuspendedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root; attachToParent
    // true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_dialog_account_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAccountSuspendedBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in this order; with both buttons missing, the error names
      // button_account_suspended_call because it is checked first.
      id = R.id.button_account_suspended_call;
      Button buttonAccountSuspendedCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountSuspendedCall == null) {
        break missingId;
      }

      id = R.id.button_account_suspended_confirm;
      Button buttonAccountSuspendedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountSuspendedConfirm == null) {
        break missingId;
      }

      id = R.id.textview_account_suspended_description;
      TextView textviewAccountSuspendedDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountSuspendedDescription == null) {
        break missingId;
      }

      id = R.id.textview_account_suspended_title;
      TextView textviewAccountSuspendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountSuspendedTitle == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new FragmentDialogAccountSuspendedBinding((ConstraintLayout) rootView,
          buttonAccountSuspendedCall, buttonAccountSuspendedConfirm,
          textviewAccountSuspendedDescription, textviewAccountSuspendedTitle);
    }
    // id holds the last id assigned before the break, so the name resolved here, in
    // package:type/entry form, is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
