/*
 * Turns the trip-history layout into typed view references, including a nested binding for an
 * included summary section. inflate builds the tree from R.layout.activity_trip_history and calls
 * bind. bind looks up six direct views plus the summary's root, wraps that root with
 * PartialTripHistorySummaryBinding.bind, and passes everything to the private constructor. A
 * missing id ends lookup at once with a NullPointerException that names that id.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityTripHistoryBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot comes from a cast in bind, so the layout's top
   * view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewButtonHistoryNavigateBack;

  @NonNull
  public final ConstraintLayout layoutHistoryToolbar;

  /**
   * This is a binding object rather than a view, so callers reach the summary's own views through
   * its fields.
   */
  @NonNull
  public final PartialTripHistorySummaryBinding partialHistorySummary;

  @NonNull
  public final ProgressBar progressbarHistory;

  @NonNull
  public final RecyclerView recyclerviewHistoryItemsContainer;

  @NonNull
  public final TextView textviewHistoryEmptyListIdentifier;

  @NonNull
  public final TextView textviewHistoryLabel;

  private ActivityTripHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewButtonHistoryNavigateBack,
      @NonNull ConstraintLayout layoutHistoryToolbar,
      @NonNull PartialTripHistorySummaryBinding partialHistorySummary,
      @NonNull ProgressBar progressbarHistory,
      @NonNull RecyclerView recyclerviewHistoryItemsContainer,
      @NonNull TextView textviewHistoryEmptyListIdentifier,
      @NonNull TextView textviewHistoryLabel) {
    this.rootView = rootView;
    this.imageviewButtonHistoryNavigateBack = imageviewButtonHistoryNavigateBack;
    this.layoutHistoryToolbar = layoutHistoryToolbar;
    this.partialHistorySummary = partialHistorySummary;
    this.progressbarHistory = progressbarHistory;
    this.recyclerviewHistoryItemsContainer = recyclerviewHistoryItemsContainer;
    this.textviewHistoryEmptyListIdentifier = textviewHistoryEmptyListIdentifier;
    this.textviewHistoryLabel = textviewHistoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; the
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_trip_history, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripHistoryBinding bind(@NonNull View rootView) {
    // This always holds the id currently being looked up, which is the one reported if the lookup
    // fails.
    int id;
    missingId: {
      id = R.id.imageview_button_history_navigate_back;
      ImageView imageviewButtonHistoryNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonHistoryNavigateBack == null) {
        break missingId;
      }

      id = R.id.layout_history_toolbar;
      ConstraintLayout layoutHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.partial_history_summary;
      // The include is first looked up as a plain View, and its null check comes before the nested
      // bind so that a missing include is reported with this layout's id.
      View partialHistorySummary = ViewBindings.findChildViewById(rootView, id);
      if (partialHistorySummary == null) {
        break missingId;
      }
      // Any exception the nested bind throws for views inside the summary propagates unchanged and
      // skips this method's message.
      PartialTripHistorySummaryBinding binding_partialHistorySummary = PartialTripHistorySummaryBinding.bind(partialHistorySummary);

      id = R.id.progressbar_history;
      ProgressBar progressbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressbarHistory == null) {
        break missingId;
      }

      id = R.id.recyclerview_history_items_container;
      RecyclerView recyclerviewHistoryItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHistoryItemsContainer == null) {
        break missingId;
      }

      id = R.id.textview_history_empty_list_identifier;
      TextView textviewHistoryEmptyListIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (textviewHistoryEmptyListIdentifier == null) {
        break missingId;
      }

      id = R.id.textview_history_label;
      TextView textviewHistoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewHistoryLabel == null) {
        break missingId;
      }

      return new ActivityTripHistoryBinding((ConstraintLayout) rootView,
          imageviewButtonHistoryNavigateBack, layoutHistoryToolbar, binding_partialHistorySummary,
          progressbarHistory, recyclerviewHistoryItemsContainer, textviewHistoryEmptyListIdentifier,
          textviewHistoryLabel);
    }
    // Reached only through a break, so id holds the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
