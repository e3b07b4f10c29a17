/*
 * Builds a bare ProgressBar in code and wraps it in a lambda ViewBinding, so BaseDialogFragment
 * gets a binding without a layout file, and bind has nothing to set up.
 */
package com.brivivo.angkas.common.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.base.BaseDialogFragment

/**
 * A spinner on a transparent window. It cannot be cancelled by the user; the host dismisses it.
 */
class LoadingDialog : BaseDialogFragment<ViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog exists, so back presses and outside touches do not
        // close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A zero color is fully transparent, so only the spinner shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val progressBar = ProgressBar(inflater.context)
        return setViewBinding(ViewBinding { progressBar })
    }

    override fun bind() = Unit

    companion object {
        fun newInstance() = LoadingDialog()
    }
}
