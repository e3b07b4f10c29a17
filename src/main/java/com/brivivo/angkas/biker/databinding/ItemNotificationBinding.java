/*
 * Binds the item_notification layout and exposes its btnDelete image, icon, title and description
 * as final fields. inflate produces the view tree and always routes through bind. bind resolves
 * the four children by id in order and constructs the binding only after every one is found.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView despite the btn prefix. This class sets no click listener on it.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView imageviewNotificationIcon;

  @NonNull
  public final TextView textviewNotificationDescription;

  @NonNull
  public final TextView textviewNotificationTitle;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView imageviewNotificationIcon,
      @NonNull TextView textviewNotificationDescription,
      @NonNull TextView textviewNotificationTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imageviewNotificationIcon = imageviewNotificationIcon;
    this.textviewNotificationDescription = textviewNotificationDescription;
    this.textviewNotificationTitle = textviewNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent and leaves it detached. The caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // addView is called on parent directly, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_delete, icon, description, title. The first null breaks out and
    // leaves id at that view's id for the error message.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imageview_notification_icon;
      ImageView imageviewNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNotificationIcon == null) {
        break missingId;
      }

      id = R.id.textview_notification_description;
      TextView textviewNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationDescription == null) {
        break missingId;
      }

      id = R.id.textview_notification_title;
      TextView textviewNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationTitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, btnDelete,
          imageviewNotificationIcon, textviewNotificationDescription, textviewNotificationTitle);
    }
    // For example, a layout lacking textview_notification_description fails after btn_delete and
    // the icon are found, and the message names that description id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
