/*
 * Gives typed access to the fragment_dialog_success_top_up layout: a ConstraintLayout root holding
 * a view-history button, a logo ImageView and a label TextView. Both inflate overloads end in
 * bind, which looks up each child by id and builds the holder only when all three are found. The
 * first id that cannot be found ends bind with a NullPointerException naming that resource.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentDialogSuccessTopUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTopUpSuccessViewHistory;

  @NonNull
  public final ImageView imageviewTopUpSuccessLogo;

  @NonNull
  public final TextView textviewTopUpSuccessLabel;

  private FragmentDialogSuccessTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTopUpSuccessViewHistory, @NonNull ImageView imageviewTopUpSuccessLogo,
      @NonNull TextView textviewTopUpSuccessLabel) {
    this.rootView = rootView;
    this.buttonTopUpSuccessViewHistory = buttonTopUpSuccessViewHistory;
    this.imageviewTopUpSuccessLogo = imageviewTopUpSuccessLogo;
    this.textviewTopUpSuccessLabel = textviewTopUpSuccessLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSuccessTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSuccessTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so inflate returns the layout's own root; attaching is a
    // separate step, done only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_success_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSuccessTopUpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null at any step jumps past the constructor. For example, a layout without the logo passes
    // the button check, sets id to the logo id and breaks.
    missingId: {
      id = R.id.button_top_up_success_view_history;
      Button buttonTopUpSuccessViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopUpSuccessViewHistory == null) {
        break missingId;
      }

      id = R.id.imageview_top_up_success_logo;
      ImageView imageviewTopUpSuccessLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTopUpSuccessLogo == null) {
        break missingId;
      }

      id = R.id.textview_top_up_success_label;
      TextView textviewTopUpSuccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewTopUpSuccessLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentDialogSuccessTopUpBinding((ConstraintLayout) rootView,
          buttonTopUpSuccessViewHistory, imageviewTopUpSuccessLogo, textviewTopUpSuccessLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
