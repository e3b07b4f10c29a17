/*
 * Base for the acceptance step of a requirements flow. It reports itself valid at once and builds
 * a label whose two links ask the bound presenter to open the terms or the privacy policy. The
 * presenter is bound through setPresenter and unbound in onDestroy.
 */
package com.brivivo.angkas.common.acceptance

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.contracts.AcceptanceContract
import com.brivivo.angkas.common.models.RequirementItemType
import com.brivivo.angkas.common.requirements.RequirementItem
import com.brivivo.angkas.common.requirements.RequirementItemFragment
import com.brivivo.angkas.common.utils.CommonTextUtil

/**
 * The terms page: going on from it counts as accepting the terms of service and privacy policy.
 */
abstract class AcceptanceFragment<VB : ViewBinding> : RequirementItemFragment<VB>(), AcceptanceContract.View {

    override var listener: RequirementItem.Listener? = null

    override val type: RequirementItemType = RequirementItemType.ACCEPTANCE

    private var boundPresenter: AcceptanceContract.Presenter? = null

    fun setPresenter(presenter: AcceptanceContract.Presenter) {
        // Unbinds any previous presenter first, so that presenter no longer holds this fragment as
        // its view.
        boundPresenter?.unbindView()
        boundPresenter = presenter
        presenter.bindView(this)
    }

    override fun onDestroy() {
        boundPresenter?.unbindView()
        super.onDestroy()
    }

    /**
     * There is nothing to check on this page, so validation always passes.
     */
    override fun validate() {
        listener?.isValidated(true)
    }

    /**
     * Writes the acceptance text into the label with both documents as links in the given colour.
     */
    protected fun initAcceptanceLabel(color: Int, label: TextView) {
        val linkColor = requireContext().getColor(color)
        label.text = SpannableStringBuilder(getString(R.string.text_label_acceptance))
            .append(" ")
            .append(CommonTextUtil.createLinkSpan(getString(R.string.text_label_terms_of_service), linkColor) {
                // The presenter is read when the link is tapped, so taps do nothing while no
                // presenter is bound.
                boundPresenter?.requestTermsOfService()
            })
            .append(" & ")
            .append(CommonTextUtil.createLinkSpan(getString(R.string.text_label_privacy_policy), linkColor) {
                boundPresenter?.requestPrivacyPolicy()
            })
        // LinkMovementMethod lets the label pass taps on to its link spans.
        label.movementMethod = LinkMovementMethod.getInstance()
    }
}
