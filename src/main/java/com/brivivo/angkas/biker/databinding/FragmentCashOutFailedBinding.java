/*
 * Gives typed access to the cash-out failure fragment layout: a button and four text views.
 * inflate creates the layout and hands its root to bind. bind looks up each id in a fixed order
 * and either builds the instance from all five views or throws with the name of the first missing
 * one. The fields are final, so each instance stays tied to the view tree it was built from.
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

/**
 * Only bind can create instances, because the constructor is private; bind passes it views that
 * are already checked to be non-null.
 */
public final class FragmentCashOutFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCashOutFailedWallet;

  @NonNull
  public final TextView textviewCashOutFailedAmount;

  @NonNull
  public final TextView textviewCashOutFailedHeader;

  @NonNull
  public final TextView textviewCashOutFailedNextSteps;

  @NonNull
  public final TextView textviewCashOutFailedNextStepsHeader;

  private FragmentCashOutFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCashOutFailedWallet,
      @NonNull TextView textviewCashOutFailedAmount,
      @NonNull TextView textviewCashOutFailedHeader,
      @NonNull TextView textviewCashOutFailedNextSteps,
      @NonNull TextView textviewCashOutFailedNextStepsHeader) {
    this.rootView = rootView;
    this.buttonCashOutFailedWallet = buttonCashOutFailedWallet;
    this.textviewCashOutFailedAmount = textviewCashOutFailedAmount;
    this.textviewCashOutFailedHeader = textviewCashOutFailedHeader;
    this.textviewCashOutFailedNextSteps = textviewCashOutFailedNextSteps;
    this.textviewCashOutFailedNextStepsHeader = textviewCashOutFailedNextStepsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the new root; passing parent still
    // lets the root receive that parent's layout params, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cash_out_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutFailedBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // Checks run in this order; if both the header and the next-steps text are missing, the
      // error names textview_cash_out_failed_header, the earlier of the two.
      id = R.id.button_cash_out_failed_wallet;
      Button buttonCashOutFailedWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOutFailedWallet == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_failed_amount;
      TextView textviewCashOutFailedAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutFailedAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_failed_header;
      TextView textviewCashOutFailedHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutFailedHeader == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_failed_next_steps;
      TextView textviewCashOutFailedNextSteps = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutFailedNextSteps == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_failed_next_steps_header;
      TextView textviewCashOutFailedNextStepsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutFailedNextStepsHeader == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; rootView must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentCashOutFailedBinding((ConstraintLayout) rootView,
          buttonCashOutFailedWallet, textviewCashOutFailedAmount, textviewCashOutFailedHeader,
          textviewCashOutFailedNextSteps, textviewCashOutFailedNextStepsHeader);
    }
    // The last value assigned to id is the one whose lookup failed, so resolving it yields that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException right away, keeping the @NonNull fields
    // free of nulls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
