/*
 * Holds references to the eleven child views of the item_incentive_details_combined layout: two
 * image views, a RecyclerView and eight text views, all under a ConstraintLayout root. inflate
 * creates the layout without attaching it, adds it to the parent only when asked, and calls bind.
 * bind looks the children up by id in a fixed order: images first, then the RecyclerView, then the
 * text views. On the first miss it throws with that view's resource name, and a binding is built
 * only when all eleven are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * The constructor is private, so instances come only from inflate and bind, with every view
 * already resolved.
 */
public final class ItemIncentiveDetailsCombinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewIncentiveItemDetails;

  @NonNull
  public final ImageView imageviewIncentiveItemTypeIcon;

  /**
   * Nothing here sets an adapter or layout manager on it; the binding only exposes the view.
   */
  @NonNull
  public final RecyclerView recyclerviewIncentivesTiers;

  /**
   * The amount and its currency are separate text views, so each is set on its own.
   */
  @NonNull
  public final TextView textviewIncentiveItemAmount;

  @NonNull
  public final TextView textviewIncentiveItemAmountCurrency;

  @NonNull
  public final TextView textviewIncentiveItemDate;

  @NonNull
  public final TextView textviewIncentiveItemDetails;

  @NonNull
  public final TextView textviewIncentiveItemIsCombined;

  @NonNull
  public final TextView textviewIncentiveItemTime;

  @NonNull
  public final TextView textviewIncentiveItemTitle;

  @NonNull
  public final TextView textviewIncentiveItemType;

  /**
   * Assigns the views as given; it runs only from bind, after every lookup has returned non-null.
   */
  private ItemIncentiveDetailsCombinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewIncentiveItemDetails,
      @NonNull ImageView imageviewIncentiveItemTypeIcon,
      @NonNull RecyclerView recyclerviewIncentivesTiers,
      @NonNull TextView textviewIncentiveItemAmount,
      @NonNull TextView textviewIncentiveItemAmountCurrency,
      @NonNull TextView textviewIncentiveItemDate, @NonNull TextView textviewIncentiveItemDetails,
      @NonNull TextView textviewIncentiveItemIsCombined, @NonNull TextView textviewIncentiveItemTime,
      @NonNull TextView textviewIncentiveItemTitle, @NonNull TextView textviewIncentiveItemType) {
    this.rootView = rootView;
    this.imageviewIncentiveItemDetails = imageviewIncentiveItemDetails;
    this.imageviewIncentiveItemTypeIcon = imageviewIncentiveItemTypeIcon;
    this.recyclerviewIncentivesTiers = recyclerviewIncentivesTiers;
    this.textviewIncentiveItemAmount = textviewIncentiveItemAmount;
    this.textviewIncentiveItemAmountCurrency = textviewIncentiveItemAmountCurrency;
    this.textviewIncentiveItemDate = textviewIncentiveItemDate;
    this.textviewIncentiveItemDetails = textviewIncentiveItemDetails;
    this.textviewIncentiveItemIsCombined = textviewIncentiveItemIsCombined;
    this.textviewIncentiveItemTime = textviewIncentiveItemTime;
    this.textviewIncentiveItemTitle = textviewIncentiveItemTitle;
    this.textviewIncentiveItemType = textviewIncentiveItemType;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncentiveDetailsCombinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncentiveDetailsCombinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params; attaching is done by the step
    // below.
    View root = inflater.inflate(R.layout.item_incentive_details_combined, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemIncentiveDetailsCombinedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set just before each lookup, so on a break it names the first missing view. For
    // example, if both image views and the RecyclerView are found but the amount text view is not,
    // the block exits with R.id.textview_incentive_item_amount and the seven later lookups are
    // skipped.
    missingId: {
      id = R.id.imageview_incentive_item_details;
      ImageView imageviewIncentiveItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIncentiveItemDetails == null) {
        break missingId;
      }

      id = R.id.imageview_incentive_item_type_icon;
      ImageView imageviewIncentiveItemTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIncentiveItemTypeIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentives_tiers;
      // The lookup's generic return type lets the result be assigned straight to RecyclerView, so
      // an id on a view of another type fails here with ClassCastException rather than the
      // missing-view error.
      RecyclerView recyclerviewIncentivesTiers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentivesTiers == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_amount;
      TextView textviewIncentiveItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemAmount == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_amount_currency;
      TextView textviewIncentiveItemAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemAmountCurrency == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_date;
      TextView textviewIncentiveItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemDate == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_details;
      TextView textviewIncentiveItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemDetails == null) {
        break missingId;
      }

      // Like every other view, the is_combined text view is required; no lookup here is optional.
      id = R.id.textview_incentive_item_is_combined;
      TextView textviewIncentiveItemIsCombined = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemIsCombined == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_time;
      TextView textviewIncentiveItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemTime == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_title;
      TextView textviewIncentiveItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemTitle == null) {
        break missingId;
      }

      id = R.id.textview_incentive_item_type;
      TextView textviewIncentiveItemType = ViewBindings.findChildViewById(rootView, id);
      if (textviewIncentiveItemType == null) {
        break missingId;
      }

      // Every argument has passed its null check; the root cast assumes a ConstraintLayout.
      return new ItemIncentiveDetailsCombinedBinding((ConstraintLayout) rootView,
          imageviewIncentiveItemDetails, imageviewIncentiveItemTypeIcon,
          recyclerviewIncentivesTiers, textviewIncentiveItemAmount,
          textviewIncentiveItemAmountCurrency, textviewIncentiveItemDate,
          textviewIncentiveItemDetails, textviewIncentiveItemIsCombined, textviewIncentiveItemTime,
          textviewIncentiveItemTitle, textviewIncentiveItemType);
    }
    // getResourceName converts the integer id into its full name, so the error identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
