/*
 * Gives typed access to the cash-out confirmation fragment layout: a confirm button, four text
 * views and an included breakdown section. The breakdown section is exposed as its own
 * PartialCashOutBreakdownBinding rather than as a plain view. inflate produces the layout's root
 * and passes it to bind. bind checks each required id in turn, wraps the included section once its
 * view is found, and either returns a complete instance or throws with the name of the first
 * missing id.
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

public final class FragmentCashOutConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCashOutConfirmation;

  /**
   * A nested binding rather than a view: reach the included section's children through this
   * object, and its top view through its getRoot.
   */
  @NonNull
  public final PartialCashOutBreakdownBinding layoutCashOutConfirmationBreakdown;

  @NonNull
  public final TextView textviewCashOutConfirmationAmount;

  @NonNull
  public final TextView textviewCashOutConfirmationNote;

  @NonNull
  public final TextView textviewCashOutConfirmationPost;

  @NonNull
  public final TextView textviewCashOutConfirmationPre;

  /**
   * Private; bind is the only caller and passes the nested binding it built from the included
   * view.
   */
  private FragmentCashOutConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCashOutConfirmation,
      @NonNull PartialCashOutBreakdownBinding layoutCashOutConfirmationBreakdown,
      @NonNull TextView textviewCashOutConfirmationAmount,
      @NonNull TextView textviewCashOutConfirmationNote,
      @NonNull TextView textviewCashOutConfirmationPost,
      @NonNull TextView textviewCashOutConfirmationPre) {
    this.rootView = rootView;
    this.buttonCashOutConfirmation = buttonCashOutConfirmation;
    this.layoutCashOutConfirmationBreakdown = layoutCashOutConfirmationBreakdown;
    this.textviewCashOutConfirmationAmount = textviewCashOutConfirmationAmount;
    this.textviewCashOutConfirmationNote = textviewCashOutConfirmationNote;
    this.textviewCashOutConfirmationPost = textviewCashOutConfirmationPost;
    this.textviewCashOutConfirmationPre = textviewCashOutConfirmationPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the call returns the new root and not the parent;
    // attaching then happens by hand when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cash_out_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // The order of checks decides which id the error names; with both the button and the amount
      // text missing, the button's id is reported.
      id = R.id.button_cash_out_confirmation;
      Button buttonCashOutConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOutConfirmation == null) {
        break missingId;
      }

      id = R.id.layout_cash_out_confirmation_breakdown;
      View layoutCashOutConfirmationBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashOutConfirmationBreakdown == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; any
      // exception it throws passes straight out of this bind, before the remaining ids are
      // checked.
      PartialCashOutBreakdownBinding binding_layoutCashOutConfirmationBreakdown = PartialCashOutBreakdownBinding.bind(layoutCashOutConfirmationBreakdown);

      id = R.id.textview_cash_out_confirmation_amount;
      TextView textviewCashOutConfirmationAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_note;
      TextView textviewCashOutConfirmationNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationNote == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_post;
      TextView textviewCashOutConfirmationPost = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationPost == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_pre;
      TextView textviewCashOutConfirmationPre = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationPre == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentCashOutConfirmationBinding((ConstraintLayout) rootView,
          buttonCashOutConfirmation, binding_layoutCashOutConfirmationBreakdown,
          textviewCashOutConfirmationAmount, textviewCashOutConfirmationNote,
          textviewCashOutConfirmationPost, textviewCashOutConfirmationPre);
    }
    // id holds the value set just before the failing check, so the message names exactly that
    // view, in the resource's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
