/*
 * Wraps the widget_swipe_button layout, whose RelativeLayout root is the only view bound. inflate
 * creates the layout and passes the root to bind. bind checks that root for null and casts it,
 * with no child lookups.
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

/**
 * Exposes only the RelativeLayout root, so callers reach its children through the root itself.
 */
public final class WidgetSwipeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WidgetSwipeButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned for bind; when attaching, a non-null
    // parent is required.
    View root = inflater.inflate(R.layout.widget_swipe_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwipeButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView. This check keeps bind from
    // returning a binding that wraps a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that isn't a RelativeLayout makes this cast throw ClassCastException.
    return new WidgetSwipeButtonBinding((RelativeLayout) rootView);
  }
}
