/*
 * Runs the biker start screen, which hands its taps to a StartPresenter and carries out the
 * navigation and permission requests that the presenter's base class calls back into. On Android
 * 10 and above it shows a label with two tappable links: one asks the presenter to show the device
 * ID, the other to open the device-ID page in the in-app browser. The start button asks the
 * presenter for the requirements step. Once the initial permission dialog closes, the app's
 * overlay settings screen is opened on Android 10 and above if overlay drawing is still not
 * allowed.
 */
package com.brivivo.angkas.biker.start

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.databinding.ActivityStartBinding
import com.brivivo.angkas.biker.extensions.getPackageUri
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.requirements.RequirementsActivity
import com.brivivo.angkas.biker.utils.Constants
import com.brivivo.angkas.common.extensions.appendNewLine
import com.brivivo.angkas.common.extensions.appendSpace
import com.brivivo.angkas.common.extensions.isAndroidTenOrAbove
import com.brivivo.angkas.common.extensions.setSpannableText
import com.brivivo.angkas.common.utils.CommonTextUtil
import com.brivivo.angkas.common.start.StartActivity as AngkasStartActivity

/**
 * The generic base class provides the inherited binding and presenter properties and the lifecycle
 * hooks overridden here.
 */
class StartActivity : AngkasStartActivity<ActivityStartBinding>() {

    /**
     * Registered as a property so that registration happens before the activity starts, as the
     * activity result API needs. The result is ignored because overlay permission is checked again
     * with canDrawOverlays on the next matching permission result.
     */
    private val overdrawSettingsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { /* no-op */ }

    override fun initActivity() {
        setContentView(R.layout.activity_start)
        val binding = ActivityStartBinding.inflate(layoutInflater)
        setViewBinding(binding)
        // The presenter reads the device ID through a repository built on this activity.
        presenter = StartPresenter(StartRepository(this))
    }

    override fun bind() {

        val binding = this.binding

        // The label text is only built on Android 10 and above. The next statement hides the view
        // otherwise, so older devices never show the device-ID links.
        if (isAndroidTenOrAbove()) {
            binding.textviewNewDevice.setSpannableText(initNewVersionLabel(), true)
        }

        binding.textviewNewDevice.isVisibleElseGone(isAndroidTenOrAbove())
        binding.buttonStart.setOnClickListener { onStartClicked(it) }

    }

    private fun onStartClicked(view: View) {
        presenter.requestRequirements()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This is the code requestInitialPermissions passes to requestPermissions. The
        // overlay settings screen opens after the permission dialog closes, whatever was granted
        // or denied.
        if (requestCode == Constants.PERMISSION_REQUEST_CODE_BIKER_INITIAL_ALL) {
            // The overlay screen is opened only when both checks pass. Each time this request code
            // comes back while overlay drawing is still denied, the screen is launched again.
            if (isAndroidTenOrAbove() && !Settings.canDrawOverlays(this)) {
                overdrawSettingsResultLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, getPackageUri()))
            }
        }

    }

    /**
     * The page address is passed to BrowserActivity under the "extrasBrowserUrl" string extra.
     */
    override fun navigateToDeviceIdLink() {
        startActivity(Intent(this, BrowserActivity::class.java).apply {
            putExtra("extrasBrowserUrl", "https://shortlink.example/new-device")
        })
    }

    override fun navigateToRequirements() {
        startActivity(Intent(this, RequirementsActivity::class.java))
    }

    /**
     * Four permissions are always requested, and Android 10 and above adds background location, so
     * one request carries four or five entries. The request code links the answer to
     * onRequestPermissionsResult.
     */
    override fun requestInitialPermissions() {

        val permissions = arrayListOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )

        if (isAndroidTenOrAbove()) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        requestPermissions(permissions.toTypedArray(), Constants.PERMISSION_REQUEST_CODE_BIKER_INITIAL_ALL)

    }

    /**
     * Builds label one, a space, the device-ID link, a space, label two, two newlines, the submit
     * label, a space, the submit link and a period. Both links use the accent colour. Tapping the
     * first asks the presenter to show the device ID, and tapping the second asks it to open the
     * link page.
     */
    private fun initNewVersionLabel(): SpannableStringBuilder {

        val deviceIdSpan = CommonTextUtil.createLinkSpan(getString(R.string.text_label_new_device), getColor(R.color.colorAccent), true) {
            presenter.requestDeviceId()
        }

        val submitDeviceIdSpan = CommonTextUtil.createLinkSpan(getString(R.string.text_label_new_device_submit), getColor(R.color.colorAccent), true) {
            presenter.requestDeviceIdLink()
        }

        return SpannableStringBuilder()
                .append(getString(R.string.text_label_new_device_label_one)).appendSpace().append(deviceIdSpan).appendSpace()
                .append(getString(R.string.text_label_new_device_label_two)).appendNewLine().appendNewLine()
                .append(getString(R.string.text_label_new_device_submit_label)).appendSpace().append(submitDeviceIdSpan).append(".")

    }

}
