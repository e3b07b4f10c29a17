/*
 * Binds the incentives list layout, a RelativeLayout holding one progress bar and one recycler
 * view, to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * requires both ids and otherwise throws a NullPointerException naming the first one absent.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentIncentivesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbarIncentives;

  @NonNull
  public final RecyclerView recyclerviewIncentives;

  private FragmentIncentivesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbarIncentives, @NonNull RecyclerView recyclerviewIncentives) {
    this.rootView = rootView;
    this.progressbarIncentives = progressbarIncentives;
    this.recyclerviewIncentives = recyclerviewIncentives;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncentivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncentivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so passing true requires a non-null parent. The
    // parent given here only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_incentives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncentivesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The progress bar is checked first, so if both views are absent the message names
    // progressbar_incentives.
    missingId: {
      id = R.id.progressbar_incentives;
      ProgressBar progressbarIncentives = ViewBindings.findChildViewById(rootView, id);
      if (progressbarIncentives == null) {
        break missingId;
      }

      id = R.id.recyclerview_incentives;
      RecyclerView recyclerviewIncentives = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewIncentives == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentIncentivesBinding((RelativeLayout) rootView, progressbarIncentives,
          recyclerviewIncentives);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
