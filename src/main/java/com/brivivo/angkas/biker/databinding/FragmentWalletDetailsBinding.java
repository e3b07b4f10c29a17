/*
 * Holds direct references to the views of the fragment_wallet_details layout, whose root is a
 * ScrollView. inflate builds the layout without attaching it, adds it to the parent when asked,
 * then calls bind. bind looks up six children by id in order and throws with the resource name of
 * the first one missing. One of the six is an included layout: bind hands the found view to
 * PartialCashOutBalanceBinding.bind and stores that nested binding, so callers reach its inner
 * views through layoutWalletCashOutBalance.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonWalletCashOut;

  @NonNull
  public final Button buttonWalletTopUp;

  @NonNull
  public final Button buttonWalletTransactionsHistory;

  /**
   * Holds a binding object rather than a View, so the included layout's children are reached as
   * fields of this object.
   */
  @NonNull
  public final PartialCashOutBalanceBinding layoutWalletCashOutBalance;

  @NonNull
  public final TextView textviewWalletBalance;

  @NonNull
  public final TextView textviewWalletBalanceNote;

  private FragmentWalletDetailsBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonWalletCashOut, @NonNull Button buttonWalletTopUp,
      @NonNull Button buttonWalletTransactionsHistory,
      @NonNull PartialCashOutBalanceBinding layoutWalletCashOutBalance,
      @NonNull TextView textviewWalletBalance, @NonNull TextView textviewWalletBalanceNote) {
    this.rootView = rootView;
    this.buttonWalletCashOut = buttonWalletCashOut;
    this.buttonWalletTopUp = buttonWalletTopUp;
    this.buttonWalletTransactionsHistory = buttonWalletTransactionsHistory;
    this.layoutWalletCashOutBalance = layoutWalletCashOutBalance;
    this.textviewWalletBalance = textviewWalletBalance;
    this.textviewWalletBalanceNote = textviewWalletBalanceNote;
  }

  /**
   * Returns the ScrollView root; because of bind's cast, the inflated layout's root must be a
   * ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_details, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The id assigned before each lookup is what the error reports. If button_wallet_top_up is
    // absent, for instance, the block exits with that id and the cash-out balance and text lookups
    // are skipped.
    missingId: {
      id = R.id.button_wallet_cash_out;
      Button buttonWalletCashOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalletCashOut == null) {
        break missingId;
      }

      id = R.id.button_wallet_top_up;
      Button buttonWalletTopUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalletTopUp == null) {
        break missingId;
      }

      id = R.id.button_wallet_transactions_history;
      Button buttonWalletTransactionsHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonWalletTransactionsHistory == null) {
        break missingId;
      }

      id = R.id.layout_wallet_cash_out_balance;
      // Found as a plain View because only its id is used here; the nested binding below handles
      // its contents.
      View layoutWalletCashOutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletCashOutBalance == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown by the nested bind comes ahead of a
      // missing textview_wallet_balance error.
      PartialCashOutBalanceBinding binding_layoutWalletCashOutBalance = PartialCashOutBalanceBinding.bind(layoutWalletCashOutBalance);

      id = R.id.textview_wallet_balance;
      TextView textviewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalance == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_note;
      TextView textviewWalletBalanceNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceNote == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the nested binding, not the raw included view,
      // is what gets stored.
      return new FragmentWalletDetailsBinding((ScrollView) rootView, buttonWalletCashOut,
          buttonWalletTopUp, buttonWalletTransactionsHistory, binding_layoutWalletCashOutBalance,
          textviewWalletBalance, textviewWalletBalanceNote);
    }
    // Converts the numeric id to its full resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
