/*
 * Wraps the item_transaction_date_header layout, whose root is itself the only TextView, so bind
 * needs no child lookup. inflate creates the view and hands it to bind, which casts it and stores
 * it both as the root and as the header field; both names refer to the same TextView.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivo.angkas.biker.R;

public final class ItemTransactionDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewTransactionDateHeader;

  private ItemTransactionDateHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textviewTransactionDateHeader) {
    this.rootView = rootView;
    this.textviewTransactionDateHeader = textviewTransactionDateHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; it must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_transaction_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDateHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the header, so a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView textviewTransactionDateHeader = (TextView) rootView;

    return new ItemTransactionDateHeaderBinding((TextView) rootView, textviewTransactionDateHeader);
  }
}
