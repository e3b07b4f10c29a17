/*
 * Gives typed access to the start layout's views: one Button, four Guideline views, the logo
 * ImageView and one TextView. inflate builds R.layout.activity_start and passes its root to bind.
 * bind finds each child by ID, in a fixed order, before calling the private constructor, so a
 * returned object always has every field filled. A failed lookup ends in a NullPointerException
 * that names the missing resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final Guideline guidelineHorizontalEnd;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ImageView imageviewStartAppLogo;

  @NonNull
  public final TextView textviewNewDevice;

  /**
   * The constructor is private, so instances come only from bind. It stores the references without
   * checking them, because bind has already rejected nulls.
   */
  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonStart,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull Guideline guidelineHorizontalEnd,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull ImageView imageviewStartAppLogo, @NonNull TextView textviewNewDevice) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imageviewStartAppLogo = imageviewStartAppLogo;
    this.textviewNewDevice = textviewNewDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from the View declared by ViewBinding to ConstraintLayout, so
    // callers can use ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The root is returned detached,
    // ready to be set as a window's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent lets the inflater build layout params for
    // the root, and the attach, if asked for, is done by the addView call below. That call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves it pointing at the view
    // that was absent. For example, if button_start is missing, no later lookups run and that name
    // is reported.
    missingId: {
      id = R.id.button_start;
      // The assignment checks the found view's type, so a view with this ID that is not a Button
      // throws ClassCastException rather than returning null.
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_end;
      Guideline guidelineHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.imageview_start_app_logo;
      ImageView imageviewStartAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStartAppLogo == null) {
        break missingId;
      }

      id = R.id.textview_new_device;
      TextView textviewNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (textviewNewDevice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new ActivityStartBinding((ConstraintLayout) rootView, buttonStart,
          guidelineHorizontalCenter, guidelineHorizontalEnd, guidelineVerticalEnd,
          guidelineVerticalStart, imageviewStartAppLogo, textviewNewDevice);
    }
    // getResourceName gives the ID's full name for the message. It is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
