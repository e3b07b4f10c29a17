/*
 * Wraps the job-actions bottom sheet binding and turns taps and completed swipes into calls on
 * Listener. The sheet starts hidden. receiveJobDetails wires the call, SMS, cancel and confirm
 * buttons, then collapses the sheet. After that, one of enablePickUpOption,
 * enableOrderConfirmationOption or enableDropOffOption chooses which controls show. Each of these
 * first turns the other two options off, then turns its own option on. Pick-up and drop-off share
 * swipeButtonJobAction and swap its label and listener. clear restores the pick-up defaults and
 * hides the sheet.
 */
package com.brivivo.angkas.biker.booking

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.PartialJobActionsBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.biker.widgets.SwipeButtonListener
import com.brivivo.angkas.common.extensions.collapse
import com.brivivo.angkas.common.extensions.disabled
import com.brivivo.angkas.common.extensions.enabled
import com.brivivo.angkas.common.extensions.hide
import com.brivivo.angkas.common.extensions.isCollapsed
import com.brivivo.angkas.common.extensions.isVisibleElseGone
import com.brivivo.angkas.common.models.ServiceType

/**
 * Wrapper class for the job details bottom sheet. This view lets the bikers perform few actions
 * such as viewing the job details, calling/messaging the customer, reviewing and confirming
 * checked item
 */
