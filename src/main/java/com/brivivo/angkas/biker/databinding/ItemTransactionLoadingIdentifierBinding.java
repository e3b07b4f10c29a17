/*
 * Wraps the item_transaction_loading_identifier layout, which exposes no child views: the binding
 * holds only its RelativeLayout root. inflate creates the view and hands it to bind, which rejects
 * null and casts the root, so a root of any other type throws ClassCastException.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivo.angkas.biker.R;

public final class ItemTransactionLoadingIdentifierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemTransactionLoadingIdentifierBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionLoadingIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionLoadingIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; it must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_transaction_loading_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionLoadingIdentifierBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are looked up, so the only ways this can fail are a null root or a root that is not a
    // RelativeLayout.
    return new ItemTransactionLoadingIdentifierBinding((RelativeLayout) rootView);
  }
}
