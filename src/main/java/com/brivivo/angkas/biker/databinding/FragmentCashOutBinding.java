/*
 * Turns the cash-out fragment's layout into typed view references, including a nested binding for
 * an included balance section. inflate builds R.layout.fragment_cash_out and hands the root to
 * bind. bind looks up two Buttons, an EditText, a ConstraintLayout container and four TextViews,
 * and it also finds the balance include and wraps it with PartialCashOutBalanceBinding.bind.
 * Lookups stop at the first missing id, which is reported in a NullPointerException. Otherwise the
 * private constructor receives all nine references together with the ConstraintLayout root.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentCashOutBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout. It is produced by an unchecked cast in bind, so the
   * layout's top view must have this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCashOutRequest;

  @NonNull
  public final Button buttonCashOutViewPendingCashOutBreakdown;

  @NonNull
  public final EditText edittextCashOutCashOutValue;

  /**
   * This is a binding object, not a view, so its inner views are reached through its own fields
   * and its root through its getRoot.
   */
  @NonNull
  public final PartialCashOutBalanceBinding layoutCashOutBalance;

  /**
   * This container is a separate ConstraintLayout looked up by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout layoutCashOutCashOutContainer;

  @NonNull
  public final TextView textviewCashOutCashOutCurrency;

  @NonNull
  public final TextView textviewCashOutCashOutLabel;

  @NonNull
  public final TextView textviewCashOutNextAvailableDate;

  @NonNull
  public final TextView textviewCashOutValueError;

  private FragmentCashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCashOutRequest, @NonNull Button buttonCashOutViewPendingCashOutBreakdown,
      @NonNull EditText edittextCashOutCashOutValue,
      @NonNull PartialCashOutBalanceBinding layoutCashOutBalance,
      @NonNull ConstraintLayout layoutCashOutCashOutContainer,
      @NonNull TextView textviewCashOutCashOutCurrency, @NonNull TextView textviewCashOutCashOutLabel,
      @NonNull TextView textviewCashOutNextAvailableDate,
      @NonNull TextView textviewCashOutValueError) {
    this.rootView = rootView;
    this.buttonCashOutRequest = buttonCashOutRequest;
    this.buttonCashOutViewPendingCashOutBreakdown = buttonCashOutViewPendingCashOutBreakdown;
    this.edittextCashOutCashOutValue = edittextCashOutCashOutValue;
    this.layoutCashOutBalance = layoutCashOutBalance;
    this.layoutCashOutCashOutContainer = layoutCashOutCashOutContainer;
    this.textviewCashOutCashOutCurrency = textviewCashOutCashOutCurrency;
    this.textviewCashOutCashOutLabel = textviewCashOutCashOutLabel;
    this.textviewCashOutNextAvailableDate = textviewCashOutNextAvailableDate;
    this.textviewCashOutValueError = textviewCashOutValueError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the fragment root, not the parent. A
    // parent, when given, still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_cash_out, parent, false);
    // A true flag requires a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashOutBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. After a break it names the failing view, for
    // example R.id.edittext_cash_out_cash_out_value if both buttons were found but the input field
    // was not.
    int id;
    // The labeled block's only exit other than its final return is a break, which goes to the
    // throw after it.
    missingId: {
      id = R.id.button_cash_out_request;
      Button buttonCashOutRequest = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOutRequest == null) {
        break missingId;
      }

      id = R.id.button_cash_out_view_pending_cash_out_breakdown;
      Button buttonCashOutViewPendingCashOutBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (buttonCashOutViewPendingCashOutBreakdown == null) {
        break missingId;
      }

      id = R.id.edittext_cash_out_cash_out_value;
      EditText edittextCashOutCashOutValue = ViewBindings.findChildViewById(rootView, id);
      if (edittextCashOutCashOutValue == null) {
        break missingId;
      }

      id = R.id.layout_cash_out_balance;
      // The include is fetched as a plain View and null-checked before the nested bind, so its
      // absence is reported under this layout's id.
      View layoutCashOutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashOutBalance == null) {
        break missingId;
      }
      // Failures inside the included layout are thrown by the nested bind and propagate as they
      // are. In that case the lookups after this line never run.
      PartialCashOutBalanceBinding binding_layoutCashOutBalance = PartialCashOutBalanceBinding.bind(layoutCashOutBalance);

      id = R.id.layout_cash_out_cash_out_container;
      ConstraintLayout layoutCashOutCashOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashOutCashOutContainer == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_cash_out_currency;
      TextView textviewCashOutCashOutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutCashOutCurrency == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_cash_out_label;
      TextView textviewCashOutCashOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutCashOutLabel == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_next_available_date;
      TextView textviewCashOutNextAvailableDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutNextAvailableDate == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_value_error;
      TextView textviewCashOutValueError = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutValueError == null) {
        break missingId;
      }

      // The constructor's argument order matches its parameter list, and the nested binding goes
      // in the balance slot rather than the raw include view.
      return new FragmentCashOutBinding((ConstraintLayout) rootView, buttonCashOutRequest,
          buttonCashOutViewPendingCashOutBreakdown, edittextCashOutCashOutValue,
          binding_layoutCashOutBalance, layoutCashOutCashOutContainer, textviewCashOutCashOutCurrency,
          textviewCashOutCashOutLabel, textviewCashOutNextAvailableDate, textviewCashOutValueError);
    }
    // Resolving id to its resource name lets the message show which required view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
