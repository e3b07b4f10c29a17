/*
 * Binds the profile setup screen, a RelativeLayout root holding a back image and a
 * NonSwipableViewPager that hosts the setup pages. inflate creates the layout and passes it to
 * bind. bind requires both ids, checked in order, and throws a NullPointerException naming the
 * first one missing, so a returned binding always has both views set.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.common.widgets.NonSwipableViewPager;

@SuppressWarnings("all")
public final class ActivityProfileSetupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageviewButtonProfileSetupBack;

    /**
     * Typed as the app's own NonSwipableViewPager, so the view with this id in the layout must be
     * that class or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NonSwipableViewPager viewpagerProfileSetupContainer;

    private ActivityProfileSetupBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView imageviewButtonProfileSetupBack,
                                        @NonNull NonSwipableViewPager viewpagerProfileSetupContainer) {
        this.rootView = rootView;
        this.imageviewButtonProfileSetupBack = imageviewButtonProfileSetupBack;
        this.viewpagerProfileSetupContainer = viewpagerProfileSetupContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays detached until
        // the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root, not the parent, comes back for bind; a
        // true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_profile_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The back image is checked before the pager. If both ids are absent, the error names
     * imageview_button_profile_setup_back.
     */
    @NonNull
    public static ActivityProfileSetupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageview_button_profile_setup_back;
            ImageView imageviewButtonProfileSetupBack = ViewBindings.findChildViewById(rootView, id);
            if (imageviewButtonProfileSetupBack == null) {
                break missingId;
            }

            id = R.id.viewpager_profile_setup_container;
            NonSwipableViewPager viewpagerProfileSetupContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerProfileSetupContainer == null) {
                break missingId;
            }

            return new ActivityProfileSetupBinding((RelativeLayout) rootView,
                    imageviewButtonProfileSetupBack, viewpagerProfileSetupContainer);
        }
        // Reached only through a break, with id set to the lookup that returned null; the resource
        // name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
