/*
 * Gives typed access to the account-deactivated dialog layout: a confirm button plus a title and a
 * description text view. inflate creates the layout from its resource and passes the root to bind.
 * bind looks up the three children in a fixed order and either builds the instance or throws,
 * naming the first id it could not find. The root and all three references are final and set once
 * in the private constructor.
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

public final class FragmentDialogAccountDeactivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAccountDisabledConfirm;

  @NonNull
  public final TextView textviewAccountDeactivatedDescription;

  @NonNull
  public final TextView textviewAccountDeactivatedTitle;

  private FragmentDialogAccountDeactivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAccountDisabledConfirm,
      @NonNull TextView textviewAccountDeactivatedDescription,
      @NonNull TextView textviewAccountDeactivatedTitle) {
    this.rootView = rootView;
    this.buttonAccountDisabledConfirm = buttonAccountDisabledConfirm;
    this.textviewAccountDeactivatedDescription = textviewAccountDeactivatedDescription;
    this.textviewAccountDeactivatedTitle = textviewAccountDeactivatedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAccountDeactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAccountDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the dialog's root rather than the parent; a
    // given parent still shapes the root's layout params, and attaching by hand below requires
    // that parent be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_account_deactivated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAccountDeactivatedBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // The order here decides which id is reported when several are missing; for example, with
      // the description and the title both absent, the error names
      // textview_account_deactivated_description.
      id = R.id.button_account_disabled_confirm;
      Button buttonAccountDisabledConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountDisabledConfirm == null) {
        break missingId;
      }

      id = R.id.textview_account_deactivated_description;
      TextView textviewAccountDeactivatedDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountDeactivatedDescription == null) {
        break missingId;
      }

      id = R.id.textview_account_deactivated_title;
      TextView textviewAccountDeactivatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountDeactivatedTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentDialogAccountDeactivatedBinding((ConstraintLayout) rootView,
          buttonAccountDisabledConfirm, textviewAccountDeactivatedDescription,
          textviewAccountDeactivatedTitle);
    }
    // id keeps the value from the check that broke out of the block, so the resource name resolved
    // here is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
