/*
 * Shows the biker mobile-number input step on top of the shared MobileInputFragment base and
 * reports its outcome through a RequirementItem.Listener. bind() wires the screen: any edit clears
 * the error state, and the apply-here text opens a web form. validate() hands the formatted number
 * to the presenter, and the remaining overrides update the view, the listener and analytics for
 * each outcome. The listener gets false on an input error and true on success. Error dialogs send
 * a report through the hosting BaseActivity when they are dismissed.
 */
package com.brivivo.angkas.biker.mobileinput

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.databinding.FragmentMobileInputBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.common.dialog.ErrorDialog
import com.brivivo.angkas.common.dialog.TextDialog
import com.brivivo.angkas.common.extensions.enableDefaultIdentifier
import com.brivivo.angkas.common.extensions.lowerCased
import com.brivivo.angkas.common.extensions.trimAllSpaces
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.models.GenderType
import com.brivivo.angkas.common.models.RequirementItemType
import com.brivivo.angkas.common.models.UserInfo
import com.brivivo.angkas.common.requirements.RequirementItem
import com.brivivo.angkas.common.widgets.EmptyTextWatcher

class MobileInputFragment : com.brivivo.angkas.common.mobileinput.MobileInputFragment<FragmentMobileInputBinding>() {

    /**
     * Stays null until the host sets it, and while it is null, results are not reported.
     */
    override var listener: RequirementItem.Listener? = null
    /**
     * Marks this step as the mobile-number input among the requirement items.
     */
    override val type: RequirementItemType
        get() = RequirementItemType.MOBILE_NUMBER_INPUT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding goes to setViewBinding, whose return value is the root view, and the
        // binding?.run guards below handle a null binding.
        return setViewBinding(FragmentMobileInputBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        binding?.run {
            textviewMobileInputCountryCode.text = getString(R.string.COUNTRY_CALLING_CODE)

            // Clears the red error state on every keystroke so an error from the last attempt does
            // not stay while the number is corrected.
            edittextMobileInput.addTextChangedListener(object : EmptyTextWatcher() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    hideMobileNumberError()
                }
            })

            textviewApplyHere.setOnClickListener {
                openWebLink(URL_GOOGLE_FORM)
            }
        }
    }

    override fun showDialog(error: Error) {
       ErrorDialog.newInstance(error).apply {

            // The code, label, message, cfName and cfParameters are reported only when the host is
            // a BaseActivity; any other host just closes the dialog.
            setOnDismissListener {
                if (activity is BaseActivity<*>) {
                    (activity as BaseActivity<*>).errorPresenter.submitReport(it, error.code,
                            error.label, error.errorMessage, error.cfName, error.cfParameters)
                }
            }
        }.also {

            it.show(parentFragmentManager, TextDialog.TAG)
        }
    }

    override fun validate() {
        // The template combines the country code with the typed text after trimAllSpaces; if the
        // binding is gone, the text argument is null.
        presenter?.submitMobileNumber(getString(R.string.template_mobile_number,
                getString(R.string.COUNTRY_CALLING_CODE),
                binding?.edittextMobileInput?.text?.toString()?.trimAllSpaces()))
    }

    override fun hideMobileNumberError() {
        binding?.run {
            // Restores the default tint, hides the message, and clears the view's error so no
            // error marker stays behind.
            edittextMobileInput.enableDefaultIdentifier(
                    R.color.backgroundTintDefault)
            gone(textviewMobileInputError)
            textviewMobileInputError.error = null
        }
    }

    override fun showMobileNumberError(isEmpty: Boolean) {
        binding?.run {
            // isEmpty picks the empty-number message, otherwise the invalid-number message; the
            // listener is told false even when the binding is null.
            edittextMobileInput.enableDefaultIdentifier(
                    R.color.red)
            visible(textviewMobileInputError)
            textviewMobileInputError.setText(
                    if (isEmpty) context?.getString(R.string.error_label_empty_mobile_number)
                    else {
                        context?.getString(R.string.error_label_invalid_mobile_number)
                    }
            )
        }

        listener?.isValidated(false)
    }

    override fun showSuccess() {
        // Only the listener is told; the view is left as it is.
        listener?.isValidated(true)
    }

    override fun setMoEngageUserInfo(userInfo: UserInfo?) {
        // A null user does nothing; otherwise the unique id comes from serialId, followed by name,
        // gender and phone number.
        userInfo?.let {
            val context = requireContext()
            MoEAnalyticsHelper.setUniqueId(context, userInfo.serialId.toString())

            userInfo.displayName?.let { fullName ->
                // Names without a space cannot be split into first and last name
                if (fullName.lastIndexOf(" ") >= 0) {
                    // Splits at the last space, so "A B C" gives first name "A B" and last name
                    // "C"; a trailing space leaves an empty last name.
                    val firstName = fullName.substring(0, fullName.lastIndexOf(" "))
                    val lastName = fullName.substring(fullName.lastIndexOf(" ") + 1)
                    MoEAnalyticsHelper.setFirstName(context, firstName)
                    MoEAnalyticsHelper.setLastName(context, lastName)
                }
            }

            userInfo.gender?.let { gender ->
                MoEAnalyticsHelper.setGender(context, gender.getMoEngageUserGender())
            }

            MoEAnalyticsHelper.setMobileNumber(context, userInfo.phoneNumber)
        }
    }

    private fun String.getMoEngageUserGender() = when (lowerCased()) {
        // Matches the lower-cased value against the MALE and FEMALE ids, and any other value maps
        // to OTHER.
        GenderType.MALE.id -> UserGender.MALE
        GenderType.FEMALE.id -> UserGender.FEMALE
        else -> UserGender.OTHER
    }

    private fun openWebLink(url: String?) {
        // Parsing and launching are guarded together, so any failure, such as no app that can view
        // the link, is printed and shown as a short toast instead of crashing.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                "Unable to open the link.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    companion object {
        /**
         * Link opened by the apply-here text.
         */
        private const val URL_GOOGLE_FORM = "https://docs.google.com/forms/d/e/EXAMPLE_FORM_ID/viewform"

        const val TAG = "MobileInputFragment"

        /**
         * Takes no arguments, so no Bundle is set.
         */
        fun newInstance() = MobileInputFragment()
    }
}
