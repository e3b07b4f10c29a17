/*
 * Inflates or wraps the activity_browser layout and looks up its ImageView, ProgressBar, TextView
 * and WebView children by ID into final fields. Both inflate overloads end in bind, which does
 * every lookup and either returns a fully filled instance or throws, so a returned binding never
 * holds a null view.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewBrowserNavigateBack;

  @NonNull
  public final ProgressBar progressbarBrowser;

  @NonNull
  public final TextView textviewBrowserTitle;

  @NonNull
  public final WebView webviewBrowser;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ActivityBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewBrowserNavigateBack, @NonNull ProgressBar progressbarBrowser,
      @NonNull TextView textviewBrowserTitle, @NonNull WebView webviewBrowser) {
    this.rootView = rootView;
    this.imageviewBrowserNavigateBack = imageviewBrowserNavigateBack;
    this.progressbarBrowser = progressbarBrowser;
    this.textviewBrowserTitle = textviewBrowserTitle;
    this.webviewBrowser = webviewBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent. A non-null
    // parent still supplies layout params, and attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.imageview_browser_navigate_back;
      ImageView imageviewBrowserNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBrowserNavigateBack == null) {
        break missingId;
      }

      id = R.id.progressbar_browser;
      ProgressBar progressbarBrowser = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBrowser == null) {
        break missingId;
      }

      id = R.id.textview_browser_title;
      TextView textviewBrowserTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBrowserTitle == null) {
        break missingId;
      }

      id = R.id.webview_browser;
      WebView webviewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (webviewBrowser == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityBrowserBinding((ConstraintLayout) rootView, imageviewBrowserNavigateBack,
          progressbarBrowser, textviewBrowserTitle, webviewBrowser);
    }
    // Turns the numeric ID into its package:type/name form for the message. The local may share
    // the label's name because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
