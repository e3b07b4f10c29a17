/*
 * Binds a layout of a MaterialCardView and a text view, rooted at a ConstraintLayout, to typed
 * fields. Inflating and binding an existing view both end in bind. bind looks up the card before
 * the text and throws a NullPointerException naming the first id it cannot find.
 */
package com.brivivo.angkas.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.brivivo.angkas.common.R;

public final class FragmentDialogTextColoredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewTextColored;

  @NonNull
  public final TextView textviewTextColored;

  private FragmentDialogTextColoredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewTextColored, @NonNull TextView textviewTextColored) {
    this.rootView = rootView;
    this.cardviewTextColored = cardviewTextColored;
    this.textviewTextColored = textviewTextColored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTextColoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTextColoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView so that bind always receives the inflated root.
    // A true attachToParent with no parent fails there.
    View root = inflater.inflate(R.layout.fragment_dialog_text_colored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTextColoredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardview_text_colored;
      // The card is assigned to a MaterialCardView variable, so a view with this id of another
      // class throws a ClassCastException instead of reaching the null check.
      MaterialCardView cardviewTextColored = ViewBindings.findChildViewById(rootView, id);
      if (cardviewTextColored == null) {
        break missingId;
      }

      id = R.id.textview_text_colored;
      TextView textviewTextColored = ViewBindings.findChildViewById(rootView, id);
      if (textviewTextColored == null) {
        break missingId;
      }

      return new FragmentDialogTextColoredBinding((ConstraintLayout) rootView, cardviewTextColored,
          textviewTextColored);
    }
    // When the card is missing, the text view is never looked up, so the message names only
    // R.id.cardview_text_colored even if both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
