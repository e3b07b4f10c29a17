/*
 * Holds direct references to the views of the fragment_pin_input layout, so callers read fields
 * instead of searching the view tree. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, then pass the root to bind. bind looks up ten child
 * views by id in a fixed order and stops at the first one not found, throwing with that view's
 * resource name. Only when all ten are found does it build the instance, and since the fields are
 * final, an instance keeps pointing at the tree it was bound to.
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
import com.brivivo.angkas.common.widgets.PinItemEditText;

/**
 * Instances come only from the static inflate and bind methods, because the constructor is private
 * and takes every view already resolved.
 */
public final class FragmentPinInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to ConstraintLayout, so
   * the layout's root must be that type or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four PIN fields are declared in alphabetical order of their names (four, one, three, two),
   * not digit order, so pick a digit by field name rather than by position.
   */
  @NonNull
  public final PinItemEditText edittextPinInputItemFour;

  @NonNull
  public final PinItemEditText edittextPinInputItemOne;

  @NonNull
  public final PinItemEditText edittextPinInputItemThree;

  @NonNull
  public final PinItemEditText edittextPinInputItemTwo;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView imageviewPinInputError;

  @NonNull
  public final TextView textviewPinInputError;

  @NonNull
  public final TextView textviewPinInputInsertLabel;

  @NonNull
  public final TextView textviewPinResendTimer;

  @NonNull
  public final TextView textviewPinResendVerification;

  /**
   * Stores references only and does no checks, since bind has already confirmed each view is
   * non-null.
   */
  private FragmentPinInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinItemEditText edittextPinInputItemFour,
      @NonNull PinItemEditText edittextPinInputItemOne,
      @NonNull PinItemEditText edittextPinInputItemThree,
      @NonNull PinItemEditText edittextPinInputItemTwo, @NonNull Guideline guidelineVerticalCenter,
      @NonNull ImageView imageviewPinInputError, @NonNull TextView textviewPinInputError,
      @NonNull TextView textviewPinInputInsertLabel, @NonNull TextView textviewPinResendTimer,
      @NonNull TextView textviewPinResendVerification) {
    this.rootView = rootView;
    this.edittextPinInputItemFour = edittextPinInputItemFour;
    this.edittextPinInputItemOne = edittextPinInputItemOne;
    this.edittextPinInputItemThree = edittextPinInputItemThree;
    this.edittextPinInputItemTwo = edittextPinInputItemTwo;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageviewPinInputError = imageviewPinInputError;
    this.textviewPinInputError = textviewPinInputError;
    this.textviewPinInputInsertLabel = textviewPinInputInsertLabel;
    this.textviewPinResendTimer = textviewPinResendTimer;
    this.textviewPinResendVerification = textviewPinResendVerification;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attach, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build the root's
    // layout params, while the step below decides whether to attach.
    View root = inflater.inflate(R.layout.fragment_pin_input, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a lookup failure throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose children carry the ids below.
   */
  @NonNull
  public static FragmentPinInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before its check, so a break leaves id holding the first missing view.
    // For example, if item_four is present but item_one is absent, the block exits with id equal
    // to R.id.edittext_pin_input_item_one and the remaining eight lookups never run.
    missingId: {
      id = R.id.edittext_pin_input_item_four;
      PinItemEditText edittextPinInputItemFour = ViewBindings.findChildViewById(rootView, id);
      if (edittextPinInputItemFour == null) {
        break missingId;
      }

      id = R.id.edittext_pin_input_item_one;
      PinItemEditText edittextPinInputItemOne = ViewBindings.findChildViewById(rootView, id);
      if (edittextPinInputItemOne == null) {
        break missingId;
      }

      id = R.id.edittext_pin_input_item_three;
      PinItemEditText edittextPinInputItemThree = ViewBindings.findChildViewById(rootView, id);
      if (edittextPinInputItemThree == null) {
        break missingId;
      }

      id = R.id.edittext_pin_input_item_two;
      PinItemEditText edittextPinInputItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (edittextPinInputItemTwo == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      // The guideline is a layout helper view, yet it is still required: a layout without it fails
      // here like any other missing child.
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imageview_pin_input_error;
      ImageView imageviewPinInputError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPinInputError == null) {
        break missingId;
      }

      id = R.id.textview_pin_input_error;
      TextView textviewPinInputError = ViewBindings.findChildViewById(rootView, id);
      if (textviewPinInputError == null) {
        break missingId;
      }

      id = R.id.textview_pin_input_insert_label;
      TextView textviewPinInputInsertLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewPinInputInsertLabel == null) {
        break missingId;
      }

      id = R.id.textview_pin_resend_timer;
      TextView textviewPinResendTimer = ViewBindings.findChildViewById(rootView, id);
      if (textviewPinResendTimer == null) {
        break missingId;
      }

      id = R.id.textview_pin_resend_verification;
      TextView textviewPinResendVerification = ViewBindings.findChildViewById(rootView, id);
      if (textviewPinResendVerification == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentPinInputBinding((ConstraintLayout) rootView, edittextPinInputItemFour,
          edittextPinInputItemOne, edittextPinInputItemThree, edittextPinInputItemTwo,
          guidelineVerticalCenter, imageviewPinInputError, textviewPinInputError,
          textviewPinInputInsertLabel, textviewPinResendTimer, textviewPinResendVerification);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/edittext_pin_input_item_one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
