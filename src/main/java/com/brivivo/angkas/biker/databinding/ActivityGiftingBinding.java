/*
 * Wraps the activity_gifting layout and looks up one ImageView and one TextView by ID. inflate
 * creates the tree and calls bind, which throws if either view is absent, so both fields are set
 * on every returned instance.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityGiftingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewButtonCloseGift;

  @NonNull
  public final TextView textviewGiftValue;

  private ActivityGiftingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewButtonCloseGift, @NonNull TextView textviewGiftValue) {
    this.rootView = rootView;
    this.imageviewButtonCloseGift = imageviewButtonCloseGift;
    this.textviewGiftValue = textviewGiftValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root even when a parent is given, because attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.activity_gifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftingBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so when both views are absent the message names the image's
    // ID.
    missingId: {
      id = R.id.imageview_button_close_gift;
      ImageView imageviewButtonCloseGift = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonCloseGift == null) {
        break missingId;
      }

      id = R.id.textview_gift_value;
      TextView textviewGiftValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftValue == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityGiftingBinding((ConstraintLayout) rootView, imageviewButtonCloseGift,
          textviewGiftValue);
    }
    // Reached only through a break, with id holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
