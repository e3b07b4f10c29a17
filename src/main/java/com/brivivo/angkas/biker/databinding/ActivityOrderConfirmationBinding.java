/*
 * Holds typed references to every view of the order confirmation screen that has an id. A caller
 * gets an instance from inflate, which builds the layout, or from bind, which wraps a view tree
 * that already exists. bind looks up each of the nineteen ids in a fixed order and hands the found
 * views to the private constructor, so every public field is set once and is never null
 * afterwards. If the layout lacks any of those ids, bind throws instead of returning a partly
 * filled object. getRoot returns the top ConstraintLayout, which an activity would pass to
 * setContentView.
 */
package com.brivivo.angkas.biker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivo.angkas.biker.R;

/**
 * Every field is final and public, so code that uses the screen reads views straight from the
 * fields. It never needs findViewById or a cast of its own, and a field cannot be swapped after
 * construction.
 */
@SuppressWarnings("all")
public final class ActivityOrderConfirmationBinding implements ViewBinding {
    /**
     * The outermost view of the layout, typed as ConstraintLayout because bind casts the root to
     * that class. It is private and reached through getRoot so that the ViewBinding interface can
     * return it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both buttons are declared as Button, so the id lookup in bind casts to Button when it
     * assigns the result. A view with that id but of another class would raise ClassCastException
     * there rather than a missing-view error.
     */
    @NonNull
    public final Button buttonOrderConfirmationCancelOrder;

    @NonNull
    public final Button buttonOrderConfirmationSendConfirmation;

    /**
     * The EditText that takes the order value typed on this screen, held like the other fields so
     * callers can read or watch its text without a lookup.
     */
    @NonNull
    public final EditText edittextOrderConfirmationOrderValue;

    /**
     * The two Guideline fields are constraint anchors inside the ConstraintLayout. They must still
     * be present in the layout, because bind treats every listed id as required.
     */
    @NonNull
    public final Guideline guidelineVerticalEnd;

    @NonNull
    public final Guideline guidelineVerticalStart;

    @NonNull
    public final ImageView imageviewOrderConfirmationNavigateBack;

    /**
     * The toolbar container is typed as RelativeLayout. Changing its class in the layout without
     * changing this type makes bind fail on the cast.
     */
    @NonNull
    public final RelativeLayout layoutOrderConfirmationToolbar;

    @NonNull
    public final TextView textviewOrderConfirmationAmountHeader;

    @NonNull
    public final TextView textviewOrderConfirmationDeliveryFeeLabel;

    @NonNull
    public final TextView textviewOrderConfirmationDeliveryFeeValue;

    @NonNull
    public final TextView textviewOrderConfirmationDescription;

    @NonNull
    public final TextView textviewOrderConfirmationDescriptionHeader;

    @NonNull
    public final TextView textviewOrderConfirmationLabel;

    @NonNull
    public final TextView textviewOrderConfirmationOrderValueLabel;

    @NonNull
    public final TextView textviewOrderConfirmationReminder;

    @NonNull
    public final TextView textviewOrderConfirmationTotalLabel;

    @NonNull
    public final TextView textviewOrderConfirmationTotalValue;

    /**
     * The two dividers are typed as plain View, so any view class with these ids passes the
     * lookup; only their absence makes bind fail.
     */
    @NonNull
    public final View viewOrderConfirmationBottomDivider;

    @NonNull
    public final View viewOrderConfirmationTopDivider;

    private ActivityOrderConfirmationBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Button buttonOrderConfirmationCancelOrder,
                                             @NonNull Button buttonOrderConfirmationSendConfirmation,
                                             @NonNull EditText edittextOrderConfirmationOrderValue,
                                             @NonNull Guideline guidelineVerticalEnd,
                                             @NonNull Guideline guidelineVerticalStart,
                                             @NonNull ImageView imageviewOrderConfirmationNavigateBack,
                                             @NonNull RelativeLayout layoutOrderConfirmationToolbar,
                                             @NonNull TextView textviewOrderConfirmationAmountHeader,
                                             @NonNull TextView textviewOrderConfirmationDeliveryFeeLabel,
                                             @NonNull TextView textviewOrderConfirmationDeliveryFeeValue,
                                             @NonNull TextView textviewOrderConfirmationDescription,
                                             @NonNull TextView textviewOrderConfirmationDescriptionHeader,
                                             @NonNull TextView textviewOrderConfirmationLabel,
                                             @NonNull TextView textviewOrderConfirmationOrderValueLabel,
                                             @NonNull TextView textviewOrderConfirmationReminder,
                                             @NonNull TextView textviewOrderConfirmationTotalLabel,
                                             @NonNull TextView textviewOrderConfirmationTotalValue,
                                             @NonNull View viewOrderConfirmationBottomDivider,
                                             @NonNull View viewOrderConfirmationTopDivider) {
        this.rootView = rootView;
        this.buttonOrderConfirmationCancelOrder = buttonOrderConfirmationCancelOrder;
        this.buttonOrderConfirmationSendConfirmation = buttonOrderConfirmationSendConfirmation;
        this.edittextOrderConfirmationOrderValue = edittextOrderConfirmationOrderValue;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.imageviewOrderConfirmationNavigateBack = imageviewOrderConfirmationNavigateBack;
        this.layoutOrderConfirmationToolbar = layoutOrderConfirmationToolbar;
        this.textviewOrderConfirmationAmountHeader = textviewOrderConfirmationAmountHeader;
        this.textviewOrderConfirmationDeliveryFeeLabel = textviewOrderConfirmationDeliveryFeeLabel;
        this.textviewOrderConfirmationDeliveryFeeValue = textviewOrderConfirmationDeliveryFeeValue;
        this.textviewOrderConfirmationDescription = textviewOrderConfirmationDescription;
        this.textviewOrderConfirmationDescriptionHeader = textviewOrderConfirmationDescriptionHeader;
        this.textviewOrderConfirmationLabel = textviewOrderConfirmationLabel;
        this.textviewOrderConfirmationOrderValueLabel = textviewOrderConfirmationOrderValueLabel;
        this.textviewOrderConfirmationReminder = textviewOrderConfirmationReminder;
        this.textviewOrderConfirmationTotalLabel = textviewOrderConfirmationTotalLabel;
        this.textviewOrderConfirmationTotalValue = textviewOrderConfirmationTotalValue;
        this.viewOrderConfirmationBottomDivider = viewOrderConfirmationBottomDivider;
        this.viewOrderConfirmationTopDivider = viewOrderConfirmationTopDivider;
    }

    /**
     * Returns the same root object that bind received, narrowed to ConstraintLayout so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root gets no layout params from a parent,
     * so the caller is expected to add it somewhere itself, for example with setContentView.
     */
    @NonNull
    public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because the code calls parent.addView on
     * it without a check.
     */
    @NonNull
    public static ActivityOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is asked not to attach even when a parent is given. With attachToRoot true,
        // LayoutInflater returns the parent rather than the layout's own root, and bind needs the
        // layout root. The parent is still passed so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_order_confirmation, parent, false);
        // Attaching is done by hand after inflation, so the returned binding's root is the layout
        // root whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // Goes through the same checks as a direct bind call, so a layout missing a view fails
        // here too.
        return bind(root);
    }

    /**
     * Accepts a view tree built elsewhere, such as one from setContentView. The given view must be
     * the layout's root, because the lookups search beneath it and the final cast expects a
     * ConstraintLayout.
     */
    @NonNull
    public static ActivityOrderConfirmationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and can name the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this block and skips the return. Control then reaches
        // the throw below with id holding the failing resource id.
        missingId: {
            // id is set before each lookup, so on failure it holds exactly the id that returned
            // null. Lookups run in this order, so with several views missing, the first one
            // checked is reported.
            id = R.id.button_order_confirmation_cancel_order;
            Button buttonOrderConfirmationCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrderConfirmationCancelOrder == null) {
                break missingId;
            }

            id = R.id.button_order_confirmation_send_confirmation;
            Button buttonOrderConfirmationSendConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (buttonOrderConfirmationSendConfirmation == null) {
                break missingId;
            }

            id = R.id.edittext_order_confirmation_order_value;
            EditText edittextOrderConfirmationOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (edittextOrderConfirmationOrderValue == null) {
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

            id = R.id.imageview_order_confirmation_navigate_back;
            ImageView imageviewOrderConfirmationNavigateBack = ViewBindings.findChildViewById(rootView, id);
            if (imageviewOrderConfirmationNavigateBack == null) {
                break missingId;
            }

            id = R.id.layout_order_confirmation_toolbar;
            RelativeLayout layoutOrderConfirmationToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderConfirmationToolbar == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_amount_header;
            TextView textviewOrderConfirmationAmountHeader = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationAmountHeader == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_delivery_fee_label;
            TextView textviewOrderConfirmationDeliveryFeeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationDeliveryFeeLabel == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_delivery_fee_value;
            TextView textviewOrderConfirmationDeliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationDeliveryFeeValue == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_description;
            TextView textviewOrderConfirmationDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationDescription == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_description_header;
            TextView textviewOrderConfirmationDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationDescriptionHeader == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_label;
            TextView textviewOrderConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationLabel == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_order_value_label;
            TextView textviewOrderConfirmationOrderValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationOrderValueLabel == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_reminder;
            TextView textviewOrderConfirmationReminder = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationReminder == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_total_label;
            TextView textviewOrderConfirmationTotalLabel = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationTotalLabel == null) {
                break missingId;
            }

            id = R.id.textview_order_confirmation_total_value;
            TextView textviewOrderConfirmationTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (textviewOrderConfirmationTotalValue == null) {
                break missingId;
            }

            id = R.id.view_order_confirmation_bottom_divider;
            View viewOrderConfirmationBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderConfirmationBottomDivider == null) {
                break missingId;
            }

            id = R.id.view_order_confirmation_top_divider;
            View viewOrderConfirmationTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderConfirmationTopDivider == null) {
                break missingId;
            }

            // The cast makes the root's class part of the rule: a root of another class throws
            // ClassCastException here even when all nineteen views were found.
            return new ActivityOrderConfirmationBinding((ConstraintLayout) rootView,
                    buttonOrderConfirmationCancelOrder, buttonOrderConfirmationSendConfirmation,
                    edittextOrderConfirmationOrderValue, guidelineVerticalEnd, guidelineVerticalStart,
                    imageviewOrderConfirmationNavigateBack, layoutOrderConfirmationToolbar,
                    textviewOrderConfirmationAmountHeader, textviewOrderConfirmationDeliveryFeeLabel,
                    textviewOrderConfirmationDeliveryFeeValue, textviewOrderConfirmationDescription,
                    textviewOrderConfirmationDescriptionHeader, textviewOrderConfirmationLabel,
                    textviewOrderConfirmationOrderValueLabel, textviewOrderConfirmationReminder,
                    textviewOrderConfirmationTotalLabel, textviewOrderConfirmationTotalValue,
                    viewOrderConfirmationBottomDivider, viewOrderConfirmationTopDivider);
        }
        // Turns the numeric id into its full resource name. For example, if
        // textview_order_confirmation_reminder is absent, the fourteen lookups before it succeed,
        // id keeps R.id.textview_order_confirmation_reminder, and the message ends with a name of
        // the form package:id/textview_order_confirmation_reminder.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never get a
        // binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
