/*
 * Binds the wallet balance info dialog's views to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each of the twelve child views by id in a fixed order and throws on the
 * first one it cannot find. bind can also be called directly on a tree inflated elsewhere. The
 * resulting object holds the root ConstraintLayout and every child reference, all set once in the
 * constructor and never reassigned.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentDialogWalletBalanceInfoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reachable only through getRoot, so callers attach or show
   * the whole tree through that one accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views and draws nothing itself, but bind still requires it to
   * be present or it throws.
   */
  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final TextView textviewWalletBalanceInfoAmountHeader;

  @NonNull
  public final TextView textviewWalletBalanceInfoDescriptionHeader;

  /**
   * Each amount and label is a separate TextView found by its own id, so both must exist in the
   * layout; having one of them does not satisfy the other's lookup.
   */
  @NonNull
  public final TextView textviewWalletBalanceInfoFraudClawbackAmount;

  @NonNull
  public final TextView textviewWalletBalanceInfoFraudClawbackLabel;

  @NonNull
  public final TextView textviewWalletBalanceInfoInstallmentDeductionAmount;

  @NonNull
  public final TextView textviewWalletBalanceInfoInstallmentDeductionLabel;

  @NonNull
  public final TextView textviewWalletBalanceInfoMinimumBalanceAmount;

  @NonNull
  public final TextView textviewWalletBalanceInfoMinimumBalanceLabel;

  @NonNull
  public final TextView textviewWalletBalanceInfoTitle;

  @NonNull
  public final TextView textviewWalletBalanceInfoTotal;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewWalletBalanceInfoDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentDialogWalletBalanceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalCenter,
      @NonNull TextView textviewWalletBalanceInfoAmountHeader,
      @NonNull TextView textviewWalletBalanceInfoDescriptionHeader,
      @NonNull TextView textviewWalletBalanceInfoFraudClawbackAmount,
      @NonNull TextView textviewWalletBalanceInfoFraudClawbackLabel,
      @NonNull TextView textviewWalletBalanceInfoInstallmentDeductionAmount,
      @NonNull TextView textviewWalletBalanceInfoInstallmentDeductionLabel,
      @NonNull TextView textviewWalletBalanceInfoMinimumBalanceAmount,
      @NonNull TextView textviewWalletBalanceInfoMinimumBalanceLabel,
      @NonNull TextView textviewWalletBalanceInfoTitle, @NonNull TextView textviewWalletBalanceInfoTotal,
      @NonNull View viewWalletBalanceInfoDivider) {
    this.rootView = rootView;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.textviewWalletBalanceInfoAmountHeader = textviewWalletBalanceInfoAmountHeader;
    this.textviewWalletBalanceInfoDescriptionHeader = textviewWalletBalanceInfoDescriptionHeader;
    this.textviewWalletBalanceInfoFraudClawbackAmount = textviewWalletBalanceInfoFraudClawbackAmount;
    this.textviewWalletBalanceInfoFraudClawbackLabel = textviewWalletBalanceInfoFraudClawbackLabel;
    this.textviewWalletBalanceInfoInstallmentDeductionAmount = textviewWalletBalanceInfoInstallmentDeductionAmount;
    this.textviewWalletBalanceInfoInstallmentDeductionLabel = textviewWalletBalanceInfoInstallmentDeductionLabel;
    this.textviewWalletBalanceInfoMinimumBalanceAmount = textviewWalletBalanceInfoMinimumBalanceAmount;
    this.textviewWalletBalanceInfoMinimumBalanceLabel = textviewWalletBalanceInfoMinimumBalanceLabel;
    this.textviewWalletBalanceInfoTitle = textviewWalletBalanceInfoTitle;
    this.textviewWalletBalanceInfoTotal = textviewWalletBalanceInfoTotal;
    this.viewWalletBalanceInfoDivider = viewWalletBalanceInfoDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance the binding was built from; nothing is looked up or copied.
    return rootView;
  }

  @NonNull
  public static FragmentDialogWalletBalanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWalletBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params for the
    // root from the parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.fragment_dialog_wallet_balance_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is added before bind runs, so if a child is missing, the exception is thrown after the
    // root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id in declaration order, so a returned
   * binding has all twelve references non-null. Example: if only the divider is missing, the first
   * eleven lookups succeed and id is left holding the divider's id. The exception message then
   * names that resource.
   */
  @NonNull
  public static FragmentDialogWalletBalanceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_amount_header;
      TextView textviewWalletBalanceInfoAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoAmountHeader == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_description_header;
      TextView textviewWalletBalanceInfoDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_fraud_clawback_amount;
      TextView textviewWalletBalanceInfoFraudClawbackAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoFraudClawbackAmount == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_fraud_clawback_label;
      TextView textviewWalletBalanceInfoFraudClawbackLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoFraudClawbackLabel == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_installment_deduction_amount;
      TextView textviewWalletBalanceInfoInstallmentDeductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoInstallmentDeductionAmount == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_installment_deduction_label;
      TextView textviewWalletBalanceInfoInstallmentDeductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoInstallmentDeductionLabel == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_minimum_balance_amount;
      TextView textviewWalletBalanceInfoMinimumBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoMinimumBalanceAmount == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_minimum_balance_label;
      TextView textviewWalletBalanceInfoMinimumBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoMinimumBalanceLabel == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_title;
      TextView textviewWalletBalanceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoTitle == null) {
        break missingId;
      }

      id = R.id.textview_wallet_balance_info_total;
      TextView textviewWalletBalanceInfoTotal = ViewBindings.findChildViewById(rootView, id);
      if (textviewWalletBalanceInfoTotal == null) {
        break missingId;
      }

      id = R.id.view_wallet_balance_info_divider;
      View viewWalletBalanceInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewWalletBalanceInfoDivider == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentDialogWalletBalanceInfoBinding((ConstraintLayout) rootView,
          guidelineVerticalCenter, textviewWalletBalanceInfoAmountHeader,
          textviewWalletBalanceInfoDescriptionHeader, textviewWalletBalanceInfoFraudClawbackAmount,
          textviewWalletBalanceInfoFraudClawbackLabel, textviewWalletBalanceInfoInstallmentDeductionAmount,
          textviewWalletBalanceInfoInstallmentDeductionLabel, textviewWalletBalanceInfoMinimumBalanceAmount,
          textviewWalletBalanceInfoMinimumBalanceLabel, textviewWalletBalanceInfoTitle,
          textviewWalletBalanceInfoTotal, viewWalletBalanceInfoDivider);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, during binding, means no binding with a null field is ever returned to a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
