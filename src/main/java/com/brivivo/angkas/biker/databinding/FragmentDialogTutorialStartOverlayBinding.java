/*
 * Gives typed access to the fragment_dialog_tutorial_start_overlay layout: a ConstraintLayout root
 * with a start button, a horizontal Guideline, and title and description text views. inflate
 * builds the tree and passes its root to bind, which fetches all four children by id and
 * constructs the holder only if each is found. Any missing child, the Guideline included, makes
 * bind throw a NullPointerException naming its id.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentDialogTutorialStartOverlayBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind means it is always a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTutorialStart;

  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final TextView textviewTutorialStartDescription;

  @NonNull
  public final TextView textviewTutorialStartTitle;

  private FragmentDialogTutorialStartOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTutorialStart, @NonNull Guideline guidelineHorizontalCenter,
      @NonNull TextView textviewTutorialStartDescription,
      @NonNull TextView textviewTutorialStartTitle) {
    this.rootView = rootView;
    this.buttonTutorialStart = buttonTutorialStart;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.textviewTutorialStartDescription = textviewTutorialStartDescription;
    this.textviewTutorialStartTitle = textviewTutorialStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTutorialStartOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so there is no attachment and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTutorialStartOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; attachment is
    // handled by the check below.
    View root = inflater.inflate(R.layout.fragment_dialog_tutorial_start_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTutorialStartOverlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The Guideline is looked up like the visible views, so a layout that drops it fails bind even
    // when the text views are present.
    missingId: {
      id = R.id.button_tutorial_start;
      Button buttonTutorialStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonTutorialStart == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.textview_tutorial_start_description;
      TextView textviewTutorialStartDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialStartDescription == null) {
        break missingId;
      }

      id = R.id.textview_tutorial_start_title;
      TextView textviewTutorialStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialStartTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is some other view type, after all four
      // lookups have succeeded.
      return new FragmentDialogTutorialStartOverlayBinding((ConstraintLayout) rootView,
          buttonTutorialStart, guidelineHorizontalCenter, textviewTutorialStartDescription,
          textviewTutorialStartTitle);
    }
    // id still holds the lookup that broke out, for example textview_tutorial_start_title when
    // only the title is missing, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
