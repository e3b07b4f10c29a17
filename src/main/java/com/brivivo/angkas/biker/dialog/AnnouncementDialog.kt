/*
 * Dialog that shows an announcement web page with a confirm button. newInstance puts the URL into
 * the arguments, and onCreate reads it before the view is built. onCreateView inflates the layout
 * and binds it. If either step throws, it shows a plain text layout and dismisses at once. During
 * each page load the web client swaps a progress bar for the web view. When the page finishes, it
 * swaps them back and sets a white background. onResume sizes the window to a fraction of the
 * screen height. Callers can attach a Listener. Confirming calls onConfirmClick and then
 * dismisses. Every dismissal, including the one after confirm, calls onDismiss on the listener.
 */
package com.brivivo.angkas.biker.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.FragmentDialogAnnouncementBinding
import com.brivivo.angkas.common.databinding.FragmentDialogTextBinding
import com.brivivo.angkas.common.extensions.invisible
import com.brivivo.angkas.common.extensions.visible

class AnnouncementDialog : DialogFragment() {

    private var url: String? = null
    /**
     * Set only through setListener and kept in memory; it is not part of the arguments, so a
     * recreated fragment has none until a caller sets it again.
     */
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            url = bundle.getString(KEY_URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any exception from inflating or binding the announcement layout lands in the catch
        // branch, so onCreateView still returns a view.
        return try {
            val binding = FragmentDialogAnnouncementBinding.inflate(
                inflater,
                container,
                false
            )
            bind(binding)
            binding.root
        } catch (exception: Exception) {
            FragmentDialogTextBinding.inflate(
                inflater,
                container,
                false
            ).apply {
                // Dismissing here means the fallback view is only a placeholder while the dialog
                // closes; onDismiss still notifies the listener.
                dismissAllowingStateLoss()
            }.root
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bind(binding: FragmentDialogAnnouncementBinding?) {
        binding?.apply {
            // JavaScript is turned on for the loaded page; the lint warning about this is
            // suppressed on the method.
            webviewAnnouncement.settings.javaScriptEnabled = true
            webviewAnnouncement.webViewClient = object : WebViewClient() {

                // Runs for every page start, including the about:blank page loaded after an error,
                // so the progress bar always shows while something loads.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressbarAnnouncementWebview.visible()
                    webviewAnnouncement.invisible()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    context?.let {
                        // The background turns white only after the first page finishes; context
                        // is checked because the fragment may already be detached.
                        mainContainer.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                    }
                    progressbarAnnouncementWebview.invisible()
                    webviewAnnouncement.visible()
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // A failed main page load is swapped for an empty page. When that finishes,
                    // onPageFinished shows the web view again.
                    if (request?.isForMainFrame == true) {
                        view?.loadUrl("about:blank")
                    }
                }
            }

            // With no URL nothing is loaded, so no callbacks run and the progress bar and web view
            // keep their layout states.
            url?.let {
                webviewAnnouncement.loadUrl(it)
            }

            // The listener sees onConfirmClick first; the dismissal that follows then triggers
            // onDismiss, so confirming fires both callbacks.
            buttonAnnouncementConfirm.setOnClickListener {
                listener?.onConfirmClick()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        (if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.displayMetrics.heightPixels * 0.75
        } else {
            resources.displayMetrics.heightPixels * 0.6
        }).toInt().run {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, this)
        }
        super.onResume()
    }

    /**
     * Called for every dismissal path, such as the button, the fallback view or the user
     * cancelling the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {

        fun onConfirmClick()

        fun onDismiss()
    }

    companion object {

        const val TAG = "DialogFragment.Announcement"
        private const val KEY_URL = "url"

        fun newInstance(url: String): AnnouncementDialog {
            val dialog = AnnouncementDialog()
            dialog.arguments = Bundle().run {
                putString(KEY_URL, url)
                this
            }
            return dialog
        }
    }
}
