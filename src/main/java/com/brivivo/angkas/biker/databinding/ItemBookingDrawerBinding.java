/*
 * Holds references to the icon and description views of the item_booking_drawer layout. inflate
 * creates the layout unattached, adds it to the parent only when asked, and hands it to bind. bind
 * finds the image first and then the text by id, and throws naming the first one absent. The root
 * must be a ConstraintLayout for bind's cast to succeed.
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

public final class ItemBookingDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewItemBookingDrawer;

  @NonNull
  public final TextView textviewItemBookingDrawerDescription;

  private ItemBookingDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewItemBookingDrawer,
      @NonNull TextView textviewItemBookingDrawerDescription) {
    this.rootView = rootView;
    this.imageviewItemBookingDrawer = imageviewItemBookingDrawer;
    this.textviewItemBookingDrawerDescription = textviewItemBookingDrawerDescription;
  }

  /**
   * Returns the root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_drawer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // If both views are absent, the image id is the one reported, because it is checked first and
    // the break happens before the text lookup.
    missingId: {
      id = R.id.imageview_item_booking_drawer;
      ImageView imageviewItemBookingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemBookingDrawer == null) {
        break missingId;
      }

      id = R.id.textview_item_booking_drawer_description;
      TextView textviewItemBookingDrawerDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemBookingDrawerDescription == null) {
        break missingId;
      }

      // Only reached after both lookups return non-null.
      return new ItemBookingDrawerBinding((ConstraintLayout) rootView, imageviewItemBookingDrawer,
          textviewItemBookingDrawerDescription);
    }
    // The resource name gives the message a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
