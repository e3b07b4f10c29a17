/*
 * Gives typed access to the fragment_dialog_tutorial_completion layout: a ConstraintLayout root
 * with four TextViews. inflate produces the view tree and delegates to bind, and bind may also be
 * called on an existing root. bind looks up the four ids in declaration order and returns a holder
 * only when none is missing; otherwise a NullPointerException names the first absent id. Every
 * field is final and assigned once by the private constructor, which only bind calls.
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

public final class FragmentDialogTutorialCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewButtonTutorialCompletionOk;

  @NonNull
  public final TextView textviewButtonTutorialCompletionRepeat;

  @NonNull
  public final TextView textviewTutorialCompletionDescription;

  @NonNull
  public final TextView textviewTutorialCompletionTitle;

  private FragmentDialogTutorialCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewButtonTutorialCompletionOk,
      @NonNull TextView textviewButtonTutorialCompletionRepeat,
      @NonNull TextView textviewTutorialCompletionDescription,
      @NonNull TextView textviewTutorialCompletionTitle) {
    this.rootView = rootView;
    this.textviewButtonTutorialCompletionOk = textviewButtonTutorialCompletionOk;
    this.textviewButtonTutorialCompletionRepeat = textviewButtonTutorialCompletionRepeat;
    this.textviewTutorialCompletionDescription = textviewTutorialCompletionDescription;
    this.textviewTutorialCompletionTitle = textviewTutorialCompletionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTutorialCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTutorialCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_dialog_tutorial_completion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTutorialCompletionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups go ok, repeat, description, title. If both the repeat and title views are absent,
    // the repeat id is the one reported, since breaking stops at the first failure.
    missingId: {
      id = R.id.textview_button_tutorial_completion_ok;
      TextView textviewButtonTutorialCompletionOk = ViewBindings.findChildViewById(rootView, id);
      if (textviewButtonTutorialCompletionOk == null) {
        break missingId;
      }

      id = R.id.textview_button_tutorial_completion_repeat;
      TextView textviewButtonTutorialCompletionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textviewButtonTutorialCompletionRepeat == null) {
        break missingId;
      }

      id = R.id.textview_tutorial_completion_description;
      TextView textviewTutorialCompletionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialCompletionDescription == null) {
        break missingId;
      }

      id = R.id.textview_tutorial_completion_title;
      TextView textviewTutorialCompletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialCompletionTitle == null) {
        break missingId;
      }

      return new FragmentDialogTutorialCompletionBinding((ConstraintLayout) rootView,
          textviewButtonTutorialCompletionOk, textviewButtonTutorialCompletionRepeat,
          textviewTutorialCompletionDescription, textviewTutorialCompletionTitle);
    }
    // This line is reached only through break, so id is set. The message reads "Missing required
    // view with ID: " followed by a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
