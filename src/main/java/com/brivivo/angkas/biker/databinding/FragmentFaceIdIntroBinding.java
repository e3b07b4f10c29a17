/*
 * Binds the face ID intro layout's start button and its two text views to fields. inflate builds
 * the tree, and bind looks up the three children by id, throwing with the resource name of the
 * first one that is absent. getRoot returns the root ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentFaceIdIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFaceIdStart;

  @NonNull
  public final TextView textviewFaceIdIntroDescription;

  @NonNull
  public final TextView textviewFaceIdIntroTitle;

  /**
   * Private, so bind, after its null checks, is the only way to create an instance.
   */
  private FragmentFaceIdIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFaceIdStart, @NonNull TextView textviewFaceIdIntroDescription,
      @NonNull TextView textviewFaceIdIntroTitle) {
    this.rootView = rootView;
    this.buttonFaceIdStart = buttonFaceIdStart;
    this.textviewFaceIdIntroDescription = textviewFaceIdIntroDescription;
    this.textviewFaceIdIntroTitle = textviewFaceIdIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceIdIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceIdIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent while
    // leaving the attach step to the lines below.
    View root = inflater.inflate(R.layout.fragment_face_id_intro, parent, false);
    // A true flag with a null parent fails at addView, before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceIdIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The button is checked first. If both it and the title are missing, the message names the
      // button's id.
      id = R.id.button_face_id_start;
      Button buttonFaceIdStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceIdStart == null) {
        break missingId;
      }

      id = R.id.textview_face_id_intro_description;
      TextView textviewFaceIdIntroDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdIntroDescription == null) {
        break missingId;
      }

      id = R.id.textview_face_id_intro_title;
      TextView textviewFaceIdIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewFaceIdIntroTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // another type.
      return new FragmentFaceIdIntroBinding((ConstraintLayout) rootView, buttonFaceIdStart,
          textviewFaceIdIntroDescription, textviewFaceIdIntroTitle);
    }
    // Only reached by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
