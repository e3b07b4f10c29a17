/*
 * Gives typed access to the views of the fragment_dialog_service_types layout: a LinearLayout
 * root, one confirmation button and four text views. Either inflate overload builds the view tree
 * and hands its root to bind, and code that already holds the root can call bind directly. bind
 * resolves all five children in a fixed order and creates the holder only when every one exists.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class FragmentDialogServiceTypesBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonServiceTypesConfirmation;

  @NonNull
  public final TextView textviewCancelJobTitle;

  @NonNull
  public final TextView textviewServiceTypePabili;

  @NonNull
  public final TextView textviewServiceTypePadala;

  @NonNull
  public final TextView textviewServiceTypePassenger;

  private FragmentDialogServiceTypesBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonServiceTypesConfirmation, @NonNull TextView textviewCancelJobTitle,
      @NonNull TextView textviewServiceTypePabili, @NonNull TextView textviewServiceTypePadala,
      @NonNull TextView textviewServiceTypePassenger) {
    this.rootView = rootView;
    this.buttonServiceTypesConfirmation = buttonServiceTypesConfirmation;
    this.textviewCancelJobTitle = textviewCancelJobTitle;
    this.textviewServiceTypePabili = textviewServiceTypePabili;
    this.textviewServiceTypePadala = textviewServiceTypePadala;
    this.textviewServiceTypePassenger = textviewServiceTypePassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogServiceTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogServiceTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the parent only supplies layout params and the inflater
    // returns the inflated root rather than the parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_dialog_service_types, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogServiceTypesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block past the constructor call, so a partial
    // holder is never built. If both the pabili and passenger views are absent, pabili is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.button_service_types_confirmation;
      Button buttonServiceTypesConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonServiceTypesConfirmation == null) {
        break missingId;
      }

      id = R.id.textview_cancel_job_title;
      TextView textviewCancelJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancelJobTitle == null) {
        break missingId;
      }

      id = R.id.textview_service_type_pabili;
      TextView textviewServiceTypePabili = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceTypePabili == null) {
        break missingId;
      }

      id = R.id.textview_service_type_padala;
      TextView textviewServiceTypePadala = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceTypePadala == null) {
        break missingId;
      }

      id = R.id.textview_service_type_passenger;
      TextView textviewServiceTypePassenger = ViewBindings.findChildViewById(rootView, id);
      if (textviewServiceTypePassenger == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentDialogServiceTypesBinding((LinearLayout) rootView,
          buttonServiceTypesConfirmation, textviewCancelJobTitle, textviewServiceTypePabili,
          textviewServiceTypePadala, textviewServiceTypePassenger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
