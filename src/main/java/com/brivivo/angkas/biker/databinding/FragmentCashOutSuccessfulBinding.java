/*
 * Gives typed access to the cash-out success fragment layout: a transaction-history button and an
 * included breakdown section exposed as its own PartialCashOutBreakdownBinding. inflate creates
 * the layout and passes its root to bind. bind finds both required children, wraps the included
 * one, and either returns the instance or throws with the name of the missing id.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentCashOutSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCashOutSuccessfulTransactionHistory;

  /**
   * Holds a binding for the included breakdown layout, not a view; use it to reach that section's
   * children.
   */
  @NonNull
  public final PartialCashOutBreakdownBinding layoutCashOutSuccessfulBreakdown;

  private FragmentCashOutSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCashOutSuccessfulTransactionHistory,
      @NonNull PartialCashOutBreakdownBinding layoutCashOutSuccessfulBreakdown) {
    this.rootView = rootView;
    this.buttonCashOutSuccessfulTransactionHistory = buttonCashOutSuccessfulTransactionHistory;
    this.layoutCashOutSuccessfulBreakdown = layoutCashOutSuccessfulBreakdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the root itself; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_cash_out_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutSuccessfulBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.button_cash_out_successful_transaction_history;
      Button buttonCashOutSuccessfulTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOutSuccessfulTransactionHistory == null) {
        break missingId;
      }

      id = R.id.layout_cash_out_successful_breakdown;
      View layoutCashOutSuccessfulBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashOutSuccessfulBreakdown == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind gets a real view; any exception it
      // throws leaves this method directly.
      PartialCashOutBreakdownBinding binding_layoutCashOutSuccessfulBreakdown = PartialCashOutBreakdownBinding.bind(layoutCashOutSuccessfulBreakdown);

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentCashOutSuccessfulBinding((ConstraintLayout) rootView,
          buttonCashOutSuccessfulTransactionHistory, binding_layoutCashOutSuccessfulBreakdown);
    }
    // With the button missing, id still holds button_cash_out_successful_transaction_history,
    // since the failed lookup is the last assignment; the message then carries that full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
