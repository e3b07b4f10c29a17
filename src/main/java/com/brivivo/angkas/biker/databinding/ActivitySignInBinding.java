/*
 * Binds the sign-in screen: a ConstraintLayout root holding an IconButton for mobile sign-in, the
 * app logo, a text view and four guidelines. inflate creates the layout and passes it to bind.
 * bind checks seven ids in order, breaks out of a labeled block at the first one not found, and
 * throws with that id's resource name. When all are found, it passes them to the private
 * constructor, so a returned binding has every field set.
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
import com.brivivo.angkas.common.widgets.IconButton;

@SuppressWarnings("all")
public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's own IconButton, so the view with this id must be that class; a different
     * class fails on the cast made when bind assigns the lookup result.
     */
    @NonNull
    public final IconButton buttonSignInMobile;

    /**
     * The four Guideline fields are layout anchors that callers rarely touch. They are still
     * required ids, and removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineHorizontalCenter;

    @NonNull
    public final Guideline guidelineHorizontalEnd;

    @NonNull
    public final Guideline guidelineVerticalEnd;

    @NonNull
    public final Guideline guidelineVerticalStart;

    @NonNull
    public final ImageView imageviewSignInAppLogo;

    @NonNull
    public final TextView textviewNewDevice;

    private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull IconButton buttonSignInMobile,
                                  @NonNull Guideline guidelineHorizontalCenter,
                                  @NonNull Guideline guidelineHorizontalEnd,
                                  @NonNull Guideline guidelineVerticalEnd,
                                  @NonNull Guideline guidelineVerticalStart,
                                  @NonNull ImageView imageviewSignInAppLogo,
                                  @NonNull TextView textviewNewDevice) {
        this.rootView = rootView;
        this.buttonSignInMobile = buttonSignInMobile;
        this.guidelineHorizontalCenter = guidelineHorizontalCenter;
        this.guidelineHorizontalEnd = guidelineHorizontalEnd;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.imageviewSignInAppLogo = imageviewSignInAppLogo;
        this.textviewNewDevice = textviewNewDevice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than the parent.
        // Passing the parent still gives the root matching layout params, and attaching happens on
        // the next line when requested.
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be the sign-in layout's ConstraintLayout root, because the lookups
     * search beneath it and the return casts it.
     */
    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is checked first and textview_new_device last. With both absent, the
            // error names button_sign_in_mobile.
            id = R.id.button_sign_in_mobile;
            IconButton buttonSignInMobile = ViewBindings.findChildViewById(rootView, id);
            if (buttonSignInMobile == null) {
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

            id = R.id.imageview_sign_in_app_logo;
            ImageView imageviewSignInAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageviewSignInAppLogo == null) {
                break missingId;
            }

            id = R.id.textview_new_device;
            TextView textviewNewDevice = ViewBindings.findChildViewById(rootView, id);
            if (textviewNewDevice == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a root of another class throws
            // ClassCastException even after all seven lookups succeed.
            return new ActivitySignInBinding((ConstraintLayout) rootView, buttonSignInMobile,
                    guidelineHorizontalCenter, guidelineHorizontalEnd, guidelineVerticalEnd,
                    guidelineVerticalStart, imageviewSignInAppLogo, textviewNewDevice);
        }
        // id holds whichever lookup returned null. If, for instance, imageview_sign_in_app_logo is
        // absent, the five lookups before it pass and the message ends with its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
