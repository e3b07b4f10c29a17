/*
 * Wraps the activity_insurance_coverage layout, whose top element is a ScrollView, and exposes its
 * 33 child views as typed, non-null public fields. Both inflate overloads create the view tree and
 * pass it to bind. bind looks up each child by id, in the same order as the fields, and then calls
 * the private constructor with all of them. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException carrying its resource name, so no partly filled binding is
 * returned.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityInsuranceCoverageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the supplied root to ScrollView, so the
   * layout's top element must be that type; the toolbar below is a separate ConstraintLayout
   * child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of three ImageView children, each looked up by its own id. If an id matches a view of
   * another type, the assignment in bind fails with ClassCastException instead of producing null.
   */
  @NonNull
  public final ImageView imageviewButtonInsuranceNavigateBack;

  @NonNull
  public final ImageView imageviewCall;

  @NonNull
  public final ImageView imageviewInsurance;

  /**
   * Typed as their own container classes, one ConstraintLayout and one LinearLayout, so callers
   * can add or change children through these fields without casting.
   */
  @NonNull
  public final ConstraintLayout layoutInsuranceToolbar;

  @NonNull
  public final LinearLayout layoutTopContainer;

  /**
   * Three numbered claim text views, each followed by a matching price text view. bind checks each
   * claim view before its price view, so if both of a pair are absent the error names the claim
   * view.
   */
  @NonNull
  public final TextView textviewClaim1;

  @NonNull
  public final TextView textviewClaim1Price;

  @NonNull
  public final TextView textviewClaim2;

  @NonNull
  public final TextView textviewClaim2Price;

  @NonNull
  public final TextView textviewClaim3;

  @NonNull
  public final TextView textviewClaim3Price;

  /**
   * The remaining text views. Like every field here, they are assigned once in the constructor and
   * are never null on a returned binding.
   */
  @NonNull
  public final TextView textviewContactDetails;

  @NonNull
  public final TextView textviewCoverDetails;

  @NonNull
  public final TextView textviewCoverMax;

  @NonNull
  public final TextView textviewGlobe;

  @NonNull
  public final TextView textviewGlobePhone;

  @NonNull
  public final TextView textviewInsuranceLabel;

  @NonNull
  public final TextView textviewInsuranceReminderDetails;

  @NonNull
  public final TextView textviewMedicalCetificate;

  @NonNull
  public final TextView textviewOfflineAccidentDetails;

  @NonNull
  public final TextView textviewOriginalReceipt;

  @NonNull
  public final TextView textviewPoliceReport;

  @NonNull
  public final TextView textviewSmart;

  @NonNull
  public final TextView textviewSmartPhone;

  @NonNull
  public final TextView textviewTextInsurance2;

  @NonNull
  public final TextView textviewTitle1;

  @NonNull
  public final TextView textviewTitle2;

  @NonNull
  public final TextView textviewTitle3;

  @NonNull
  public final TextView textviewTitle4;

  @NonNull
  public final TextView textviewTitleInsuranceReminder;

  /**
   * Declared as plain View, so these three ids may belong to any widget type; their lookups in
   * bind can fail only when the view is absent, never on its type.
   */
  @NonNull
  public final View viewClaim1;

  @NonNull
  public final View viewClaim2;

  @NonNull
  public final View viewClaim3;

  /**
   * The argument order must match both the field list and the order in which bind passes values.
   * With 34 parameters, most of them TextView, swapping two would still compile and silently bind
   * the wrong views.
   */
  private ActivityInsuranceCoverageBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageviewButtonInsuranceNavigateBack, @NonNull ImageView imageviewCall,
      @NonNull ImageView imageviewInsurance, @NonNull ConstraintLayout layoutInsuranceToolbar,
      @NonNull LinearLayout layoutTopContainer, @NonNull TextView textviewClaim1,
      @NonNull TextView textviewClaim1Price, @NonNull TextView textviewClaim2,
      @NonNull TextView textviewClaim2Price, @NonNull TextView textviewClaim3,
      @NonNull TextView textviewClaim3Price, @NonNull TextView textviewContactDetails,
      @NonNull TextView textviewCoverDetails, @NonNull TextView textviewCoverMax,
      @NonNull TextView textviewGlobe, @NonNull TextView textviewGlobePhone,
      @NonNull TextView textviewInsuranceLabel,
      @NonNull TextView textviewInsuranceReminderDetails,
      @NonNull TextView textviewMedicalCetificate,
      @NonNull TextView textviewOfflineAccidentDetails, @NonNull TextView textviewOriginalReceipt,
      @NonNull TextView textviewPoliceReport, @NonNull TextView textviewSmart,
      @NonNull TextView textviewSmartPhone, @NonNull TextView textviewTextInsurance2,
      @NonNull TextView textviewTitle1, @NonNull TextView textviewTitle2,
      @NonNull TextView textviewTitle3, @NonNull TextView textviewTitle4,
      @NonNull TextView textviewTitleInsuranceReminder, @NonNull View viewClaim1,
      @NonNull View viewClaim2, @NonNull View viewClaim3) {
    this.rootView = rootView;
    this.imageviewButtonInsuranceNavigateBack = imageviewButtonInsuranceNavigateBack;
    this.imageviewCall = imageviewCall;
    this.imageviewInsurance = imageviewInsurance;
    this.layoutInsuranceToolbar = layoutInsuranceToolbar;
    this.layoutTopContainer = layoutTopContainer;
    this.textviewClaim1 = textviewClaim1;
    this.textviewClaim1Price = textviewClaim1Price;
    this.textviewClaim2 = textviewClaim2;
    this.textviewClaim2Price = textviewClaim2Price;
    this.textviewClaim3 = textviewClaim3;
    this.textviewClaim3Price = textviewClaim3Price;
    this.textviewContactDetails = textviewContactDetails;
    this.textviewCoverDetails = textviewCoverDetails;
    this.textviewCoverMax = textviewCoverMax;
    this.textviewGlobe = textviewGlobe;
    this.textviewGlobePhone = textviewGlobePhone;
    this.textviewInsuranceLabel = textviewInsuranceLabel;
    this.textviewInsuranceReminderDetails = textviewInsuranceReminderDetails;
    this.textviewMedicalCetificate = textviewMedicalCetificate;
    this.textviewOfflineAccidentDetails = textviewOfflineAccidentDetails;
    this.textviewOriginalReceipt = textviewOriginalReceipt;
    this.textviewPoliceReport = textviewPoliceReport;
    this.textviewSmart = textviewSmart;
    this.textviewSmartPhone = textviewSmartPhone;
    this.textviewTextInsurance2 = textviewTextInsurance2;
    this.textviewTitle1 = textviewTitle1;
    this.textviewTitle2 = textviewTitle2;
    this.textviewTitle3 = textviewTitle3;
    this.textviewTitle4 = textviewTitle4;
    this.textviewTitleInsuranceReminder = textviewTitleInsuranceReminder;
    this.viewClaim1 = viewClaim1;
    this.viewClaim2 = viewClaim2;
    this.viewClaim3 = viewClaim3;
  }

  /**
   * Returns the same ScrollView object that bind received, so changes made through it show in the
   * displayed tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller is responsible for placing getRoot()
   * in a container.
   */
  @NonNull
  public static ActivityInsuranceCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done with addView afterwards. That call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insurance_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through bind, so an inflate call also throws when the layout lacks
    // any of the 33 ids.
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceCoverageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the id being
    // searched. The return inside is reached only when all 33 views exist. For example, if
    // textview_claim_2 and view_claim_3 are both missing, the check for textview_claim_2 breaks
    // first and view_claim_3 is never looked up.
    missingId: {
      id = R.id.imageview_button_insurance_navigate_back;
      ImageView imageviewButtonInsuranceNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonInsuranceNavigateBack == null) {
        break missingId;
      }

      id = R.id.imageview_call;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so each of these ids must sit below the root.
      ImageView imageviewCall = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCall == null) {
        break missingId;
      }

      id = R.id.imageview_insurance;
      ImageView imageviewInsurance = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInsurance == null) {
        break missingId;
      }

      // Looked up with the ConstraintLayout type, so a different container class at this id throws
      // ClassCastException here rather than being reported as missing.
      id = R.id.layout_insurance_toolbar;
      ConstraintLayout layoutInsuranceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsuranceToolbar == null) {
        break missingId;
      }

      id = R.id.layout_top_container;
      LinearLayout layoutTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopContainer == null) {
        break missingId;
      }

      id = R.id.textview_claim_1;
      TextView textviewClaim1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewClaim1 == null) {
        break missingId;
      }

      id = R.id.textview_claim_1_price;
      TextView textviewClaim1Price = ViewBindings.findChildViewById(rootView, id);
      if (textviewClaim1Price == null) {
        break missingId;
      }

      id = R.id.textview_claim_2;
      TextView textviewClaim2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewClaim2 == null) {
        break missingId;
      }

      id = R.id.textview_claim_2_price;
      TextView textviewClaim2Price = ViewBindings.findChildViewById(rootView, id);
      if (textviewClaim2Price == null) {
        break missingId;
      }

      id = R.id.textview_claim_3;
      TextView textviewClaim3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewClaim3 == null) {
        break missingId;
      }

      id = R.id.textview_claim_3_price;
      TextView textviewClaim3Price = ViewBindings.findChildViewById(rootView, id);
      if (textviewClaim3Price == null) {
        break missingId;
      }

      id = R.id.textview_contact_details;
      TextView textviewContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactDetails == null) {
        break missingId;
      }

      id = R.id.textview_cover_details;
      TextView textviewCoverDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewCoverDetails == null) {
        break missingId;
      }

      id = R.id.textview_cover_max;
      TextView textviewCoverMax = ViewBindings.findChildViewById(rootView, id);
      if (textviewCoverMax == null) {
        break missingId;
      }

      id = R.id.textview_globe;
      TextView textviewGlobe = ViewBindings.findChildViewById(rootView, id);
      if (textviewGlobe == null) {
        break missingId;
      }

      id = R.id.textview_globe_phone;
      TextView textviewGlobePhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewGlobePhone == null) {
        break missingId;
      }

      id = R.id.textview_insurance_label;
      TextView textviewInsuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewInsuranceLabel == null) {
        break missingId;
      }

      id = R.id.textview_insurance_reminder_details;
      TextView textviewInsuranceReminderDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewInsuranceReminderDetails == null) {
        break missingId;
      }

      id = R.id.textview_medical_cetificate;
      TextView textviewMedicalCetificate = ViewBindings.findChildViewById(rootView, id);
      if (textviewMedicalCetificate == null) {
        break missingId;
      }

      id = R.id.textview_offline_accident_details;
      TextView textviewOfflineAccidentDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewOfflineAccidentDetails == null) {
        break missingId;
      }

      id = R.id.textview_original_receipt;
      TextView textviewOriginalReceipt = ViewBindings.findChildViewById(rootView, id);
      if (textviewOriginalReceipt == null) {
        break missingId;
      }

      id = R.id.textview_police_report;
      TextView textviewPoliceReport = ViewBindings.findChildViewById(rootView, id);
      if (textviewPoliceReport == null) {
        break missingId;
      }

      id = R.id.textview_smart;
      TextView textviewSmart = ViewBindings.findChildViewById(rootView, id);
      if (textviewSmart == null) {
        break missingId;
      }

      id = R.id.textview_smart_phone;
      TextView textviewSmartPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewSmartPhone == null) {
        break missingId;
      }

      id = R.id.textview_text_insurance_2;
      TextView textviewTextInsurance2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewTextInsurance2 == null) {
        break missingId;
      }

      // The four numbered titles are checked in order 1 to 4, so when several are absent the
      // lowest-numbered one appears in the error.
      id = R.id.textview_title_1;
      TextView textviewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle1 == null) {
        break missingId;
      }

      id = R.id.textview_title_2;
      TextView textviewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle2 == null) {
        break missingId;
      }

      id = R.id.textview_title_3;
      TextView textviewTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle3 == null) {
        break missingId;
      }

      id = R.id.textview_title_4;
      TextView textviewTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle4 == null) {
        break missingId;
      }

      // This is the last TextView check; the three plain View lookups after it run only when all
      // 25 TextViews were found.
      id = R.id.textview_title_insurance_reminder;
      TextView textviewTitleInsuranceReminder = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleInsuranceReminder == null) {
        break missingId;
      }

      id = R.id.view_claim_1;
      View viewClaim1 = ViewBindings.findChildViewById(rootView, id);
      if (viewClaim1 == null) {
        break missingId;
      }

      id = R.id.view_claim_2;
      View viewClaim2 = ViewBindings.findChildViewById(rootView, id);
      if (viewClaim2 == null) {
        break missingId;
      }

      id = R.id.view_claim_3;
      View viewClaim3 = ViewBindings.findChildViewById(rootView, id);
      if (viewClaim3 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast still throws ClassCastException if the
      // inflated or supplied root is not a ScrollView, even though every child was found.
      return new ActivityInsuranceCoverageBinding((ScrollView) rootView,
          imageviewButtonInsuranceNavigateBack, imageviewCall, imageviewInsurance,
          layoutInsuranceToolbar, layoutTopContainer, textviewClaim1, textviewClaim1Price,
          textviewClaim2, textviewClaim2Price, textviewClaim3, textviewClaim3Price,
          textviewContactDetails, textviewCoverDetails, textviewCoverMax, textviewGlobe,
          textviewGlobePhone, textviewInsuranceLabel, textviewInsuranceReminderDetails,
          textviewMedicalCetificate, textviewOfflineAccidentDetails, textviewOriginalReceipt,
          textviewPoliceReport, textviewSmart, textviewSmartPhone, textviewTextInsurance2,
          textviewTitle1, textviewTitle2, textviewTitle3, textviewTitle4,
          textviewTitleInsuranceReminder, viewClaim1, viewClaim2, viewClaim3);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message, and
    // itself throws Resources.NotFoundException if the number matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
