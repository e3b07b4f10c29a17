/*
 * Holds direct references to the child views of the partial_cash_out_balance layout, so callers
 * can fill in the available and pending amounts, currencies, labels and note without repeated id
 * lookups. Both inflate overloads create the view tree and pass its root to bind. bind resolves
 * each required child by id and builds the instance through the private constructor, and it can
 * also be called on a tree inflated elsewhere. Each call produces a new, independent set of
 * references tied to that one tree.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class PartialCashOutBalanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers only position other views, but bind still requires them, so a layout without one
   * fails just as if a TextView were missing.
   */
  @NonNull
  public final Barrier barrierCashOutBalances;

  @NonNull
  public final Barrier barrierCashOutCashoutValues;

  @NonNull
  public final ConstraintLayout layoutCashOutBalanceContainer;

  @NonNull
  public final TextView textviewCashOutAvailableAmount;

  @NonNull
  public final TextView textviewCashOutAvailableAmountLabel;

  @NonNull
  public final TextView textviewCashOutAvailableCurrency;

  @NonNull
  public final TextView textviewCashOutBalanceNote;

  @NonNull
  public final TextView textviewCashOutPendingAmount;

  @NonNull
  public final TextView textviewCashOutPendingAmountLabel;

  @NonNull
  public final TextView textviewCashOutPendingCurrency;

  @NonNull
  public final View viewCashOutDividerValues;

  /**
   * Private so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private PartialCashOutBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCashOutBalances, @NonNull Barrier barrierCashOutCashoutValues,
      @NonNull ConstraintLayout layoutCashOutBalanceContainer,
      @NonNull TextView textviewCashOutAvailableAmount,
      @NonNull TextView textviewCashOutAvailableAmountLabel,
      @NonNull TextView textviewCashOutAvailableCurrency,
      @NonNull TextView textviewCashOutBalanceNote,
      @NonNull TextView textviewCashOutPendingAmount,
      @NonNull TextView textviewCashOutPendingAmountLabel,
      @NonNull TextView textviewCashOutPendingCurrency,
      @NonNull View viewCashOutDividerValues) {
    this.rootView = rootView;
    this.barrierCashOutBalances = barrierCashOutBalances;
    this.barrierCashOutCashoutValues = barrierCashOutCashoutValues;
    this.layoutCashOutBalanceContainer = layoutCashOutBalanceContainer;
    this.textviewCashOutAvailableAmount = textviewCashOutAvailableAmount;
    this.textviewCashOutAvailableAmountLabel = textviewCashOutAvailableAmountLabel;
    this.textviewCashOutAvailableCurrency = textviewCashOutAvailableCurrency;
    this.textviewCashOutBalanceNote = textviewCashOutBalanceNote;
    this.textviewCashOutPendingAmount = textviewCashOutPendingAmount;
    this.textviewCashOutPendingAmountLabel = textviewCashOutPendingAmountLabel;
    this.textviewCashOutPendingCurrency = textviewCashOutPendingCurrency;
    this.viewCashOutDividerValues = viewCashOutDividerValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCashOutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the caller
    // must supply them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCashOutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag is used even when attaching is requested. Passing parent still gives the root
    // layout params that suit that parent, and inflating with true would return the parent rather
    // than the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.partial_cash_out_balance, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven required views in a fixed order and stops at the first one that is absent.
   * Every failed check breaks to the shared error path below, while a full match returns from
   * inside the block.
   */
  @NonNull
  public static PartialCashOutBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_cash_out_balances;
      // findChildViewById searches below rootView and returns null when no view has the id. If a
      // view has the id but a different class, the assignment throws a ClassCastException instead.
      Barrier barrierCashOutBalances = ViewBindings.findChildViewById(rootView, id);
      if (barrierCashOutBalances == null) {
        break missingId;
      }

      id = R.id.barrier_cash_out_cashout_values;
      Barrier barrierCashOutCashoutValues = ViewBindings.findChildViewById(rootView, id);
      if (barrierCashOutCashoutValues == null) {
        break missingId;
      }

      id = R.id.layout_cash_out_balance_container;
      ConstraintLayout layoutCashOutBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashOutBalanceContainer == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_available_amount;
      TextView textviewCashOutAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutAvailableAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_available_amount_label;
      TextView textviewCashOutAvailableAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutAvailableAmountLabel == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_available_currency;
      TextView textviewCashOutAvailableCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutAvailableCurrency == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_balance_note;
      TextView textviewCashOutBalanceNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutBalanceNote == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_pending_amount;
      TextView textviewCashOutPendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutPendingAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_pending_amount_label;
      TextView textviewCashOutPendingAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutPendingAmountLabel == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_pending_currency;
      TextView textviewCashOutPendingCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutPendingCurrency == null) {
        break missingId;
      }

      id = R.id.view_cash_out_divider_values;
      View viewCashOutDividerValues = ViewBindings.findChildViewById(rootView, id);
      if (viewCashOutDividerValues == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is given a root that is not a
      // ConstraintLayout, even when every child was found.
      return new PartialCashOutBalanceBinding((ConstraintLayout) rootView, barrierCashOutBalances,
          barrierCashOutCashoutValues, layoutCashOutBalanceContainer, textviewCashOutAvailableAmount,
          textviewCashOutAvailableAmountLabel, textviewCashOutAvailableCurrency,
          textviewCashOutBalanceNote, textviewCashOutPendingAmount,
          textviewCashOutPendingAmountLabel, textviewCashOutPendingCurrency,
          viewCashOutDividerValues);
    }
    // Reached only through a break, so id still names the lookup that failed. For example, if the
    // first barrier is found but the second is not, id is R.id.barrier_cash_out_cashout_values,
    // and getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
