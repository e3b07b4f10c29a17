/*
 * Subclass of the common acceptance fragment that inflates its own binding, colours the acceptance
 * label with a highlight colour and opens the privacy policy or terms of use in BrowserActivity.
 * Each page URL is passed to BrowserActivity as a string extra under the key "extrasBrowserUrl".
 */
package com.brivivo.angkas.biker.requirements

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.databinding.FragmentAcceptanceBinding

class AcceptanceFragment : com.brivivo.angkas.common.acceptance.AcceptanceFragment<FragmentAcceptanceBinding>() {

    companion object {
        const val TAG = "AcceptanceFragment"

        fun newInstance(): AcceptanceFragment {
            return AcceptanceFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = FragmentAcceptanceBinding.inflate(inflater, container, false)
        // The binding is handed to the base class, and the view it returns becomes the fragment's
        // root.
        return super.setViewBinding(binding)
    }

    override fun bind() {
        // The binding is nullable, so nothing is labelled if no view has been bound yet.
        binding?.apply {
            initAcceptanceLabel(R.color.textHtmlHighlight, textviewAcceptanceLabel)
        }
    }

    override fun navigateToPrivacyPolicy() {
        val intent = Intent(activity, BrowserActivity::class.java)
        intent.putExtra("extrasBrowserUrl", "https://app.example/privacy-policy/?xyz=0")
        startActivity(intent)
    }

    override fun navigateToTermsOfService() {
        val intent = Intent(activity, BrowserActivity::class.java)
        intent.putExtra("extrasBrowserUrl", "https://app.example/terms-of-use/biker/?xyz=0")
        startActivity(intent)
    }

}
