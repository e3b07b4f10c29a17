/*
 * Wraps the item_trip_history_date_header layout, whose root is itself the only TextView, so bind
 * needs no child lookup. inflate creates the view and hands it to bind, which rejects null, casts
 * the root and stores it both as the root and as the header field; both names refer to the same
 * TextView.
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

public final class ItemTripHistoryDateHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewHistoryDateHeader;

  private ItemTripHistoryDateHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textviewHistoryDateHeader) {
    this.rootView = rootView;
    this.textviewHistoryDateHeader = textviewHistoryDateHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripHistoryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; it must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_trip_history_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripHistoryDateHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the header, so a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView textviewHistoryDateHeader = (TextView) rootView;

    return new ItemTripHistoryDateHeaderBinding((TextView) rootView, textviewHistoryDateHeader);
  }
}
