/*
 * A screen that shows a web page inside a WebView, with an optional title and a progress bar that
 * follows page loading. The companion's start only builds the Intent, and the caller must launch
 * it. initActivity inflates the view binding and then fills the title from the intent extras. bind
 * sets up the WebView and its two clients. Back presses from the system or from the on-screen
 * arrow step back through the WebView's history before leaving the screen.
 */
package com.brivivo.angkas.biker.browser

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ActivityBrowserBinding
import com.brivivo.angkas.common.browser.BrowserActivity as AngkasCommonBrowserActivity
import com.brivivo.angkas.common.extensions.invisible
import com.brivivo.angkas.common.extensions.visible

class BrowserActivity : AngkasCommonBrowserActivity<ActivityBrowserBinding>() {

    companion object {

        /**
         * Both keys are private, so only start writes them and only handleIntent reads them back.
         */
        private const val EXTRAS_IS_BROWSER_WITH_TITLE = "isBrowserWithTitle"
        private const val EXTRAS_BROWSER_TITLE = "browserTitle"

        /**
         * Returns an Intent without launching it. A title passed with isWithTitle left false is
         * stored but never shown.
         */
        fun start(
            context: Context,
            url: String,
            isWithTitle: Boolean = false,
            title: String? = null
        ) = Intent(context, BrowserActivity::class.java).apply {
            // The URL goes under a literal key that nothing in this class reads back, so a reader
            // elsewhere must use the same string.
            putExtra("extrasBrowserUrl", url)
            putExtra(EXTRAS_IS_BROWSER_WITH_TITLE, isWithTitle)
            putExtra(EXTRAS_BROWSER_TITLE, title)
        }
    }

    /**
     * Any exception thrown by the parent's teardown is printed and swallowed, so closing the
     * screen never crashes on it.
     */
    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initActivity() {
        val binding = ActivityBrowserBinding.inflate(layoutInflater)
        setViewBinding(binding)

        // Runs after setViewBinding because handleIntent writes through binding.
        handleIntent(intent)
    }

    override fun bind() {
        val binding = this.binding

        with(binding.webviewBrowser) {
            with(settings) {
                // Every load goes to the network and ignores cached content.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
            }

            webViewClient = object : WebViewClient() {

                // The bar is shown again at each page start, including redirects and history
                // steps, because onProgressChanged hides it at 100.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.progressbarBrowser.visible()
                }
            }
            webChromeClient = object : WebChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    with(binding.progressbarBrowser) {
                        progress = newProgress
                        // At 40 the bar shows 40. At 100 it is hidden but keeps that value until
                        // the next page start shows it again.
                        if (newProgress >= 100) {
                            invisible()
                        }
                    }
                }

                // Falls back to the app logo when the platform supplies no video poster.
                override fun getDefaultVideoPoster(): Bitmap? {
                    return super.getDefaultVideoPoster() ?: BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.angkas_biker_logo
                    )
                }
            }
        }

        // The arrow goes through onBackPressed, so it steps back through WebView history just like
        // the system back key.
        binding.imageviewBrowserNavigateBack.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        with(binding.webviewBrowser) {
            if (canGoBack()) {
                goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun navigateToUrl(url: String) {
        binding.webviewBrowser.loadUrl(url)
    }

    /**
     * A null intent leaves the title untouched. A false flag, or a missing title string, clears
     * the text.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.run {
            val isDisplayTitle = getBooleanExtra(EXTRAS_IS_BROWSER_WITH_TITLE, false)
            val title = getStringExtra(EXTRAS_BROWSER_TITLE)

            binding.textviewBrowserTitle
                .text = if (isDisplayTitle) title else null
        }
    }
}
