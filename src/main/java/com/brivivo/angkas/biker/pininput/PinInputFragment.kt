/*
 * A four-digit PIN entry step: a text watcher over four boxes collects the digits, validate hands
 * the PIN to the presenter, and the result goes to the requirement listener through isValidated.
 * The receive and show overrides update the views from the values they are given: the phone number
 * label, a resend countdown, an error state or success. The isTicking flag is shared by the
 * countdown, the resend click handler and the timer's visibility, so resend is blocked while a
 * countdown runs. It also copies user details into MoEngage analytics.
 */
package com.brivivo.angkas.biker.pininput

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentPinInputBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.invisible
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.common.dialog.OtpErrorDialog
import com.brivivo.angkas.common.extensions.clear
import com.brivivo.angkas.common.extensions.enableDefaultIdentifier
import com.brivivo.angkas.common.extensions.enableErrorIdentifier
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible
import com.brivivo.angkas.common.extensions.lowerCased
import com.brivivo.angkas.common.extensions.toSeconds
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.GenderType
import com.brivivo.angkas.common.models.RequirementItemType
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.common.requirements.RequirementItem
import com.brivivo.angkas.common.utils.Constants
import com.brivivo.angkas.common.widgets.PinItemsTextWatcher

class PinInputFragment :
    com.brivivo.angkas.common.pininput.PinInputFragment<FragmentPinInputBinding>() {

    companion object {
        const val TAG: String = "PinInputFragment"
        fun newInstance() = PinInputFragment()
    }

    override var listener: RequirementItem.Listener? = null
    override val type: RequirementItemType = RequirementItemType.PIN_INPUT

    private var pinItemsTextWatcher: PinItemsTextWatcher? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * True from the start of a countdown until its onFinish or onDestroyView; it blocks resend
     * clicks and hides the timer once it is false.
     */
    internal var isTicking: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = setViewBinding(FragmentPinInputBinding.inflate(inflater, container, false))

    override fun bind() {
        binding?.let {

            val editTexts = arrayListOf(
                it.edittextPinInputItemOne,
                it.edittextPinInputItemTwo,
                it.edittextPinInputItemThree,
                it.edittextPinInputItemFour
            )

            // Each change clears any error and shows the resend label only while fewer than four
            // digits are entered: "12" has length 2 and shows it, while "1234" hides it.
            pinItemsTextWatcher = PinItemsTextWatcher(editTexts).also { textWatcher ->
                textWatcher.setListener(object : PinItemsTextWatcher.Listener {
                    override fun onPinChanged(pin: String) {
                        hidePinError()
                        val isResendPinVisible = pin.length < 4
                        setResendPinVisibility(isResendPinVisible)
                    }

                    override fun onPinComplete(pin: String) = Unit // It has no use so far.
                })
            }

            initPinResendLabel(it.textviewPinResendVerification, R.color.colorPrimary)
            // While a countdown runs, clicks do nothing, so only one resend is possible per
            // countdown; otherwise the handler asks for both a resend and a new timer value.
            it.textviewPinResendVerification.setOnClickListener { view ->
                if (!this.isTicking) {
                    presenter?.requestPinResend()
                    presenter?.requestPinResendTimer()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onTick from writing to a destroyed view, and resetting the flag lets a
        // recreated view request a resend again.
        countDownTimer?.cancel()
        isTicking = false
    }

    override fun onIsFirstVisibleToUser() {
        super.onIsFirstVisibleToUser()
        // The first time the step is shown, the countdown starts without a resend request.
        presenter?.requestPinResendTimer()
    }

    override fun onIsVisibleToUser() {
        // Each time the step becomes visible, it refreshes the number label and empties all four
        // boxes, so a PIN never carries over between visits.
        presenter?.requestMobileNumber()
        binding?.let {
            it.edittextPinInputItemFour.clear()
            it.edittextPinInputItemThree.clear()
            it.edittextPinInputItemTwo.clear()
            it.edittextPinInputItemOne.clear()
        }
    }

    /**
     * When the error dialog is dismissed, the boxes are emptied so the user types the PIN again.
     */
    override fun showDialog(error: Error) {
        OtpErrorDialog.newInstance(error)
            .apply {
                setListener(object : OtpErrorDialog.Listener {
                    override fun onDismiss() {
                        binding?.let {
                            it.edittextPinInputItemFour.clear()
                            it.edittextPinInputItemThree.clear()
                            it.edittextPinInputItemTwo.clear()
                            it.edittextPinInputItemOne.clear()
                        }
                    }
                })
            }
            .show(parentFragmentManager, "DialogFragment.OtpErrorDialog")
    }

    override fun validate() {
        // The watcher is null until bind has run, and then nothing is submitted; any length check
        // is left to the presenter.
        val pin = pinItemsTextWatcher?.getPin()
        pin?.let {
            presenter?.submitPin(pin)
        }

    }

    override fun hidePinError() {
        binding?.let {

            it.apply {
                edittextPinInputItemOne.enableDefaultIdentifier(R.color.backgroundTintDefault)
                edittextPinInputItemTwo.enableDefaultIdentifier(R.color.backgroundTintDefault)
                edittextPinInputItemThree.enableDefaultIdentifier(R.color.backgroundTintDefault)
                edittextPinInputItemFour.enableDefaultIdentifier(R.color.backgroundTintDefault)

                imageviewPinInputError.gone()
                textviewPinInputError.gone()
                textviewPinInputError.clear()
            }
        }
    }

    override fun receiveMobileNumber(number: String) {
        binding?.textviewPinInputInsertLabel
            ?.text = getString(R.string.template_pin_input_insert_label, number)
    }

    override fun receivePinResendCountdownTimer(countDownTimerValue: Long) {
        binding?.let {
            val textViewTimer = it.textviewPinResendTimer
            this.isTicking = true
            textViewTimer.visible()

            // The countdown ticks at Constants.INTERVAL_SECOND_COUNTDOWN and hides the timer when
            // it ends.
            this.countDownTimer = object : CountDownTimer(countDownTimerValue, Constants.INTERVAL_SECOND_COUNTDOWN) {
                override fun onFinish() {
                    this@PinInputFragment.isTicking = false
                    textViewTimer.invisible()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // If millisUntilFinished converts to 125 seconds, the first value is (125 %
                    // 3600) / 60 = 2 and the second is 125 % 60 = 5, giving whole minutes and
                    // leftover seconds.
                    val hour = (millisUntilFinished.toSeconds() % (60 * 60)) / 60
                    val minute = millisUntilFinished.toSeconds() % 60
                    textViewTimer.text = getString(R.string.template_timer, hour, minute)
                }
            }

            this.countDownTimer?.start()
        }
    }

    override fun setMoEngageUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            // The serial id, turned into a string, becomes the analytics unique id.
            MoEAnalyticsHelper.setUniqueId(requireContext(), userInfo.serialId.toString())

            userInfo.displayName?.
            apply {
                // A name without a space is taken whole as the first name.
                val separatorIndex = lastIndexOf(" ")
                // The split is at the last space: "First Middle Last" has its last space at index
                // 12, so the first name is "First Middle" and the last name is "Last".
                val firstName: String = if (separatorIndex >= 0) substring(0,
                    separatorIndex) else this
                val lastName: String = if (separatorIndex >= 0) substring((separatorIndex + 1)) else ""

                MoEAnalyticsHelper.setFirstName(requireContext(), firstName)
                MoEAnalyticsHelper.setLastName(requireContext(), lastName)

            }

            // Gender is sent only when present; its string is mapped by getMoEngageUserGender.
            userInfo.gender?.apply {
                MoEAnalyticsHelper.setGender(requireContext(), getMoEngageUserGender(this))
            }

            MoEAnalyticsHelper.setMobileNumber(requireContext(), userInfo.phoneNumber)
        }
    }

    /**
     * All four boxes turn red and the message depends on isEmpty.
     */
    override fun showPinError(isEmpty: Boolean) {
        binding?.let {

            it.apply {
                edittextPinInputItemOne.enableErrorIdentifier(R.color.red)
                edittextPinInputItemTwo.enableErrorIdentifier(R.color.red)
                edittextPinInputItemThree.enableErrorIdentifier(R.color.red)
                edittextPinInputItemFour.enableErrorIdentifier(R.color.red)

                imageviewPinInputError.visible()
                textviewPinInputError.visible()
                textviewPinInputError.text = if (isEmpty) {
                    getString(R.string.error_label_empty_pin)
                } else {
                    getString(R.string.error_label_incorrect_pin)
                }
            }
        }
        // This call sits outside the binding block, so the listener hears of the failure even when
        // there is no view.
        listener?.isValidated(false)
    }

    override fun showSuccess() {
        // Success changes no views and only reports the step as validated.
        listener?.isValidated(true)
    }

    /**
     * The timer can be visible only while the resend label is visible and a countdown is running.
     */
    private fun setResendPinVisibility(isVisible: Boolean) {
        binding?.let {
            it.textviewPinResendVerification.isVisibleElseInvisible(isVisible)
            it.textviewPinResendTimer.isVisibleElseInvisible(isVisible && this.isTicking)
        }
    }

    /**
     * The id is lowercased before it is compared with the GenderType ids, and any value that
     * matches neither becomes OTHER.
     */
    private fun getMoEngageUserGender(id: String): UserGender = when (id.lowerCased()) {
        GenderType.MALE.id -> UserGender.MALE
        GenderType.FEMALE.id -> UserGender.FEMALE
        else -> UserGender.OTHER
    }
}
