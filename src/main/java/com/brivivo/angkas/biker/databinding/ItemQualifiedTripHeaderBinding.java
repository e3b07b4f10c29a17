/*
 * Binds the item_qualified_trip_header layout, a ConstraintLayout root holding one TextView that
 * bind finds by id. inflate creates the tree, optionally adds it to the parent, and returns bind's
 * result. A layout without that TextView fails with a NullPointerException naming its id.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ItemQualifiedTripHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewQualifiedTripHeader;

  private ItemQualifiedTripHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewQualifiedTripHeader) {
    this.rootView = rootView;
    this.textviewQualifiedTripHeader = textviewQualifiedTripHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualifiedTripHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualifiedTripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root rather than the parent. The
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_qualified_trip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualifiedTripHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, a break here always means textview_qualified_trip_header was absent,
    // and id already holds that id.
    missingId: {
      id = R.id.textview_qualified_trip_header;
      TextView textviewQualifiedTripHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewQualifiedTripHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException.
      return new ItemQualifiedTripHeaderBinding((ConstraintLayout) rootView,
          textviewQualifiedTripHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
