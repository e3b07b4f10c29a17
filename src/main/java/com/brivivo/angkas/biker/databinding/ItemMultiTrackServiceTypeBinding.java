/*
 * Binds the item_multi_track_service_type layout, a ConstraintLayout root with a RecyclerView,
 * four TextViews and a plain View, all exposed as final fields. inflate creates the tree and
 * passes its root to bind. bind looks up the six children in declaration order and builds the
 * binding only when all are present. The first absent id ends the lookups and is reported in a
 * NullPointerException.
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

public final class ItemMultiTrackServiceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as found. No adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView recyclerviewMultiTrackTiers;

  @NonNull
  public final TextView textviewMultiTrackAmount;

  @NonNull
  public final TextView textviewMultiTrackAmountCurrency;

  @NonNull
  public final TextView textviewMultiTrackServiceType;

  @NonNull
  public final TextView textviewMultiTrackType;

  /**
   * Typed as plain View because bind requests it through findChildViewById without a narrower
   * type, so any view class in the layout with this id is accepted.
   */
  @NonNull
  public final View viewMultiTrackDivider;

  private ItemMultiTrackServiceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewMultiTrackTiers,
      @NonNull TextView textviewMultiTrackAmount,
      @NonNull TextView textviewMultiTrackAmountCurrency,
      @NonNull TextView textviewMultiTrackServiceType, @NonNull TextView textviewMultiTrackType,
      @NonNull View viewMultiTrackDivider) {
    this.rootView = rootView;
    this.recyclerviewMultiTrackTiers = recyclerviewMultiTrackTiers;
    this.textviewMultiTrackAmount = textviewMultiTrackAmount;
    this.textviewMultiTrackAmountCurrency = textviewMultiTrackAmountCurrency;
    this.textviewMultiTrackServiceType = textviewMultiTrackServiceType;
    this.textviewMultiTrackType = textviewMultiTrackType;
    this.viewMultiTrackDivider = viewMultiTrackDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiTrackServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not turned into LayoutParams, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiTrackServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, because inflate with attachToRoot true
    // returns the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.item_multi_track_service_type, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiTrackServiceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set to the view just requested, so only the first
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.recyclerview_multi_track_tiers;
      RecyclerView recyclerviewMultiTrackTiers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMultiTrackTiers == null) {
        break missingId;
      }

      id = R.id.textview_multi_track_amount;
      TextView textviewMultiTrackAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiTrackAmount == null) {
        break missingId;
      }

      id = R.id.textview_multi_track_amount_currency;
      TextView textviewMultiTrackAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiTrackAmountCurrency == null) {
        break missingId;
      }

      id = R.id.textview_multi_track_service_type;
      TextView textviewMultiTrackServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiTrackServiceType == null) {
        break missingId;
      }

      id = R.id.textview_multi_track_type;
      TextView textviewMultiTrackType = ViewBindings.findChildViewById(rootView, id);
      if (textviewMultiTrackType == null) {
        break missingId;
      }

      id = R.id.view_multi_track_divider;
      View viewMultiTrackDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMultiTrackDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Any other type
      // throws ClassCastException.
      return new ItemMultiTrackServiceTypeBinding((ConstraintLayout) rootView,
          recyclerviewMultiTrackTiers, textviewMultiTrackAmount, textviewMultiTrackAmountCurrency,
          textviewMultiTrackServiceType, textviewMultiTrackType, viewMultiTrackDivider);
    }
    // For example, if textview_multi_track_type is absent, the first four lookups pass and the
    // message ends with id/textview_multi_track_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
