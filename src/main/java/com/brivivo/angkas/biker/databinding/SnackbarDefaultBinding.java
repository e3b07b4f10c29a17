/*
 * Gives typed access to the icon and message views of the snackbar_default layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which requires the icon and the message as
 * children and takes the wrapper from the root itself.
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

public final class SnackbarDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewSnackbarIcon;

  /**
   * Refers to the same object as rootView and getRoot, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutSnackbarWrapper;

  @NonNull
  public final TextView textviewSnackbarMessage;

  private SnackbarDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewSnackbarIcon, @NonNull ConstraintLayout layoutSnackbarWrapper,
      @NonNull TextView textviewSnackbarMessage) {
    this.rootView = rootView;
    this.imageviewSnackbarIcon = imageviewSnackbarIcon;
    this.layoutSnackbarWrapper = layoutSnackbarWrapper;
    this.textviewSnackbarMessage = textviewSnackbarMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snackbar_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarDefaultBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A missing icon or message breaks out with id set to that view, and the code after the block
    // builds the error from it.
    missingId: {
      id = R.id.imageview_snackbar_icon;
      ImageView imageviewSnackbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSnackbarIcon == null) {
        break missingId;
      }

      // The wrapper is the root view itself, so it is taken by casting rootView rather than by a
      // child lookup, and it can never be reported missing.
      ConstraintLayout layoutSnackbarWrapper = (ConstraintLayout) rootView;

      id = R.id.textview_snackbar_message;
      TextView textviewSnackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewSnackbarMessage == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as the wrapper, so both fields hold the
      // same instance.
      return new SnackbarDefaultBinding((ConstraintLayout) rootView, imageviewSnackbarIcon,
          layoutSnackbarWrapper, textviewSnackbarMessage);
    }
    // The reported name is always the icon or the message id, because those are the only lookups
    // that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
