/*
 * Binds a layout with a title text view, a close text view and a RecyclerView to typed fields,
 * rooted at a ConstraintLayout. Inflating and binding an existing view both end in bind. bind
 * checks the close view, the RecyclerView and the title in that order and throws a
 * NullPointerException for the first one absent.
 */
package com.brivivo.angkas.common.databinding;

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

import com.brivivo.angkas.common.R;

public final class FloatingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ctaCloseWindow;

  @NonNull
  public final RecyclerView rvLogger;

  @NonNull
  public final TextView tvTitle;

  private FloatingViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ctaCloseWindow, @NonNull RecyclerView rvLogger,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctaCloseWindow = ctaCloseWindow;
    this.rvLogger = rvLogger;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater take layout params from it
    // without adding the view. The add happens below only when asked for, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.floating_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cta_close_window;
      TextView ctaCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (ctaCloseWindow == null) {
        break missingId;
      }

      id = R.id.rv_logger;
      RecyclerView rvLogger = ViewBindings.findChildViewById(rootView, id);
      if (rvLogger == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FloatingViewLayoutBinding((ConstraintLayout) rootView, ctaCloseWindow, rvLogger,
          tvTitle);
    }
    // Reached only through a break, so id is the id of the first view not found, e.g.
    // R.id.rv_logger when the close view exists but the list does not. Views after that one are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
