/*
 * Runs the sign-in screen as the view side of a presenter pair. initActivity builds a repository
 * and presenter and binds this activity to it. bind then wires the UI so that taps go to the
 * presenter, which calls back into the navigation methods here. On Android 10 and above an extra
 * label with two tappable links is shown, and on older versions it is hidden. The presenter must
 * be assigned before any tap reaches it, or the lateinit access throws.
 */
package com.brivivo.angkas.biker.signin

import android.content.Intent
import android.text.SpannableStringBuilder
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.contracts.SignInContract
import com.brivivo.angkas.biker.databinding.ActivitySignInBinding
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.requirements.RequirementsActivity
import com.brivivo.angkas.common.extensions.appendNewLine
import com.brivivo.angkas.common.extensions.appendSpace
import com.brivivo.angkas.common.extensions.isAndroidTenOrAbove
import com.brivivo.angkas.common.extensions.setSpannableText
import com.brivivo.angkas.common.utils.CommonTextUtil

class SignInActivity : BaseActivity<ActivitySignInBinding>(), SignInContract.View {

    private lateinit var presenter: SignInContract.Presenter

    override fun initActivity() {
        val viewBinding = ActivitySignInBinding.inflate(layoutInflater)
        setViewBinding(viewBinding)

        val dataSource = SignInRepository(this)

        presenter = SignInPresenter(dataSource)
        // Binding gives the presenter a reference back to this view so its requests can navigate
        // or show dialogs.
        presenter.bindView(this)
    }

    override fun bind() {
        // The label is filled only on Android 10 or above, and its visibility uses the same check,
        // so older versions never build the link spans and keep the view gone.
        if (isAndroidTenOrAbove())
            binding.textviewNewDevice.setSpannableText(initNewVersionLabel(), true)
        binding.textviewNewDevice.isVisibleElseGone(isAndroidTenOrAbove())
        binding.buttonSignInMobile.setOnClickListener { presenter.requestMobileSignIn() }
    }

    override fun navigateToRequirements() {
        val intent = Intent(this, RequirementsActivity::class.java)
        startActivity(intent)
    }

    override fun navigateToDeviceIdLink() {
        val url = "https://links.example/device-change"
        val intent = Intent(this, BrowserActivity::class.java)
        // The browser screen receives the URL under the "extrasBrowserUrl" extra key.
        intent.putExtra("extrasBrowserUrl", url)
        startActivity(intent)
    }

    /**
     * Builds the label as the first sentence with the device-ID link in its middle, then a blank
     * line from two newlines, then the submit sentence ending in the submit link and a period.
     * Each link's lambda runs only on tap and forwards to the presenter.
     */
    private fun initNewVersionLabel(): SpannableStringBuilder {
        val deviceIdLabel = CommonTextUtil.createLinkSpan(
            getString(R.string.text_label_new_device),
            getColor(R.color.colorAccent),
            true
        ) {
            presenter.requestDeviceId()
        }

        val deviceIdSubmitLabel = CommonTextUtil.createLinkSpan(
            getString(R.string.text_label_new_device_submit),
            getColor(R.color.colorAccent),
            true
        ) {
            presenter.requestDeviceIdLink()
        }

        return SpannableStringBuilder()
            .append(getString(R.string.text_label_new_device_label_one))
            .appendSpace()
            .append(deviceIdLabel)
            .appendSpace()
            .append(getString(R.string.text_label_new_device_label_two))
            .appendNewLine()
            .appendNewLine()
            .append(getString(R.string.text_label_new_device_submit_label))
            .appendSpace()
            .append(deviceIdSubmitLabel)
            .append(".")
    }
}
