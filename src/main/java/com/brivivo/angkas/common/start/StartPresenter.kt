package com.brivivo.angkas.common.start

/**
 * The device id requests are the app's own.
 */
abstract class StartPresenter : StartContract.Presenter() {

  override fun requestBikerSignUp() {
    view?.navigateToBikerSignUp()
  }

  override fun requestRequirements() {
    view?.navigateToRequirements()
  }
}
