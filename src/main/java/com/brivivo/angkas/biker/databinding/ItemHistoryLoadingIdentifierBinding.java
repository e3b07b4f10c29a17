/*
 * Wraps the root of the item_history_loading_identifier layout, which has no views referenced by
 * id, so the binding holds only that RelativeLayout root. inflate creates it unattached, adds it
 * to the parent if asked, and bind checks for null before casting.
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

public final class ItemHistoryLoadingIdentifierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemHistoryLoadingIdentifierBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLoadingIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLoadingIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_loading_identifier, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLoadingIdentifierBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id error, so a null root is the one input rejected
    // here; the @NonNull annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ItemHistoryLoadingIdentifierBinding((RelativeLayout) rootView);
  }
}
