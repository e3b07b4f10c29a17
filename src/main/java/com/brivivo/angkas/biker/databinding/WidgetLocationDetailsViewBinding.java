/*
 * Binds the four child views of the widget_location_details_view layout under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind looks up each child by ID in a fixed order and
 * builds the binding only once all four are found, so a returned instance has every field filled.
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

/**
 * Keeps direct references to the laid-out views, so callers can set the address, name, label and
 * icon without repeated ID searches. Instances come only from bind, because the constructor is
 * private.
 */
public final class WidgetLocationDetailsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewLocationIcon;

  @NonNull
  public final TextView textviewLocationAddress;

  @NonNull
  public final TextView textviewLocationCustomerName;

  @NonNull
  public final TextView textviewLocationLabel;

  private WidgetLocationDetailsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewLocationIcon, @NonNull TextView textviewLocationAddress,
      @NonNull TextView textviewLocationCustomerName, @NonNull TextView textviewLocationLabel) {
    this.rootView = rootView;
    this.imageviewLocationIcon = imageviewLocationIcon;
    this.textviewLocationAddress = textviewLocationAddress;
    this.textviewLocationCustomerName = textviewLocationCustomerName;
    this.textviewLocationLabel = textviewLocationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLocationDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLocationDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so that inflate returns the layout's
    // own root and not the parent. The parent still supplies layout params, and the root is
    // attached by hand below.
    View root = inflater.inflate(R.layout.widget_location_details_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLocationDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. id still holds
    // the last ID tried, so the message names the first missing view. For example, a missing
    // address view leaves id at textview_location_address.
    missingId: {
      id = R.id.imageview_location_icon;
      ImageView imageviewLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocationIcon == null) {
        break missingId;
      }

      id = R.id.textview_location_address;
      TextView textviewLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationAddress == null) {
        break missingId;
      }

      id = R.id.textview_location_customer_name;
      TextView textviewLocationCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationCustomerName == null) {
        break missingId;
      }

      id = R.id.textview_location_label;
      TextView textviewLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocationLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new WidgetLocationDetailsViewBinding((ConstraintLayout) rootView, imageviewLocationIcon,
          textviewLocationAddress, textviewLocationCustomerName, textviewLocationLabel);
    }
    // Full resource name for the message, such as
    // "com.brivivo.angkas.biker:id/textview_location_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
