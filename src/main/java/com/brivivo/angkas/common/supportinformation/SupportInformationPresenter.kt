/*
 * Reads support information from its data source and passes it straight to the bound view.
 */
package com.brivivo.angkas.common.supportinformation

import com.brivivo.angkas.common.datasource.SupportInformationDataSource

open class SupportInformationPresenter(
  private val dataSource: SupportInformationDataSource
) : SupportInformationContract.Presenter() {

  override fun requestSupportInformation() {
    // With no view bound, the data source is still read and the result is dropped.
    view?.receiveSupportInformation(dataSource.getSupportInformation())
  }
}
