/*
 * Shows the biker app's support screen. initActivity builds a repository over a cache filled from
 * the business rules data source, then inflates the binding and creates a presenter. The presenter
 * is bound to this activity and asked for support information at once. The presenter hands the
 * result back through receiveSupportInformation, which fills the views and wires their click
 * handlers. Links open either in the in-app BrowserActivity or in an external viewer through
 * ACTION_VIEW after securedUrl is applied.
 */
package com.brivivo.angkas.biker.supportinformation

import android.content.Intent
import android.net.Uri
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.databinding.ActivitySupportInformationBinding
import com.brivivo.angkas.common.datasource.SupportInformationDataSource
import com.brivivo.angkas.common.extensions.securedUrl
import com.brivivo.angkas.common.models.SupportInformation
import com.brivivo.angkas.common.supportinformation.SupportInformationRepository

class SupportInformationActivity :
    com.brivivo.angkas.common.supportinformation.SupportInformationActivity<ActivitySupportInformationBinding>() {

    override fun initActivity() {
        val supportInformationCache = SupportInformationCacheImpl(BikerApp.businessRulesDataSource)
        // The binding is set inside setActivityProperties before the request is made, so
        // receiveSupportInformation can reach the views.
        setActivityProperties(SupportInformationRepository(supportInformationCache))
    }

    override fun bind() {
    }

    override fun navigateToInAppBrowser(url: String) {
        val intent = Intent(this, BrowserActivity::class.java)
        // The extra key is a plain literal, so BrowserActivity has to read it under the same
        // string.
        intent.putExtra("extrasBrowserUrl", url)
        startActivity(intent)
    }

    override fun navigateToDeviceBrowser(url: String) {
        val securedUrl = url.securedUrl()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(securedUrl))
        startActivity(intent)
    }

    override fun receiveSupportInformation(supportInformation: SupportInformation) {
        with(binding) {
            // The back arrow delegates to onBackPressed, so it acts like the system back key.
            imageviewButtonSupportNavigateBack.setOnClickListener {
                this@SupportInformationActivity.onBackPressed()
            }

            // The same white accent styles both the phone text and the privacy and terms label.
            val accentColor = getColor(R.color.white)
            setPhoneNumberSupportContent(
                accentColor,
                textviewSupportPhone,
                supportInformation.supportPhoneNumberOne,
                supportInformation.supportPhoneNumberTwo,
                ""
            )
            // The phone text and the call link both open the same fixed click-to-talk address in
            // an external viewer, so the numbers shown are never dialed directly.
            textviewSupportPhone.setOnClickListener {
                val securedUrl =
                    "https://calls.example:8443/c2c/click-to-talk".securedUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(securedUrl))
                startActivity(intent)
            }
            textviewCallSupportLink.setOnClickListener {
                val securedUrl =
                    "https://calls.example:8443/c2c/click-to-talk".securedUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(securedUrl))
                startActivity(intent)
            }

            textviewSupportEmail.setOnClickListener {
                // The address is taken from whatever text the view shows at click time, not from
                // supportInformation.
                navigateToEmailSupport(textviewSupportEmail.text.toString())
            }

            // The text shown and the address opened both come from supportWebsite; only the opened
            // one passes through securedUrl.
            textviewSupportWebsite.text = supportInformation.supportWebsite
            textviewSupportWebsite.setOnClickListener {
                val securedUrl = supportInformation.supportWebsite.securedUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(securedUrl))
                startActivity(intent)
            }

            setPrivacyAndTermsLabel(
                accentColor,
                textviewSupportPolicyAndTerms,
                supportInformation.privacyPolicyUrl,
                supportInformation.termsOfServiceUrl
            )

            textviewSupportAppVersion.text =
                getString(R.string.template_app_version, supportInformation.appVersion)
        }
    }

    /**
     * The order matters: the binding is set first, and bindView runs before
     * requestSupportInformation, so the presenter has this activity to deliver to.
     */
    private fun setActivityProperties(dataSource: SupportInformationDataSource) {
        val binding = ActivitySupportInformationBinding.inflate(layoutInflater)
        setViewBinding(binding)
        presenter = SupportInformationPresenter(dataSource)
        presenter.bindView(this)
        presenter.requestSupportInformation()
    }
}
