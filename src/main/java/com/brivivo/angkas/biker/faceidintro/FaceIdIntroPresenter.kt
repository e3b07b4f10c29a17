/*
 * Confirms at once through the bound view's showSuccess; with no view bound, nothing happens.
 */
package com.brivivo.angkas.biker.faceidintro

import com.brivivo.angkas.biker.contracts.FaceIdIntroContract

class FaceIdIntroPresenter: FaceIdIntroContract.Presenter() {

  override fun requestConfirmation() = view?.showSuccess() ?: Unit

}
