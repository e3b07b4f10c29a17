/*
 * Binds the mobile number input layout. It exposes an entry field of the app's own
 * MobileNumberEditText type, a guideline, a flag image, six text views and a plain background view
 * as typed final fields. Either inflate overload inflates the layout without letting the inflater
 * attach it and then calls bind, which resolves every id in a fixed order. bind returns a complete
 * instance only when all ten views are found; otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id.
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
import com.brivivo.angkas.common.widgets.MobileNumberEditText;

public final class FragmentMobileInputBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every field here, so callers use it without a null check.
   */
  @NonNull
  public final MobileNumberEditText edittextMobileInput;

  /**
   * A guideline draws nothing but is still an id'd view in the tree, so bind requires it like the
   * visible widgets.
   */
  @NonNull
  public final Guideline guidelineVerticalThreeQuarters;

  @NonNull
  public final ImageView imageviewMobileInputCountryFlag;

  @NonNull
  public final TextView textviewApplyHere;

  @NonNull
  public final TextView textviewMobileInputCountryCode;

  @NonNull
  public final TextView textviewMobileInputError;

  @NonNull
  public final TextView textviewMobileInputInsertLabel;

  @NonNull
  public final TextView textviewMobileInputVerificationLabel;

  @NonNull
  public final TextView textviewNoAccount;

  /**
   * Declared as a plain View because bind only needs it to exist under its id, so callers get no
   * widget-specific methods on it.
   */
  @NonNull
  public final View viewCountryDetailsBackground;

  /**
   * Private, so instances come only from bind, after all ten views have been found.
   */
  private FragmentMobileInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull MobileNumberEditText edittextMobileInput,
      @NonNull Guideline guidelineVerticalThreeQuarters,
      @NonNull ImageView imageviewMobileInputCountryFlag, @NonNull TextView textviewApplyHere,
      @NonNull TextView textviewMobileInputCountryCode, @NonNull TextView textviewMobileInputError,
      @NonNull TextView textviewMobileInputInsertLabel,
      @NonNull TextView textviewMobileInputVerificationLabel, @NonNull TextView textviewNoAccount,
      @NonNull View viewCountryDetailsBackground) {
    this.rootView = rootView;
    this.edittextMobileInput = edittextMobileInput;
    this.guidelineVerticalThreeQuarters = guidelineVerticalThreeQuarters;
    this.imageviewMobileInputCountryFlag = imageviewMobileInputCountryFlag;
    this.textviewApplyHere = textviewApplyHere;
    this.textviewMobileInputCountryCode = textviewMobileInputCountryCode;
    this.textviewMobileInputError = textviewMobileInputError;
    this.textviewMobileInputInsertLabel = textviewMobileInputInsertLabel;
    this.textviewMobileInputVerificationLabel = textviewMobileInputVerificationLabel;
    this.textviewNoAccount = textviewNoAccount;
    this.viewCountryDetailsBackground = viewCountryDetailsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated standalone with no
    // container-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout parameters for the
    // root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_mobile_input, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked from the entry field down to the background view. If the flag image and the
    // error text were both absent, the message would name the flag image.
    missingId: {
      id = R.id.edittext_mobile_input;
      // The generic lookup result is cast to MobileNumberEditText on assignment, so a view of
      // another type under this id throws ClassCastException instead of counting as missing.
      MobileNumberEditText edittextMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextMobileInput == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_three_quarters;
      Guideline guidelineVerticalThreeQuarters = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalThreeQuarters == null) {
        break missingId;
      }

      id = R.id.imageview_mobile_input_country_flag;
      ImageView imageviewMobileInputCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMobileInputCountryFlag == null) {
        break missingId;
      }

      id = R.id.textview_apply_here;
      TextView textviewApplyHere = ViewBindings.findChildViewById(rootView, id);
      if (textviewApplyHere == null) {
        break missingId;
      }

      id = R.id.textview_mobile_input_country_code;
      TextView textviewMobileInputCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewMobileInputCountryCode == null) {
        break missingId;
      }

      id = R.id.textview_mobile_input_error;
      TextView textviewMobileInputError = ViewBindings.findChildViewById(rootView, id);
      if (textviewMobileInputError == null) {
        break missingId;
      }

      id = R.id.textview_mobile_input_insert_label;
      TextView textviewMobileInputInsertLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMobileInputInsertLabel == null) {
        break missingId;
      }

      id = R.id.textview_mobile_input_verification_label;
      TextView textviewMobileInputVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMobileInputVerificationLabel == null) {
        break missingId;
      }

      id = R.id.textview_no_account;
      TextView textviewNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoAccount == null) {
        break missingId;
      }

      id = R.id.view_country_details_background;
      // Looked up last, so it is reported missing only when every earlier view is present.
      View viewCountryDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryDetailsBackground == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentMobileInputBinding((ConstraintLayout) rootView, edittextMobileInput,
          guidelineVerticalThreeQuarters, imageviewMobileInputCountryFlag, textviewApplyHere,
          textviewMobileInputCountryCode, textviewMobileInputError, textviewMobileInputInsertLabel,
          textviewMobileInputVerificationLabel, textviewNoAccount,
          viewCountryDetailsBackground);
    }
    // getResourceName expands the int id into its package:type/entry name, so the message names
    // the missing view rather than printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, which is the type a caller must catch to handle a
    // layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
