/*
 * Binds the image and text views of the partial_customer_notes layout under a LinearLayout root.
 * The inflate overloads inflate the layout and hand its root to bind, which finds both children by
 * id and constructs the binding, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class PartialCustomerNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewNotes;

  @NonNull
  public final TextView textviewCustomerNotes;

  /**
   * Reached only from bind, once both views have been found.
   */
  private PartialCustomerNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewNotes, @NonNull TextView textviewCustomerNotes) {
    this.rootView = rootView;
    this.imageviewNotes = imageviewNotes;
    this.textviewCustomerNotes = textviewCustomerNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCustomerNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCustomerNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: parent only shapes the layout params, and attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.partial_customer_notes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the image view before the text view. If both are missing, only R.id.imageview_notes is
   * named in the exception.
   */
  @NonNull
  public static PartialCustomerNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageview_notes;
      ImageView imageviewNotes = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNotes == null) {
        break missingId;
      }

      id = R.id.textview_customer_notes;
      TextView textviewCustomerNotes = ViewBindings.findChildViewById(rootView, id);
      if (textviewCustomerNotes == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed in is not a LinearLayout.
      return new PartialCustomerNotesBinding((LinearLayout) rootView, imageviewNotes,
          textviewCustomerNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
