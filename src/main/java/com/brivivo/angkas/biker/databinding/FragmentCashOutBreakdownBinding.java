/*
 * Holds typed references to the views of the cash-out breakdown fragment layout: a total
 * container, a list of breakdown items, an empty-state text view, a header divider and several
 * other text views. Callers can use inflate, which inflates the layout and hands its root to bind.
 * They can also call bind directly on a view already inflated from that layout. bind looks up each
 * required child by id in a fixed order and builds the instance only if every lookup succeeds;
 * otherwise it throws, naming the first id it could not find. Every field is final, so the
 * references stay fixed once built.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Each instance covers one inflated view tree; calling bind twice on the same root gives two
 * objects that point at the same views.
 */
public final class FragmentCashOutBreakdownBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCashOutBreakdownTotalContainer;

  @NonNull
  public final RecyclerView recyclerviewCashoutBreakdownItems;

  @NonNull
  public final TextView textviewCashOutAmountHeader;

  @NonNull
  public final TextView textviewCashOutBreakdownCurrencyValue;

  @NonNull
  public final TextView textviewCashOutBreakdownItemsEmptyIdentifier;

  @NonNull
  public final TextView textviewCashOutBreakdownNote;

  @NonNull
  public final TextView textviewCashOutBreakdownTotal;

  @NonNull
  public final TextView textviewCashOutDateAvailable;

  @NonNull
  public final TextView textviewCashOutDescriptionHeader;

  @NonNull
  public final View viewCashBreakdownHeaderDivider;

  /**
   * Private, so the only way to build one is bind, which passes views it has already checked are
   * non-null.
   */
  private FragmentCashOutBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCashOutBreakdownTotalContainer,
      @NonNull RecyclerView recyclerviewCashoutBreakdownItems,
      @NonNull TextView textviewCashOutAmountHeader,
      @NonNull TextView textviewCashOutBreakdownCurrencyValue,
      @NonNull TextView textviewCashOutBreakdownItemsEmptyIdentifier,
      @NonNull TextView textviewCashOutBreakdownNote, @NonNull TextView textviewCashOutBreakdownTotal,
      @NonNull TextView textviewCashOutDateAvailable,
      @NonNull TextView textviewCashOutDescriptionHeader,
      @NonNull View viewCashBreakdownHeaderDivider) {
    this.rootView = rootView;
    this.layoutCashOutBreakdownTotalContainer = layoutCashOutBreakdownTotalContainer;
    this.recyclerviewCashoutBreakdownItems = recyclerviewCashoutBreakdownItems;
    this.textviewCashOutAmountHeader = textviewCashOutAmountHeader;
    this.textviewCashOutBreakdownCurrencyValue = textviewCashOutBreakdownCurrencyValue;
    this.textviewCashOutBreakdownItemsEmptyIdentifier = textviewCashOutBreakdownItemsEmptyIdentifier;
    this.textviewCashOutBreakdownNote = textviewCashOutBreakdownNote;
    this.textviewCashOutBreakdownTotal = textviewCashOutBreakdownTotal;
    this.textviewCashOutDateAvailable = textviewCashOutDateAvailable;
    this.textviewCashOutDescriptionHeader = textviewCashOutDescriptionHeader;
    this.viewCashBreakdownHeaderDivider = viewCashBreakdownHeaderDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params for the root, so layout
   * attributes on the root element that depend on a parent are not applied.
   */
  @NonNull
  public static FragmentCashOutBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when it attaches itself; a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_cash_out_breakdown, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Adding the root to the parent first does not change what bind finds, because bind only
    // searches below root.
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutBreakdownBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the
      // earliest one; for example, with both the note and the total absent it reports
      // textview_cash_out_breakdown_note.
      id = R.id.layout_cash_out_breakdown_total_container;
      ConstraintLayout layoutCashOutBreakdownTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashOutBreakdownTotalContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_cashout_breakdown_items;
      RecyclerView recyclerviewCashoutBreakdownItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCashoutBreakdownItems == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_amount_header;
      TextView textviewCashOutAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutAmountHeader == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_breakdown_currency_value;
      TextView textviewCashOutBreakdownCurrencyValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutBreakdownCurrencyValue == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_breakdown_items_empty_identifier;
      TextView textviewCashOutBreakdownItemsEmptyIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutBreakdownItemsEmptyIdentifier == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_breakdown_note;
      TextView textviewCashOutBreakdownNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutBreakdownNote == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_breakdown_total;
      TextView textviewCashOutBreakdownTotal = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutBreakdownTotal == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_date_available;
      TextView textviewCashOutDateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutDateAvailable == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_description_header;
      TextView textviewCashOutDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.view_cash_breakdown_header_divider;
      View viewCashBreakdownHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCashBreakdownHeaderDivider == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentCashOutBreakdownBinding((ConstraintLayout) rootView,
          layoutCashOutBreakdownTotalContainer, recyclerviewCashoutBreakdownItems,
          textviewCashOutAmountHeader, textviewCashOutBreakdownCurrencyValue,
          textviewCashOutBreakdownItemsEmptyIdentifier, textviewCashOutBreakdownNote,
          textviewCashOutBreakdownTotal, textviewCashOutDateAvailable,
          textviewCashOutDescriptionHeader, viewCashBreakdownHeaderDivider);
    }
    // id still holds the value assigned just before the failed check, so this is the missing
    // view's id; getResourceName returns the full package:type/entry form, for example ending in
    // id/view_cash_breakdown_header_divider when only the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, instead of a null left in a
    // @NonNull field for later code to run into.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
