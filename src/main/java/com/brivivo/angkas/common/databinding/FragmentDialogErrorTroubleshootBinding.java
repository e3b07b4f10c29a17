/*
 * Binds the troubleshooting error dialog layout to typed fields under a ConstraintLayout root: one
 * button, two LinearLayout groups, four text views and a plain header view. bind is the single
 * place instances come from; the inflate overloads inflate this layout and pass its root to it.
 * The eight lookups run in a fixed order, and the first id not found stops the rest. That id's
 * resource name is carried in the resulting NullPointerException. The object only keeps the
 * references and sets no text or visibility.
 */
package com.brivivo.angkas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.common.R;

public final class FragmentDialogErrorTroubleshootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonErrorConfirm;

  @NonNull
  public final LinearLayout layoutExistingUser;

  /**
   * Both layout groups are required by bind, so removing either id from the layout makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout layoutNewUser;

  @NonNull
  public final TextView textviewBecomeBiker;

  @NonNull
  public final TextView textviewErrorMessage;

  @NonNull
  public final TextView textviewErrorTitle;

  @NonNull
  public final TextView textviewTroubleshootingTips;

  @NonNull
  public final View viewErrorHeader;

  /**
   * The argument order matches the lookup order in bind, which builds the instance only once all
   * eight views are non-null.
   */
  private FragmentDialogErrorTroubleshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonErrorConfirm, @NonNull LinearLayout layoutExistingUser,
      @NonNull LinearLayout layoutNewUser, @NonNull TextView textviewBecomeBiker,
      @NonNull TextView textviewErrorMessage, @NonNull TextView textviewErrorTitle,
      @NonNull TextView textviewTroubleshootingTips, @NonNull View viewErrorHeader) {
    this.rootView = rootView;
    this.buttonErrorConfirm = buttonErrorConfirm;
    this.layoutExistingUser = layoutExistingUser;
    this.layoutNewUser = layoutNewUser;
    this.textviewBecomeBiker = textviewBecomeBiker;
    this.textviewErrorMessage = textviewErrorMessage;
    this.textviewErrorTitle = textviewErrorTitle;
    this.textviewTroubleshootingTips = textviewTroubleshootingTips;
    this.viewErrorHeader = viewErrorHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogErrorTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogErrorTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by addView
    // afterwards, so the method still returns the binding for the inflated root and not for the
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_error_troubleshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogErrorTroubleshootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_error_confirm;
      Button buttonErrorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorConfirm == null) {
        break missingId;
      }

      id = R.id.layout_existing_user;
      LinearLayout layoutExistingUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutExistingUser == null) {
        break missingId;
      }

      id = R.id.layout_new_user;
      LinearLayout layoutNewUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewUser == null) {
        break missingId;
      }

      id = R.id.textview_become_biker;
      TextView textviewBecomeBiker = ViewBindings.findChildViewById(rootView, id);
      if (textviewBecomeBiker == null) {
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

      id = R.id.textview_troubleshooting_tips;
      TextView textviewTroubleshootingTips = ViewBindings.findChildViewById(rootView, id);
      if (textviewTroubleshootingTips == null) {
        break missingId;
      }

      id = R.id.view_error_header;
      View viewErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorHeader == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check. If the root is another type, it throws a
      // ClassCastException, not the NullPointerException below.
      return new FragmentDialogErrorTroubleshootBinding((ConstraintLayout) rootView,
          buttonErrorConfirm, layoutExistingUser, layoutNewUser, textviewBecomeBiker,
          textviewErrorMessage, textviewErrorTitle, textviewTroubleshootingTips, viewErrorHeader);
    }
    // For instance, if only textview_troubleshooting_tips is absent, id equals
    // R.id.textview_troubleshooting_tips at the break, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