class JobActionsBottomSheet(
    private val binding: PartialJobActionsBinding,
    private val listener: Listener
) {

    /**
     * Bottom Sheet Behavior for [bottomSheetView]
     */
    private lateinit var bottomSheetJobActions: BottomSheetBehavior<ViewGroup>

    /**
     * The binding's root view is the view whose BottomSheetBehavior is looked up, so the layout
     * root must be a child of a CoordinatorLayout.
     */
    private val bottomSheetView: ViewGroup = binding.root

    /**
     * These three swipe listeners are created once and reattached whenever an option is enabled,
     * so a completed swipe only reaches Listener while its option is enabled.
     */
    private val jobActionDropOffListener = object: SwipeButtonListener() {
        override fun onSwipePassed() {
            listener.onDropOff()
        }
    }

    private val jobActionPickUpListener = object: SwipeButtonListener() {
        override fun onSwipePassed() {
            listener.onPickUp()
        }
    }

    private val orderConfirmationListener = object: SwipeButtonListener() {
        override fun onSwipePassed() {
            listener.onAmountConfirmationRequested()
        }
    }

    /**
     * Id of [bottomSheetView]
     */
    val id: Int = bottomSheetView.id

    /**
     * The behavior starts hidden, so nothing shows until receiveJobDetails collapses it.
     */
    init {
        bottomSheetJobActions = BottomSheetBehavior.from(bottomSheetView).apply {
            hide()
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Indicate job details bottom sheet height change.
                    if (bottomSheetJobActions.isCollapsed) {
                        // The height is reported only when the sheet settles collapsed, not on
                        // every drag or expand.
                        listener.onHeightChanged(bottomSheetView.height)
                    }
                }

                override fun onSlide(bottoSheet: View, slideOffset: Float) {
                    /* ignored */
                }
            })

        }
    }

    /**
     * Resets the controls to the pick-up state: the shared swipe is relabelled pick up, hidden and
     * detached. Click listeners set by receiveJobDetails are left attached.
     */
    fun clear() = binding.run {
        swipeButtonJobAction.apply {
            gone()
            setLabel(context.getString(R.string.text_label_pick_up))
            setListener(null)
        }

        // This is the only place that re-enables cancel after the drop-off option disabled it.
        imageviewButtonJobActionCancel.isEnabled = true

        buttonJobActionConfirmAtPickUp.visible()
        buttonJobActionConfirmAtPickUp.enabled()

        hide()
    }

    /**
     * Collapses job details bottom sheet
     */
    fun collapse() {
        // For allowing bottom sheet to be visible all the time
        bottomSheetJobActions.isHideable = false
        // Because hiding is turned off first, the user cannot swipe the collapsed sheet away.
        bottomSheetJobActions.collapse()
    }

    /**
     * Updates bottom sheet to display drop off option
     */
    fun enableDropOffOption() {
        // The pick-up option must be turned off before drop-off is turned on, because both use
        // swipeButtonJobAction. Turning pick-up off hides the swipe and clears its listener. In
        // the reverse order, the drop-off swipe would end up hidden and inert.
        isOrderConfirmationOptionEnabled(false)
        isPickUpOptionEnabled(false)
        isDropOffOptionEnabled(true)
    }

    /**
     * Updates bottom sheet to display customer's checked items and pabili order
     * confirmation
     */
    fun enableOrderConfirmationOption() {
        isPickUpOptionEnabled(false)
        isDropOffOptionEnabled(false)
        isOrderConfirmationOptionEnabled(true)
    }

    /**
     * Updates bottom sheet to display pick up option
     */
    fun enablePickUpOption(serviceType: ServiceType) {
        // The same ordering rule applies here: turning drop-off off hides the shared swipe, so it
        // must run before pick-up shows it again.
        isOrderConfirmationOptionEnabled(false)
        isDropOffOptionEnabled(false)
        isPickUpOptionEnabled(true, serviceType)
    }

    /**
     * Hides job details bottom sheet
     */
    fun hide() {
        bottomSheetJobActions.hide()
    }

    /**
     * Both call and SMS pass the phone number as it was when these details arrived. Calling this
     * again rebinds every button and collapses the sheet again.
     */
    fun receiveJobDetails(details: JobDetails) = binding.run {
        val customerDetails = details.customerDetails

        imageviewButtonJobActionCall.setOnClickListener {
            listener.onPassengerCall(customerDetails.phoneNumber)
        }

        imageviewButtonJobActionSms.setOnClickListener {
            listener.onPassengerSms(customerDetails.phoneNumber)
        }

        imageviewButtonJobActionCancel.setOnClickListener {
            listener.onJobCancel()
        }

        buttonJobActionConfirmAtPickUp.setOnClickListener {
            listener.onPickUpLocationConfirmation()
        }

        collapse()
    }

    /**
     * Disabling only hides and detaches the shared swipe. The confirm and cancel buttons are left
     * as they are.
     */
    private fun isDropOffOptionEnabled(isEnabled: Boolean) = binding.run {
        if (isEnabled) {
            buttonJobActionConfirmAtPickUp.gone()

            // Cancel is greyed out and detached during drop-off, and it stays that way until clear
            // and receiveJobDetails restore it.
            imageviewButtonJobActionCancel.disabled()
            imageviewButtonJobActionCancel.setOnClickListener(null)

            swipeButtonJobAction.apply {
                setLabel(context.getString(R.string.text_label_drop_off))
                setListener(jobActionDropOffListener)
                visible()
            }
        } else {
            swipeButtonJobAction.apply {
                setListener(null)
                gone()
            }
        }
    }

    private fun isOrderConfirmationOptionEnabled(isEnabled: Boolean) = binding.run {
        // The items-checked button and the amount swipe are shown, wired, hidden and detached
        // together.
        buttonJobActionItemsChecked.isVisibleElseGone(isEnabled)
        swipeButtonJobActionInputAmount.isVisibleElseGone(isEnabled)

        // Enable swipe button
        if (isEnabled) {
            buttonJobActionItemsChecked.setOnClickListener {
                listener.onItemsChecked()
            }

            swipeButtonJobActionInputAmount.setListener(orderConfirmationListener)

        } else {
            buttonJobActionItemsChecked.setOnClickListener(null)
            swipeButtonJobActionInputAmount.setListener(null)
        }
    }

    /**
     * The default serviceType only matters on the disabling path, where it is ignored.
     */
    private fun isPickUpOptionEnabled(isEnabled: Boolean, serviceType: ServiceType = ServiceType.PASSENGER) = binding.run {
        swipeButtonJobAction.isVisibleElseGone(isEnabled)

        if (isEnabled) {
            // For PABILI, confirm-at-pick-up is not made visible and keeps its earlier state. For
            // example, after clear it stays visible, and after a drop-off it stays gone.
            if (serviceType != ServiceType.PABILI) {
                buttonJobActionConfirmAtPickUp.visible()
            }

            swipeButtonJobAction.apply {
                setLabel(context.getString(R.string.text_label_pick_up))
                setListener(jobActionPickUpListener)
            }
        } else {
            // Disabling hides confirm-at-pick-up for every service type.
            buttonJobActionConfirmAtPickUp.gone()
            swipeButtonJobAction.setListener(null)
        }
    }

    /**
     * Each callback runs on the thread that delivered the click, swipe or state change.
     */
    interface Listener {
        fun onPickUp()
        fun onDropOff()
        fun onHeightChanged(height: Int)
        fun onPassengerCall(phoneNumber: String)
        fun onPassengerSms(phoneNumber: String)
        fun onJobCancel()
        fun onPickUpLocationConfirmation()
        fun onItemsChecked()
        fun onAmountConfirmationRequested()
    }
}
