/*
 * Base activity that keeps one BrowserPresenter for its whole lifetime. onCreate creates and binds
 * the presenter. onCreate and onNewIntent both pass the intent's URL extra to requestUrl, so an
 * intent delivered to an existing instance is handled the same way. onDestroy unbinds the
 * presenter, then disposes it.
 */
package com.brivivo.angkas.common.browser

import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.brivivo.angkas.common.base.BaseActivity
import com.brivivo.angkas.common.contracts.BrowserContract

abstract class BrowserActivity<VB : ViewBinding> : BaseActivity<VB>(), BrowserContract.View {

    protected lateinit var presenter: BrowserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BrowserPresenter()
        presenter.bindView(this)
        // Must run after the presenter is assigned above; a lateinit property read before
        // assignment throws.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
        presenter.dispose()
    }

    private fun handleIntent(intent: Intent?) {
        // When the extra is absent, getStringExtra returns null, and that null goes to requestUrl;
        // a null intent skips the call.
        intent?.let { presenter.requestUrl(it.getStringExtra("extrasBrowserUrl")) }
    }
}
