/*
 * Binds the item_multi_track_progress layout, whose root is itself a single TextView, so there is
 * no child lookup and no missing-id error path. inflate adds the root to the parent when asked and
 * passes it to bind, which checks it for null and casts it.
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

public final class ItemMultiTrackProgressBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textviewMultiTrackProgress;

  private ItemMultiTrackProgressBinding(@NonNull TextView rootView,
      @NonNull TextView textviewMultiTrackProgress) {
    this.rootView = rootView;
    this.textviewMultiTrackProgress = textviewMultiTrackProgress;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTrackProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTrackProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_track_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTrackProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so this field and rootView refer to the same TextView. A root of
    // any other type throws ClassCastException here.
    TextView textviewMultiTrackProgress = (TextView) rootView;

    return new ItemMultiTrackProgressBinding((TextView) rootView, textviewMultiTrackProgress);
  }
}
