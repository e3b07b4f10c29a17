/*
 * Gives typed access to the views of the partial_profile_content layout, whose root must be a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind, and both routes end in bind. bind looks up every required
 * child by id in a fixed order and builds the holder only once all of them are found. If a lookup
 * fails, bind stops at that id and throws a NullPointerException naming its resource, so a caller
 * never receives a partly filled binding. All fields are final and set once in the private
 * constructor, so they keep pointing at the views found at bind time.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Each public
 * field matches one layout id, for example buttonProfileRefresh holds the view found under
 * R.id.button_profile_refresh.
 */
public final class PartialProfileContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as NestedScrollView because bind casts
   * the passed root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonProfileRefresh;

  @NonNull
  public final Button buttonProfileSignOut;

  /**
   * Held like any other child even though a Guideline only positions its siblings; bind still
   * requires it, so taking it out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVerticalCenter;

  @NonNull
  public final ImageView imageviewProfileCountryFlag;

  @NonNull
  public final TextView textviewProfileBikerAddOns;

  @NonNull
  public final TextView textviewProfileBikerAddOnsLabel;

  @NonNull
  public final TextView textviewProfileBikerDisplayName;

  @NonNull
  public final TextView textviewProfileBikerEmail;

  @NonNull
  public final TextView textviewProfileBikerEmailLabel;

  @NonNull
  public final TextView textviewProfileBikerGender;

  @NonNull
  public final TextView textviewProfileBikerGenderLabel;

  @NonNull
  public final TextView textviewProfileBikerId;

  @NonNull
  public final TextView textviewProfileBikerIdLabel;

  @NonNull
  public final TextView textviewProfileBikerLicensePlate;

  @NonNull
  public final TextView textviewProfileBikerLicensePlateLabel;

  @NonNull
  public final TextView textviewProfileBikerMobileNumber;

  @NonNull
  public final TextView textviewProfileBikerVehicleModel;

  @NonNull
  public final TextView textviewProfileBikerVehicleModelLabel;

  @NonNull
  public final TextView textviewProfileCountryCallingCode;

  @NonNull
  public final TextView textviewProfileMobileNumberLabel;

  @NonNull
  public final TextView textviewProfileNameLabel;

  @NonNull
  public final TextView textviewProfileServiceTypePabiliLabel;

  @NonNull
  public final TextView textviewProfileServiceTypePadalaLabel;

  @NonNull
  public final TextView textviewProfileServiceTypePassengerLabel;

  @NonNull
  public final TextView textviewProfileServiceTypesLabel;

  /**
   * Declared as plain View rather than a widget class, so any view class placed under this id
   * satisfies the lookup and the assignment in bind.
   */
  @NonNull
  public final View viewProfileServiceTypePabiliIcon;

  @NonNull
  public final View viewProfileServiceTypePadalaIcon;

  @NonNull
  public final View viewProfileServiceTypePassengerIcon;

  /**
   * Private so instances come only from bind, after every view has been checked for null. Most
   * parameters share the type TextView, so swapping two arguments at the call in bind would still
   * compile but wire the wrong views to the fields.
   */
  private PartialProfileContentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonProfileRefresh, @NonNull Button buttonProfileSignOut,
      @NonNull Guideline guidelineVerticalCenter, @NonNull ImageView imageviewProfileCountryFlag,
      @NonNull TextView textviewProfileBikerAddOns,
      @NonNull TextView textviewProfileBikerAddOnsLabel,
      @NonNull TextView textviewProfileBikerDisplayName,
      @NonNull TextView textviewProfileBikerEmail, @NonNull TextView textviewProfileBikerEmailLabel,
      @NonNull TextView textviewProfileBikerGender,
      @NonNull TextView textviewProfileBikerGenderLabel, @NonNull TextView textviewProfileBikerId,
      @NonNull TextView textviewProfileBikerIdLabel,
      @NonNull TextView textviewProfileBikerLicensePlate,
      @NonNull TextView textviewProfileBikerLicensePlateLabel,
      @NonNull TextView textviewProfileBikerMobileNumber,
      @NonNull TextView textviewProfileBikerVehicleModel,
      @NonNull TextView textviewProfileBikerVehicleModelLabel,
      @NonNull TextView textviewProfileCountryCallingCode,
      @NonNull TextView textviewProfileMobileNumberLabel,
      @NonNull TextView textviewProfileNameLabel,
      @NonNull TextView textviewProfileServiceTypePabiliLabel,
      @NonNull TextView textviewProfileServiceTypePadalaLabel,
      @NonNull TextView textviewProfileServiceTypePassengerLabel,
      @NonNull TextView textviewProfileServiceTypesLabel,
      @NonNull View viewProfileServiceTypePabiliIcon,
      @NonNull View viewProfileServiceTypePadalaIcon,
      @NonNull View viewProfileServiceTypePassengerIcon) {
    this.rootView = rootView;
    this.buttonProfileRefresh = buttonProfileRefresh;
    this.buttonProfileSignOut = buttonProfileSignOut;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.imageviewProfileCountryFlag = imageviewProfileCountryFlag;
    this.textviewProfileBikerAddOns = textviewProfileBikerAddOns;
    this.textviewProfileBikerAddOnsLabel = textviewProfileBikerAddOnsLabel;
    this.textviewProfileBikerDisplayName = textviewProfileBikerDisplayName;
    this.textviewProfileBikerEmail = textviewProfileBikerEmail;
    this.textviewProfileBikerEmailLabel = textviewProfileBikerEmailLabel;
    this.textviewProfileBikerGender = textviewProfileBikerGender;
    this.textviewProfileBikerGenderLabel = textviewProfileBikerGenderLabel;
    this.textviewProfileBikerId = textviewProfileBikerId;
    this.textviewProfileBikerIdLabel = textviewProfileBikerIdLabel;
    this.textviewProfileBikerLicensePlate = textviewProfileBikerLicensePlate;
    this.textviewProfileBikerLicensePlateLabel = textviewProfileBikerLicensePlateLabel;
    this.textviewProfileBikerMobileNumber = textviewProfileBikerMobileNumber;
    this.textviewProfileBikerVehicleModel = textviewProfileBikerVehicleModel;
    this.textviewProfileBikerVehicleModelLabel = textviewProfileBikerVehicleModelLabel;
    this.textviewProfileCountryCallingCode = textviewProfileCountryCallingCode;
    this.textviewProfileMobileNumberLabel = textviewProfileMobileNumberLabel;
    this.textviewProfileNameLabel = textviewProfileNameLabel;
    this.textviewProfileServiceTypePabiliLabel = textviewProfileServiceTypePabiliLabel;
    this.textviewProfileServiceTypePadalaLabel = textviewProfileServiceTypePadalaLabel;
    this.textviewProfileServiceTypePassengerLabel = textviewProfileServiceTypePassengerLabel;
    this.textviewProfileServiceTypesLabel = textviewProfileServiceTypesLabel;
    this.viewProfileServiceTypePabiliIcon = viewProfileServiceTypePabiliIcon;
    this.viewProfileServiceTypePadalaIcon = viewProfileServiceTypePadalaIcon;
    this.viewProfileServiceTypePassengerIcon = viewProfileServiceTypePassengerIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view that is the root of the inflated layout, which is the view a caller
    // attaches to a hierarchy or displays.
    return rootView;
  }

  @NonNull
  public static PartialProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialProfileContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the inflated root instead of parent; parent, when given, still supplies the layout params
    // for the root.
    View root = inflater.inflate(R.layout.partial_profile_content, parent, false);
    // When attachToParent is true, parent has to be non-null despite the @Nullable mark, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the root is already attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static PartialProfileContentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // while the success path returns from inside it. Reaching the lines after the block therefore
    // always means a required view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. For example, if
      // button_profile_refresh exists but button_profile_sign_out does not, id ends as
      // R.id.button_profile_sign_out and the message names only that one, even if later views are
      // missing too.
      id = R.id.button_profile_refresh;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the id.
      Button buttonProfileRefresh = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileRefresh == null) {
        break missingId;
      }

      id = R.id.button_profile_sign_out;
      Button buttonProfileSignOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileSignOut == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_center;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.imageview_profile_country_flag;
      // The result is cast to the declared type on assignment, so a view that exists under this id
      // but is not an ImageView fails here with a ClassCastException rather than the missing-view
      // message.
      ImageView imageviewProfileCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfileCountryFlag == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_add_ons;
      TextView textviewProfileBikerAddOns = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerAddOns == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_add_ons_label;
      TextView textviewProfileBikerAddOnsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerAddOnsLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_display_name;
      TextView textviewProfileBikerDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerDisplayName == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_email;
      TextView textviewProfileBikerEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerEmail == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_email_label;
      TextView textviewProfileBikerEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerEmailLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_gender;
      TextView textviewProfileBikerGender = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerGender == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_gender_label;
      TextView textviewProfileBikerGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerGenderLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_id;
      TextView textviewProfileBikerId = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerId == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_id_label;
      TextView textviewProfileBikerIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerIdLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_license_plate;
      TextView textviewProfileBikerLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerLicensePlate == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_license_plate_label;
      TextView textviewProfileBikerLicensePlateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerLicensePlateLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_mobile_number;
      TextView textviewProfileBikerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerMobileNumber == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_vehicle_model;
      TextView textviewProfileBikerVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerVehicleModel == null) {
        break missingId;
      }

      id = R.id.textview_profile_biker_vehicle_model_label;
      TextView textviewProfileBikerVehicleModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileBikerVehicleModelLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_country_calling_code;
      TextView textviewProfileCountryCallingCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileCountryCallingCode == null) {
        break missingId;
      }

      id = R.id.textview_profile_mobile_number_label;
      TextView textviewProfileMobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileMobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_name_label;
      TextView textviewProfileNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileNameLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_service_type_pabili_label;
      TextView textviewProfileServiceTypePabiliLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileServiceTypePabiliLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_service_type_padala_label;
      TextView textviewProfileServiceTypePadalaLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileServiceTypePadalaLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_service_type_passenger_label;
      TextView textviewProfileServiceTypePassengerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileServiceTypePassengerLabel == null) {
        break missingId;
      }

      id = R.id.textview_profile_service_types_label;
      TextView textviewProfileServiceTypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileServiceTypesLabel == null) {
        break missingId;
      }

      // The three icon lookups need only a View, so unlike the typed lookups above they cannot
      // fail on a class mismatch.
      id = R.id.view_profile_service_type_pabili_icon;
      View viewProfileServiceTypePabiliIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileServiceTypePabiliIcon == null) {
        break missingId;
      }

      id = R.id.view_profile_service_type_padala_icon;
      View viewProfileServiceTypePadalaIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileServiceTypePadalaIcon == null) {
        break missingId;
      }

      id = R.id.view_profile_service_type_passenger_icon;
      View viewProfileServiceTypePassengerIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileServiceTypePassengerIcon == null) {
        break missingId;
      }

      // The cast of rootView to NestedScrollView happens only after every lookup has succeeded, so
      // a root of another type passes all the checks and then fails here with a
      // ClassCastException. The argument order must match the constructor's parameter order
      // exactly.
      return new PartialProfileContentBinding((NestedScrollView) rootView, buttonProfileRefresh,
          buttonProfileSignOut, guidelineVerticalCenter, imageviewProfileCountryFlag,
          textviewProfileBikerAddOns, textviewProfileBikerAddOnsLabel,
          textviewProfileBikerDisplayName, textviewProfileBikerEmail, textviewProfileBikerEmailLabel,
          textviewProfileBikerGender, textviewProfileBikerGenderLabel, textviewProfileBikerId,
          textviewProfileBikerIdLabel, textviewProfileBikerLicensePlate,
          textviewProfileBikerLicensePlateLabel, textviewProfileBikerMobileNumber,
          textviewProfileBikerVehicleModel, textviewProfileBikerVehicleModelLabel,
          textviewProfileCountryCallingCode, textviewProfileMobileNumberLabel,
          textviewProfileNameLabel, textviewProfileServiceTypePabiliLabel,
          textviewProfileServiceTypePadalaLabel, textviewProfileServiceTypePassengerLabel,
          textviewProfileServiceTypesLabel, viewProfileServiceTypePabiliIcon,
          viewProfileServiceTypePadalaIcon, viewProfileServiceTypePassengerIcon);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message, for
    // example one ending in id/button_profile_sign_out.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no throws clause,
    // and it propagates out unless caught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
