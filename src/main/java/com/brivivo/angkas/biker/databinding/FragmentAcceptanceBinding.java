/*
 * Turns the acceptance fragment's layout into typed view references: one Guideline, one ImageView
 * and one TextView under a ConstraintLayout root. inflate builds R.layout.fragment_acceptance and
 * defers to bind. bind finds each child by id and throws a NullPointerException that names the
 * first id it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentAcceptanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a view in the tree, so it is looked up and required like the others even if
   * no code reads it.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final ImageView imageviewAcceptanceLogo;

  @NonNull
  public final TextView textviewAcceptanceLabel;

  private FragmentAcceptanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull ImageView imageviewAcceptanceLogo,
      @NonNull TextView textviewAcceptanceLabel) {
    this.rootView = rootView;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.imageviewAcceptanceLogo = imageviewAcceptanceLogo;
    this.textviewAcceptanceLabel = textviewAcceptanceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps attachToRoot false so that bind gets the fragment root. When attachToParent
    // is true, the root is added to the non-null parent afterward.
    View root = inflater.inflate(R.layout.fragment_acceptance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptanceBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and id is set before each one. If the logo were missing, id
    // would be R.id.imageview_acceptance_logo when the block is left.
    missingId: {
      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.imageview_acceptance_logo;
      ImageView imageviewAcceptanceLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAcceptanceLogo == null) {
        break missingId;
      }

      id = R.id.textview_acceptance_label;
      TextView textviewAcceptanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewAcceptanceLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new FragmentAcceptanceBinding((ConstraintLayout) rootView, guidelineHorizontalCenter,
          imageviewAcceptanceLogo, textviewAcceptanceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name produced from id, so a layout edit that drops one of
    // these views can be traced to its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
