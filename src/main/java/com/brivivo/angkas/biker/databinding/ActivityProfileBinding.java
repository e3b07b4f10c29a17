/*
 * Binds the profile screen: a CoordinatorLayout root with a collapsing app bar, a toolbar, a back
 * image, a circular photo and a header background image, plus an included content section. inflate
 * builds the layout and passes it to bind. bind finds each id in order, throws with the resource
 * name of the first one missing, and otherwise fills the final fields through the private
 * constructor. The included section is not exposed as a raw view but wrapped in its own
 * PartialProfileContentBinding, so its children are reached through that field.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivivo.angkas.biker.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, so every field is set and non-null once a caller holds one.
 */
@SuppressWarnings("all")
public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarProfile;

    @NonNull
    public final ImageView imageviewButtonProfileNavigateBack;

    /**
     * Declared as CircleImageView from the de.hdodenhof library, so the view with this id must be
     * that class or bind fails on the cast.
     */
    @NonNull
    public final CircleImageView imageviewProfileBikerPhoto;

    /**
     * A nested binding rather than a view: callers reach the included layout's children as
     * partialProfileContent's own fields, and its root through its getRoot.
     */
    @NonNull
    public final PartialProfileContentBinding partialProfileContent;

    @NonNull
    public final TextView textviewProfileLabel;

    @NonNull
    public final Toolbar toolbarProfile;

    @NonNull
    public final CollapsingToolbarLayout toolbarlayoutProfile;

    @NonNull
    public final ImageView viewProfileHeaderBackground;

    private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull AppBarLayout appbarProfile,
                                   @NonNull ImageView imageviewButtonProfileNavigateBack,
                                   @NonNull CircleImageView imageviewProfileBikerPhoto,
                                   @NonNull PartialProfileContentBinding partialProfileContent,
                                   @NonNull TextView textviewProfileLabel, @NonNull Toolbar toolbarProfile,
                                   @NonNull CollapsingToolbarLayout toolbarlayoutProfile,
                                   @NonNull ImageView viewProfileHeaderBackground) {
        this.rootView = rootView;
        this.appbarProfile = appbarProfile;
        this.imageviewButtonProfileNavigateBack = imageviewButtonProfileNavigateBack;
        this.imageviewProfileBikerPhoto = imageviewProfileBikerPhoto;
        this.partialProfileContent = partialProfileContent;
        this.textviewProfileLabel = textviewProfileLabel;
        this.toolbarProfile = toolbarProfile;
        this.toolbarlayoutProfile = toolbarlayoutProfile;
        this.viewProfileHeaderBackground = viewProfileHeaderBackground;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root and not the parent.
        // Attaching, when asked, happens on the next line and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the CoordinatorLayout at the top of the layout; the id lookups search below
     * it and the final constructor call casts it.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appbar_profile;
            AppBarLayout appbarProfile = ViewBindings.findChildViewById(rootView, id);
            if (appbarProfile == null) {
                break missingId;
            }

            id = R.id.imageview_button_profile_navigate_back;
            ImageView imageviewButtonProfileNavigateBack = ViewBindings.findChildViewById(rootView, id);
            if (imageviewButtonProfileNavigateBack == null) {
                break missingId;
            }

            id = R.id.imageview_profile_biker_photo;
            CircleImageView imageviewProfileBikerPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imageviewProfileBikerPhoto == null) {
                break missingId;
            }

            // The included layout is first found as a plain View by its include id, so a missing
            // include is reported under partial_profile_content like any other view.
            id = R.id.partial_profile_content;
            View partialProfileContent = ViewBindings.findChildViewById(rootView, id);
            if (partialProfileContent == null) {
                break missingId;
            }
            // Wraps the found view in its own binding before the remaining lookups run. Any checks
            // that bind makes on the included layout's views therefore happen at this point,
            // between the include lookup and textview_profile_label.
            PartialProfileContentBinding binding_partialProfileContent = PartialProfileContentBinding.bind(partialProfileContent);

            id = R.id.textview_profile_label;
            TextView textviewProfileLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewProfileLabel == null) {
                break missingId;
            }

            id = R.id.toolbar_profile;
            Toolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
            if (toolbarProfile == null) {
                break missingId;
            }

            id = R.id.toolbarlayout_profile;
            CollapsingToolbarLayout toolbarlayoutProfile = ViewBindings.findChildViewById(rootView, id);
            if (toolbarlayoutProfile == null) {
                break missingId;
            }

            id = R.id.view_profile_header_background;
            ImageView viewProfileHeaderBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileHeaderBackground == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw view, into the constructor, and casts the
            // root to CoordinatorLayout. A root of another class throws ClassCastException here.
            return new ActivityProfileBinding((CoordinatorLayout) rootView, appbarProfile,
                    imageviewButtonProfileNavigateBack, imageviewProfileBikerPhoto,
                    binding_partialProfileContent, textviewProfileLabel, toolbarProfile, toolbarlayoutProfile,
                    viewProfileHeaderBackground);
        }
        // id still holds the last id assigned before the break. If, say, toolbar_profile is
        // absent, the four lookups before it succeed and the message names toolbar_profile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
