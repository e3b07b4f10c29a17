/*
 * Binds the twelve child views of the partial_cash_out_breakdown layout, which holds a header,
 * amount, available and remaining rows, and three dividers, to public final fields for direct
 * access. The inflate overloads inflate the layout and delegate to bind. bind finds each child by
 * id in a fixed order and either passes them all to the private constructor or throws, naming the
 * first id it could not find. Instances keep no state beyond these references, so every inflate or
 * bind call yields a separate binding for one view tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class PartialCashOutBreakdownBinding implements ViewBinding {
  /**
   * The layout's own root. It is reachable only through getRoot, which returns it typed as
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCashOut;

  /**
   * A Guideline draws nothing and only serves as a positioning reference inside the
   * ConstraintLayout. It is still a required view, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final TextView textviewCashOutConfirmationBreakdownAmount;

  @NonNull
  public final TextView textviewCashOutConfirmationBreakdownAmountLabel;

  @NonNull
  public final TextView textviewCashOutConfirmationBreakdownAvailableAmount;

  @NonNull
  public final TextView textviewCashOutConfirmationBreakdownAvailableAmountLabel;

  @NonNull
  public final TextView textviewCashOutConfirmationBreakdownHeader;

  @NonNull
  public final TextView textviewCashOutConfirmationBreakdownRemainingAmount;

  @NonNull
  public final TextView textviewCashOutConfirmationBreakdownRemainingLabel;

  /**
   * The three divider fields are typed as View, so any view class carrying the id is accepted
   * without a class mismatch.
   */
  @NonNull
  public final View viewCashOutConfirmationBreakdownDivider;

  @NonNull
  public final View viewCashOutConfirmationBreakdownDividerBottom;

  @NonNull
  public final View viewCashOutConfirmationBreakdownDividerTop;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
   * the life of the instance.
   */
  private PartialCashOutBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCashOut, @NonNull Guideline guidelineVerticalCenter,
      @NonNull TextView textviewCashOutConfirmationBreakdownAmount,
      @NonNull TextView textviewCashOutConfirmationBreakdownAmountLabel,
      @NonNull TextView textviewCashOutConfirmationBreakdownAvailableAmount,
      @NonNull TextView textviewCashOutConfirmationBreakdownAvailableAmountLabel,
      @NonNull TextView textviewCashOutConfirmationBreakdownHeader,
      @NonNull TextView textviewCashOutConfirmationBreakdownRemainingAmount,
      @NonNull TextView textviewCashOutConfirmationBreakdownRemainingLabel,
      @NonNull View viewCashOutConfirmationBreakdownDivider,
      @NonNull View viewCashOutConfirmationBreakdownDividerBottom,
      @NonNull View viewCashOutConfirmationBreakdownDividerTop) {
    this.rootView = rootView;
    this.barrierCashOut = barrierCashOut;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.textviewCashOutConfirmationBreakdownAmount = textviewCashOutConfirmationBreakdownAmount;
    this.textviewCashOutConfirmationBreakdownAmountLabel = textviewCashOutConfirmationBreakdownAmountLabel;
    this.textviewCashOutConfirmationBreakdownAvailableAmount = textviewCashOutConfirmationBreakdownAvailableAmount;
    this.textviewCashOutConfirmationBreakdownAvailableAmountLabel = textviewCashOutConfirmationBreakdownAvailableAmountLabel;
    this.textviewCashOutConfirmationBreakdownHeader = textviewCashOutConfirmationBreakdownHeader;
    this.textviewCashOutConfirmationBreakdownRemainingAmount = textviewCashOutConfirmationBreakdownRemainingAmount;
    this.textviewCashOutConfirmationBreakdownRemainingLabel = textviewCashOutConfirmationBreakdownRemainingLabel;
    this.viewCashOutConfirmationBreakdownDivider = viewCashOutConfirmationBreakdownDivider;
    this.viewCashOutConfirmationBreakdownDividerBottom = viewCashOutConfirmationBreakdownDividerBottom;
    this.viewCashOutConfirmationBreakdownDividerTop = viewCashOutConfirmationBreakdownDividerTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCashOutBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller then owns placing the root and giving
    // it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCashOutBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With true it would return the parent instead
    // of the inflated root, so the code always inflates detached, using parent only to shape
    // layout params, and adds the view itself when asked.
    View root = inflater.inflate(R.layout.partial_cash_out_breakdown, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent causes a NullPointerException here, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all twelve ids, whether or not this class inflated it.
   * Lookups run in the fixed order below, so when several views are missing only the first in that
   * order is reported.
   */
  @NonNull
  public static PartialCashOutBreakdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_cash_out;
      // Returns null instead of throwing when the id is absent under rootView. A view found with
      // the id but of another class makes this typed assignment throw a ClassCastException.
      Barrier barrierCashOut = ViewBindings.findChildViewById(rootView, id);
      if (barrierCashOut == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_breakdown_amount;
      TextView textviewCashOutConfirmationBreakdownAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationBreakdownAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_breakdown_amount_label;
      TextView textviewCashOutConfirmationBreakdownAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationBreakdownAmountLabel == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_breakdown_available_amount;
      TextView textviewCashOutConfirmationBreakdownAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationBreakdownAvailableAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_breakdown_available_amount_label;
      TextView textviewCashOutConfirmationBreakdownAvailableAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationBreakdownAvailableAmountLabel == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_breakdown_header;
      TextView textviewCashOutConfirmationBreakdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationBreakdownHeader == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_breakdown_remaining_amount;
      TextView textviewCashOutConfirmationBreakdownRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationBreakdownRemainingAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_confirmation_breakdown_remaining_label;
      TextView textviewCashOutConfirmationBreakdownRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutConfirmationBreakdownRemainingLabel == null) {
        break missingId;
      }

      // This divider and the two after it are looked up last, so a layout missing one of them
      // fails only after every text view above has been found.
      id = R.id.view_cash_out_confirmation_breakdown_divider;
      View viewCashOutConfirmationBreakdownDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCashOutConfirmationBreakdownDivider == null) {
        break missingId;
      }

      id = R.id.view_cash_out_confirmation_breakdown_divider_bottom;
      View viewCashOutConfirmationBreakdownDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCashOutConfirmationBreakdownDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_cash_out_confirmation_breakdown_divider_top;
      View viewCashOutConfirmationBreakdownDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCashOutConfirmationBreakdownDividerTop == null) {
        break missingId;
      }

      // The root is cast here, after all child lookups, so a non-ConstraintLayout root triggers a
      // ClassCastException rather than the missing-view exception.
      return new PartialCashOutBreakdownBinding((ConstraintLayout) rootView, barrierCashOut,
          guidelineVerticalCenter, textviewCashOutConfirmationBreakdownAmount,
          textviewCashOutConfirmationBreakdownAmountLabel,
          textviewCashOutConfirmationBreakdownAvailableAmount,
          textviewCashOutConfirmationBreakdownAvailableAmountLabel,
          textviewCashOutConfirmationBreakdownHeader,
          textviewCashOutConfirmationBreakdownRemainingAmount,
          textviewCashOutConfirmationBreakdownRemainingLabel,
          viewCashOutConfirmationBreakdownDivider,
          viewCashOutConfirmationBreakdownDividerBottom,
          viewCashOutConfirmationBreakdownDividerTop);
    }
    // id holds the value from the last assignment before the break. For example, if only the
    // header is missing, it is R.id.textview_cash_out_confirmation_breakdown_header, and
    // getResourceName expands it into the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time with the resource name, so a layout without a required
    // view is caught before any field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
