/*
 * Turns the transactions layout into typed view references. Both inflate overloads build the view
 * tree from R.layout.activity_transactions and pass its root to bind. bind finds each required
 * child by id and hands them all to the private constructor. Since bind is the only caller of that
 * constructor, every public field in an instance is set once and is non-null. An instance holds
 * one ImageView, one RelativeLayout, one ProgressBar, one RecyclerView and four TextViews, and
 * getRoot returns the ConstraintLayout root.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityTransactionsBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and reached only through getRoot. bind casts it to
   * ConstraintLayout, so a layout with a different top-level type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewTransactionsNavigateBack;

  @NonNull
  public final RelativeLayout layoutTransactionsToolbar;

  @NonNull
  public final ProgressBar progressbarTransactions;

  @NonNull
  public final RecyclerView recyclerviewTransactions;

  @NonNull
  public final TextView textviewTransactionsCurrentBalance;

  @NonNull
  public final TextView textviewTransactionsCurrentBalanceLabel;

  @NonNull
  public final TextView textviewTransactionsEmptyListIdentifier;

  @NonNull
  public final TextView textviewTransactionsLabel;

  private ActivityTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewTransactionsNavigateBack,
      @NonNull RelativeLayout layoutTransactionsToolbar,
      @NonNull ProgressBar progressbarTransactions,
      @NonNull RecyclerView recyclerviewTransactions,
      @NonNull TextView textviewTransactionsCurrentBalance,
      @NonNull TextView textviewTransactionsCurrentBalanceLabel,
      @NonNull TextView textviewTransactionsEmptyListIdentifier,
      @NonNull TextView textviewTransactionsLabel) {
    this.rootView = rootView;
    this.imageviewTransactionsNavigateBack = imageviewTransactionsNavigateBack;
    this.layoutTransactionsToolbar = layoutTransactionsToolbar;
    this.progressbarTransactions = progressbarTransactions;
    this.recyclerviewTransactions = recyclerviewTransactions;
    this.textviewTransactionsCurrentBalance = textviewTransactionsCurrentBalance;
    this.textviewTransactionsCurrentBalanceLabel = textviewTransactionsCurrentBalanceLabel;
    this.textviewTransactionsEmptyListIdentifier = textviewTransactionsEmptyListIdentifier;
    this.textviewTransactionsLabel = textviewTransactionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent LayoutParams. The
    // caller must attach getRoot itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it. attachToRoot stays
    // false because true would make the inflater return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it once inflation
    // is complete.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the first view in this order
    // that was not found. If only the toolbar were absent, id would equal
    // R.id.layout_transactions_toolbar.
    int id;
    // Because the block ends in a return, only a break leaves it, and every break goes to the
    // throw below.
    missingId: {
      id = R.id.imageview_transactions_navigate_back;
      ImageView imageviewTransactionsNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTransactionsNavigateBack == null) {
        break missingId;
      }

      id = R.id.layout_transactions_toolbar;
      RelativeLayout layoutTransactionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionsToolbar == null) {
        break missingId;
      }

      id = R.id.progressbar_transactions;
      ProgressBar progressbarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTransactions == null) {
        break missingId;
      }

      id = R.id.recyclerview_transactions;
      RecyclerView recyclerviewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTransactions == null) {
        break missingId;
      }

      id = R.id.textview_transactions_current_balance;
      TextView textviewTransactionsCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewTransactionsCurrentBalance == null) {
        break missingId;
      }

      id = R.id.textview_transactions_current_balance_label;
      TextView textviewTransactionsCurrentBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTransactionsCurrentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.textview_transactions_empty_list_identifier;
      TextView textviewTransactionsEmptyListIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (textviewTransactionsEmptyListIdentifier == null) {
        break missingId;
      }

      id = R.id.textview_transactions_label;
      TextView textviewTransactionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTransactionsLabel == null) {
        break missingId;
      }

      return new ActivityTransactionsBinding((ConstraintLayout) rootView,
          imageviewTransactionsNavigateBack, layoutTransactionsToolbar, progressbarTransactions,
          recyclerviewTransactions, textviewTransactionsCurrentBalance,
          textviewTransactionsCurrentBalanceLabel, textviewTransactionsEmptyListIdentifier,
          textviewTransactionsLabel);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message names the
    // missing view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Removing or renaming any of these eight ids in the layout makes this throw at bind time, not
    // later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
