/*
 * Holds typed references to the nine views in the item_transaction layout, so callers can fill a
 * transaction row without repeated id lookups. Both inflate overloads create the layout and pass
 * it to bind. Code that already has an inflated row can call bind directly. bind looks up each
 * child by id in a fixed order and builds the instance only once every lookup succeeds. The first
 * id that is not found is reported by its resource name in a NullPointerException, so no partly
 * filled binding is ever returned.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.biker.widgets.TransactionTypeTextView;

/**
 * Determines the view for the transaction item
 */
public final class ItemTransactionBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewItemTransactionDescription;

  @NonNull
  public final TextView textviewItemTransactionEndingBalance;

  @NonNull
  public final TextView textviewItemTransactionGiftLabel;

  @NonNull
  public final TextView textviewItemTransactionSubDescription;

  @NonNull
  public final TextView textviewItemTransactionSubValues;

  @NonNull
  public final TextView textviewItemTransactionTimestamp;

  /**
   * Typed as the custom TransactionTypeTextView, so a view with this id of another class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TransactionTypeTextView textviewItemTransactionTitle;

  @NonNull
  public final TextView textviewItemTransactionValue;

  /**
   * Held as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View viewItemTransactionDivider;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewItemTransactionDescription,
      @NonNull TextView textviewItemTransactionEndingBalance,
      @NonNull TextView textviewItemTransactionGiftLabel,
      @NonNull TextView textviewItemTransactionSubDescription,
      @NonNull TextView textviewItemTransactionSubValues,
      @NonNull TextView textviewItemTransactionTimestamp,
      @NonNull TransactionTypeTextView textviewItemTransactionTitle,
      @NonNull TextView textviewItemTransactionValue, @NonNull View viewItemTransactionDivider) {
    this.rootView = rootView;
    this.textviewItemTransactionDescription = textviewItemTransactionDescription;
    this.textviewItemTransactionEndingBalance = textviewItemTransactionEndingBalance;
    this.textviewItemTransactionGiftLabel = textviewItemTransactionGiftLabel;
    this.textviewItemTransactionSubDescription = textviewItemTransactionSubDescription;
    this.textviewItemTransactionSubValues = textviewItemTransactionSubValues;
    this.textviewItemTransactionTimestamp = textviewItemTransactionTimestamp;
    this.textviewItemTransactionTitle = textviewItemTransactionTitle;
    this.textviewItemTransactionValue = textviewItemTransactionValue;
    this.viewItemTransactionDivider = viewItemTransactionDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes and gives it no
    // LayoutParams, so this suits a caller that attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams matching
    // parent's type while leaving attachment to the step below; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight past the return to the error path,
    // with id still holding the id that failed; for example, if the description is found but the
    // ending balance is not, the message names the ending balance id.
    missingId: {
      id = R.id.textview_item_transaction_description;
      // findChildViewById searches beneath rootView and returns null instead of throwing when
      // nothing matches, which is what the null checks rely on.
      TextView textviewItemTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionDescription == null) {
        break missingId;
      }

      id = R.id.textview_item_transaction_ending_balance;
      TextView textviewItemTransactionEndingBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionEndingBalance == null) {
        break missingId;
      }

      id = R.id.textview_item_transaction_gift_label;
      TextView textviewItemTransactionGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionGiftLabel == null) {
        break missingId;
      }

      id = R.id.textview_item_transaction_sub_description;
      TextView textviewItemTransactionSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionSubDescription == null) {
        break missingId;
      }

      id = R.id.textview_item_transaction_sub_values;
      TextView textviewItemTransactionSubValues = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionSubValues == null) {
        break missingId;
      }

      id = R.id.textview_item_transaction_timestamp;
      TextView textviewItemTransactionTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionTimestamp == null) {
        break missingId;
      }

      id = R.id.textview_item_transaction_title;
      TransactionTypeTextView textviewItemTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionTitle == null) {
        break missingId;
      }

      id = R.id.textview_item_transaction_value;
      TextView textviewItemTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTransactionValue == null) {
        break missingId;
      }

      id = R.id.view_item_transaction_divider;
      View viewItemTransactionDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTransactionDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new ItemTransactionBinding((ConstraintLayout) rootView,
          textviewItemTransactionDescription, textviewItemTransactionEndingBalance,
          textviewItemTransactionGiftLabel, textviewItemTransactionSubDescription,
          textviewItemTransactionSubValues, textviewItemTransactionTimestamp,
          textviewItemTransactionTitle, textviewItemTransactionValue, viewItemTransactionDivider);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
