/*
 * Holds references to the amount, available-date and description text views of the
 * item_cash_out_breakdown layout, whose root is a LinearLayout. inflate creates the layout without
 * attaching it, adds it to the parent if asked, and calls bind. bind looks up the three views by
 * id in that order and throws naming the first one not found. A binding is built only when all
 * three are present.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ItemCashOutBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewCashOutAmount;

  @NonNull
  public final TextView textviewCashOutDateAvailable;

  @NonNull
  public final TextView textviewCashOutDescription;

  private ItemCashOutBreakdownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewCashOutAmount, @NonNull TextView textviewCashOutDateAvailable,
      @NonNull TextView textviewCashOutDescription) {
    this.rootView = rootView;
    this.textviewCashOutAmount = textviewCashOutAmount;
    this.textviewCashOutDateAvailable = textviewCashOutDateAvailable;
    this.textviewCashOutDescription = textviewCashOutDescription;
  }

  /**
   * Typed as LinearLayout; bind's cast fails with ClassCastException if the root is any other view
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOutBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOutBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cash_out_breakdown, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOutBreakdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup. If the amount view is present but the date view is missing,
    // the exit carries R.id.textview_cash_out_date_available and the description lookup is
    // skipped.
    missingId: {
      id = R.id.textview_cash_out_amount;
      TextView textviewCashOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutAmount == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_date_available;
      TextView textviewCashOutDateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutDateAvailable == null) {
        break missingId;
      }

      id = R.id.textview_cash_out_description;
      TextView textviewCashOutDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewCashOutDescription == null) {
        break missingId;
      }

      // Each argument here has been checked non-null by the lookups above.
      return new ItemCashOutBreakdownBinding((LinearLayout) rootView, textviewCashOutAmount,
          textviewCashOutDateAvailable, textviewCashOutDescription);
    }
    // getResourceName maps the integer id to its name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
