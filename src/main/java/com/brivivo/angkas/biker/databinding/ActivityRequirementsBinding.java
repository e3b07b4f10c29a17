/*
 * Binds the requirements screen: a RelativeLayout root with a floating next button, a back image
 * and a NonSwipableViewPager for the requirement pages. inflate builds the layout without
 * attaching it, adds it to the parent when asked, then calls bind. bind checks the three ids in
 * order and throws a NullPointerException naming the first missing one. When all are present, it
 * builds the binding through the private constructor, which makes the public fields final and
 * non-null.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brivivo.angkas.biker.R;
import com.brivivo.angkas.common.widgets.NonSwipableViewPager;

@SuppressWarnings("all")
public final class ActivityRequirementsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A Material FloatingActionButton; the lookup in bind casts to this class, so a plain button
     * with the same id would fail there.
     */
    @NonNull
    public final FloatingActionButton floatingactionbuttonRequirementsNext;

    @NonNull
    public final ImageView imageviewButtonRequirementsBack;

    @NonNull
    public final NonSwipableViewPager viewpagerRequirementsContainer;

    private ActivityRequirementsBinding(@NonNull RelativeLayout rootView,
                                        @NonNull FloatingActionButton floatingactionbuttonRequirementsNext,
                                        @NonNull ImageView imageviewButtonRequirementsBack,
                                        @NonNull NonSwipableViewPager viewpagerRequirementsContainer) {
        this.rootView = rootView;
        this.floatingactionbuttonRequirementsNext = floatingactionbuttonRequirementsNext;
        this.imageviewButtonRequirementsBack = imageviewButtonRequirementsBack;
        this.viewpagerRequirementsContainer = viewpagerRequirementsContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequirementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequirementsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root that bind expects. When
        // attachToParent is true, the code adds the root to parent by hand, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_requirements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the next button, then the back image, then the pager. Each assigns id first, so a
     * break leaves id naming the view that was not found.
     */
    @NonNull
    public static ActivityRequirementsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.floatingactionbutton_requirements_next;
            FloatingActionButton floatingactionbuttonRequirementsNext = ViewBindings.findChildViewById(rootView, id);
            if (floatingactionbuttonRequirementsNext == null) {
                break missingId;
            }

            id = R.id.imageview_button_requirements_back;
            ImageView imageviewButtonRequirementsBack = ViewBindings.findChildViewById(rootView, id);
            if (imageviewButtonRequirementsBack == null) {
                break missingId;
            }

            id = R.id.viewpager_requirements_container;
            NonSwipableViewPager viewpagerRequirementsContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerRequirementsContainer == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout whose top view is another class throws
            // ClassCastException here after all lookups pass.
            return new ActivityRequirementsBinding((RelativeLayout) rootView,
                    floatingactionbuttonRequirementsNext, imageviewButtonRequirementsBack,
                    viewpagerRequirementsContainer);
        }
        // For example, if only viewpager_requirements_container is missing, the first two lookups
        // succeed, id holds that pager id, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
