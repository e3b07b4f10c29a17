/*
 * Gives typed access to the support screen's views: six ImageView fields, two nested
 * ConstraintLayout containers, seven TextView fields and three dividers held as plain View. Either
 * inflate method builds R.layout.activity_support_information and hands its root to bind. bind
 * finds all eighteen children by ID, in alphabetical order of the IDs, before calling the private
 * constructor. The returned object therefore either has every field set or is never created,
 * because the first lookup that fails makes bind throw a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Callers read the views straight from the public final fields. No setter exists, so each
 * reference stays the one bind found.
 */
public final class ActivitySupportInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field below, this is filled only from the matching lookup in bind. Its type must
   * match the view declared under that ID in the layout.
   */
  @NonNull
  public final ImageView imageviewButtonSupportNavigateBack;

  @NonNull
  public final ImageView imageviewCallSupportLinkLogo;

  @NonNull
  public final ImageView imageviewSupportEmailLogo;

  @NonNull
  public final ImageView imageviewSupportLogo;

  @NonNull
  public final ImageView imageviewSupportPhoneLogo;

  @NonNull
  public final ImageView imageviewSupportWebsiteLogo;

  /**
   * The two container fields are ConstraintLayout views found by ID like any other child. A
   * container that loses its ID in the layout makes bind fail, even if its children are still
   * present.
   */
  @NonNull
  public final ConstraintLayout layoutSupportItems;

  @NonNull
  public final ConstraintLayout layoutSupportToolbar;

  @NonNull
  public final TextView textviewCallSupportLink;

  @NonNull
  public final TextView textviewSupportAppVersion;

  @NonNull
  public final TextView textviewSupportEmail;

  @NonNull
  public final TextView textviewSupportLabel;

  @NonNull
  public final TextView textviewSupportPhone;

  @NonNull
  public final TextView textviewSupportPolicyAndTerms;

  @NonNull
  public final TextView textviewSupportWebsite;

  /**
   * The three dividers are typed as plain View, so any view class carrying these IDs passes the
   * lookup. For the other fields, the assigned type must match.
   */
  @NonNull
  public final View viewCallSupportLinkDivider;

  @NonNull
  public final View viewSupportEmailDivider;

  @NonNull
  public final View viewSupportPhoneDivider;

  /**
   * The constructor is private, so bind is the only way in. It copies each argument into its field
   * without checks, because bind has already rejected nulls.
   */
  private ActivitySupportInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewButtonSupportNavigateBack,
      @NonNull ImageView imageviewCallSupportLinkLogo, @NonNull ImageView imageviewSupportEmailLogo,
      @NonNull ImageView imageviewSupportLogo, @NonNull ImageView imageviewSupportPhoneLogo,
      @NonNull ImageView imageviewSupportWebsiteLogo, @NonNull ConstraintLayout layoutSupportItems,
      @NonNull ConstraintLayout layoutSupportToolbar, @NonNull TextView textviewCallSupportLink,
      @NonNull TextView textviewSupportAppVersion, @NonNull TextView textviewSupportEmail,
      @NonNull TextView textviewSupportLabel, @NonNull TextView textviewSupportPhone,
      @NonNull TextView textviewSupportPolicyAndTerms, @NonNull TextView textviewSupportWebsite,
      @NonNull View viewCallSupportLinkDivider, @NonNull View viewSupportEmailDivider,
      @NonNull View viewSupportPhoneDivider) {
    this.rootView = rootView;
    this.imageviewButtonSupportNavigateBack = imageviewButtonSupportNavigateBack;
    this.imageviewCallSupportLinkLogo = imageviewCallSupportLinkLogo;
    this.imageviewSupportEmailLogo = imageviewSupportEmailLogo;
    this.imageviewSupportLogo = imageviewSupportLogo;
    this.imageviewSupportPhoneLogo = imageviewSupportPhoneLogo;
    this.imageviewSupportWebsiteLogo = imageviewSupportWebsiteLogo;
    this.layoutSupportItems = layoutSupportItems;
    this.layoutSupportToolbar = layoutSupportToolbar;
    this.textviewCallSupportLink = textviewCallSupportLink;
    this.textviewSupportAppVersion = textviewSupportAppVersion;
    this.textviewSupportEmail = textviewSupportEmail;
    this.textviewSupportLabel = textviewSupportLabel;
    this.textviewSupportPhone = textviewSupportPhone;
    this.textviewSupportPolicyAndTerms = textviewSupportPolicyAndTerms;
    this.textviewSupportWebsite = textviewSupportWebsite;
    this.viewCallSupportLinkDivider = viewCallSupportLinkDivider;
    this.viewSupportEmailDivider = viewSupportEmailDivider;
    this.viewSupportPhoneDivider = viewSupportPhoneDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root unchanged, typed as ConstraintLayout rather than the View the interface
    // declares.
    return rootView;
  }

  @NonNull
  public static ActivitySupportInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root comes back detached, with no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot. The parent is still passed so layout params
    // for the root can be built from it, and attaching is left to the addView call below. With
    // attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_support_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first. A null result breaks out of the labelled block,
    // skipping the constructor call, and id then names the missing view. Lookups run in the order
    // shown, so if both imageview_support_logo and textview_support_email are absent, only
    // imageview_support_logo is reported.
    missingId: {
      id = R.id.imageview_button_support_navigate_back;
      // The result is checked against ImageView on assignment, so a view with this ID of another
      // class throws ClassCastException instead of reaching the null check.
      ImageView imageviewButtonSupportNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewButtonSupportNavigateBack == null) {
        break missingId;
      }

      id = R.id.imageview_call_support_link_logo;
      ImageView imageviewCallSupportLinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCallSupportLinkLogo == null) {
        break missingId;
      }

      id = R.id.imageview_support_email_logo;
      ImageView imageviewSupportEmailLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSupportEmailLogo == null) {
        break missingId;
      }

      id = R.id.imageview_support_logo;
      ImageView imageviewSupportLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSupportLogo == null) {
        break missingId;
      }

      id = R.id.imageview_support_phone_logo;
      ImageView imageviewSupportPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSupportPhoneLogo == null) {
        break missingId;
      }

      id = R.id.imageview_support_website_logo;
      ImageView imageviewSupportWebsiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSupportWebsiteLogo == null) {
        break missingId;
      }

      // The nested layouts are looked up under rootView like the other views. Views inside them
      // are still found, because each lookup searches below rootView rather than among direct
      // children only.
      id = R.id.layout_support_items;
      ConstraintLayout layoutSupportItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportItems == null) {
        break missingId;
      }

      id = R.id.layout_support_toolbar;
      ConstraintLayout layoutSupportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupportToolbar == null) {
        break missingId;
      }

      id = R.id.textview_call_support_link;
      TextView textviewCallSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (textviewCallSupportLink == null) {
        break missingId;
      }

      id = R.id.textview_support_app_version;
      TextView textviewSupportAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportAppVersion == null) {
        break missingId;
      }

      id = R.id.textview_support_email;
      TextView textviewSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportEmail == null) {
        break missingId;
      }

      id = R.id.textview_support_label;
      TextView textviewSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportLabel == null) {
        break missingId;
      }

      id = R.id.textview_support_phone;
      TextView textviewSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportPhone == null) {
        break missingId;
      }

      id = R.id.textview_support_policy_and_terms;
      TextView textviewSupportPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportPolicyAndTerms == null) {
        break missingId;
      }

      id = R.id.textview_support_website;
      TextView textviewSupportWebsite = ViewBindings.findChildViewById(rootView, id);
      if (textviewSupportWebsite == null) {
        break missingId;
      }

      // Assigning to View accepts any view class, so for the dividers only a missing ID can fail.
      id = R.id.view_call_support_link_divider;
      View viewCallSupportLinkDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCallSupportLinkDivider == null) {
        break missingId;
      }

      id = R.id.view_support_email_divider;
      View viewSupportEmailDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportEmailDivider == null) {
        break missingId;
      }

      id = R.id.view_support_phone_divider;
      View viewSupportPhoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportPhoneDivider == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySupportInformationBinding((ConstraintLayout) rootView,
          imageviewButtonSupportNavigateBack, imageviewCallSupportLinkLogo,
          imageviewSupportEmailLogo, imageviewSupportLogo, imageviewSupportPhoneLogo,
          imageviewSupportWebsiteLogo, layoutSupportItems, layoutSupportToolbar,
          textviewCallSupportLink, textviewSupportAppVersion, textviewSupportEmail,
          textviewSupportLabel, textviewSupportPhone, textviewSupportPolicyAndTerms,
          textviewSupportWebsite, viewCallSupportLinkDivider, viewSupportEmailDivider,
          viewSupportPhoneDivider);
    }
    // Turns the stored numeric ID into its resource name for the exception message. This runs only
    // after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
