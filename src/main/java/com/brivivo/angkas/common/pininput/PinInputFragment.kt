package com.brivivo.angkas.common.pininput

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.contracts.PinInputContract
import com.brivivo.angkas.common.requirements.RequirementItemFragment
import com.brivivo.angkas.common.utils.CommonTextUtil

/**
 * The PIN page. The presenter is bound while the view exists.
 */
abstract class PinInputFragment<VB : ViewBinding> : RequirementItemFragment<VB>(), PinInputContract.View {

    private var boundPresenter: PinInputContract.Presenter? = null

    protected val presenter: PinInputContract.Presenter?
        get() = boundPresenter

    fun setPresenter(presenter: PinInputContract.Presenter) {
        boundPresenter = presenter
        setPagePresenter(presenter, this)
    }

    /**
     * Writes the resend prompt into the label, its action part in the given colour. The caller
     * handles the click.
     */
    protected fun initPinResendLabel(label: TextView, color: Int) {
        label.text = SpannableStringBuilder(getString(R.string.text_label_pin_resend_prompt))
            .append(" ")
            .append(CommonTextUtil.createLinkSpan(getString(R.string.text_label_pin_resend), requireContext().getColor(color)) {})
    }
}
