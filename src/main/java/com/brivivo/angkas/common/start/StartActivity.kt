package com.brivivo.angkas.common.start

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.brivivo.angkas.common.base.BaseActivity

/**
 * Base of the start screen. initActivity must assign presenter; the initial permissions are asked
 * for once the screen is up.
 */
abstract class StartActivity<VB : ViewBinding> : BaseActivity<VB>(), StartContract.View {

  protected lateinit var presenter: StartContract.Presenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    presenter.bindView(this)
    requestInitialPermissions()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter.unbindView()
    presenter.dispose()
  }

  override fun navigateToBikerSignUp() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URL_SIGN_UP)))
  }

  companion object {
    private const val URL_SIGN_UP = "https://motoride.example"
  }
}
