/*
 * Binds the item_loading_identifier layout, whose RelativeLayout root is the only view held. No
 * children are looked up, so bind just checks for null and casts. Both inflate overloads inflate
 * unattached, optionally add the root to the parent, then call bind.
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

public final class ItemLoadingIdentifierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemLoadingIdentifierBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingIdentifierBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check a null root would be
    // stored silently. The message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLoadingIdentifierBinding((RelativeLayout) rootView);
  }
}
