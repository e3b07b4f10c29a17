/*
 * Holds typed references to the views of the announcement dialog layout, so callers need no
 * repeated id lookups. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each required child by id and builds the binding through the private constructor, or
 * throws if a child is absent. The root must be a ConstraintLayout, and it also serves as
 * mainContainer.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/** Binding for {@code fragment_dialog_announcement}. */
public final class FragmentDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAnnouncementConfirm;

  @NonNull
  public final ConstraintLayout layoutAboutHeaderContainer;

  /**
   * Same object as rootView: bind casts the root to fill this field instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ProgressBar progressbarAnnouncementWebview;

  @NonNull
  public final WebView webviewAnnouncement;

  private FragmentDialogAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAnnouncementConfirm,
      @NonNull ConstraintLayout layoutAboutHeaderContainer,
      @NonNull ConstraintLayout mainContainer,
      @NonNull ProgressBar progressbarAnnouncementWebview, @NonNull WebView webviewAnnouncement) {
    this.rootView = rootView;
    this.buttonAnnouncementConfirm = buttonAnnouncementConfirm;
    this.layoutAboutHeaderContainer = layoutAboutHeaderContainer;
    this.mainContainer = mainContainer;
    this.progressbarAnnouncementWebview = progressbarAnnouncementWebview;
    this.webviewAnnouncement = webviewAnnouncement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // it. Attaching happens by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block
    // exits, id still names the missing view. For example, if only the web view is absent, the
    // three earlier lookups pass and id is R.id.webview_announcement.
    missingId: {
      id = R.id.button_announcement_confirm;
      Button buttonAnnouncementConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnnouncementConfirm == null) {
        break missingId;
      }

      id = R.id.layout_about_header_container;
      ConstraintLayout layoutAboutHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutHeaderContainer == null) {
        break missingId;
      }

      // The root itself is the main container; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.progressbar_announcement_webview;
      ProgressBar progressbarAnnouncementWebview = ViewBindings.findChildViewById(rootView, id);
      if (progressbarAnnouncementWebview == null) {
        break missingId;
      }

      id = R.id.webview_announcement;
      WebView webviewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (webviewAnnouncement == null) {
        break missingId;
      }

      return new FragmentDialogAnnouncementBinding((ConstraintLayout) rootView,
          buttonAnnouncementConfirm, layoutAboutHeaderContainer, mainContainer,
          progressbarAnnouncementWebview, webviewAnnouncement);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
