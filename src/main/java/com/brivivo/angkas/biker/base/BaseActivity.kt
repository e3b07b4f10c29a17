package com.brivivo.angkas.biker.base

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.contracts.BaseErrorContract
import com.brivivo.angkas.biker.supportinformation.SupportInformationActivity
import com.brivivo.angkas.common.retrofit.ApiClient

/**
 * Biker activity base: adds support navigation and the error presenter that turns dismissed error
 * dialogs into help-desk tickets.
 */
abstract class BaseActivity<VB : ViewBinding> : com.brivivo.angkas.common.base.BaseActivity<VB>(),
    BaseViewActivity, BaseErrorContract.View {

    lateinit var errorPresenter: BaseErrorContract.Presenter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, which runs initActivity.
        errorPresenter = BaseErrorPresenter(
            BaseErrorRepository(
                BaseErrorCacheImpl(applicationContext, BikerApp.deviceDetailsDataSource),
                BikerApp.userProfileDataSource,
                BikerApp.locationDataSource,
                ApiService.getFreshdeskApi(
                    ApiClient.getSecureClient(BikerApp.authStatusDataSource, BikerApp.networkStateDataSource)
                )
            )
        )
        errorPresenter.bindView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Not disposed, so a report sent just before the screen closes still goes out.
        errorPresenter.unbindView()
        super.onDestroy()
    }

    @JvmName("requireBinding")
    fun getBinding(): VB = binding

    override fun navigateToSupport() {
        startActivity(Intent(this, SupportInformationActivity::class.java))
    }

    override fun showSuccess() {
        showToast(getString(R.string.text_error_report_sent))
    }

    override fun showError() {
        showToast(getString(R.string.text_error_report_failed))
    }
}
