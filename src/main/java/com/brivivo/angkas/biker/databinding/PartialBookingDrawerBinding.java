/*
 * Binds the partial_booking_drawer layout's photo, list and name views to fields. inflate passes
 * the inflated root to bind, which requires all three IDs and throws, naming the first absent one,
 * if any is missing.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PartialBookingDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageviewBookingBikerPhoto;

  @NonNull
  public final RecyclerView recyclerviewBookingDrawerItems;

  @NonNull
  public final TextView textviewBookingBikerDisplayName;

  private PartialBookingDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageviewBookingBikerPhoto,
      @NonNull RecyclerView recyclerviewBookingDrawerItems,
      @NonNull TextView textviewBookingBikerDisplayName) {
    this.rootView = rootView;
    this.imageviewBookingBikerPhoto = imageviewBookingBikerPhoto;
    this.recyclerviewBookingDrawerItems = recyclerviewBookingDrawerItems;
    this.textviewBookingBikerDisplayName = textviewBookingBikerDisplayName;
  }

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static PartialBookingDrawerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static PartialBookingDrawerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always inflated without attaching, so the returned root is the layout's own view; the addView
  // below attaches it when requested, which requires a non-null parent.
  View root = inflater.inflate(R.layout.partial_booking_drawer, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Checks the three children in field order; the first null lookup breaks out of the labelled block
 * with id still set to that view's ID.
 */
@NonNull
public static PartialBookingDrawerBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.imageview_booking_biker_photo;
    CircleImageView imageviewBookingBikerPhoto = ViewBindings.findChildViewById(rootView, id);
    if (imageviewBookingBikerPhoto == null) {
      break missingId;
    }

    id = R.id.recyclerview_booking_drawer_items;
    RecyclerView recyclerviewBookingDrawerItems = ViewBindings.findChildViewById(rootView, id);
    if (recyclerviewBookingDrawerItems == null) {
      break missingId;
    }

    id = R.id.textview_booking_biker_display_name;
    TextView textviewBookingBikerDisplayName = ViewBindings.findChildViewById(rootView, id);
    if (textviewBookingBikerDisplayName == null) {
      break missingId;
    }

    // Reached only when all three lookups succeed; a root that is not a ConstraintLayout fails the
    // cast here with ClassCastException.
    return new PartialBookingDrawerBinding((ConstraintLayout) rootView, imageviewBookingBikerPhoto,
        recyclerviewBookingDrawerItems, textviewBookingBikerDisplayName);
  }
  // For example, if only the recycler view is absent, id holds
  // R.id.recyclerview_booking_drawer_items, and the message ends with that entry's resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
