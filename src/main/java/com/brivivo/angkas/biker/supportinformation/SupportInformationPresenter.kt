/*
 * Subclasses the shared SupportInformationPresenter unchanged and passes the data source straight
 * through.
 */
package com.brivivo.angkas.biker.supportinformation

import com.brivivo.angkas.common.datasource.SupportInformationDataSource

class SupportInformationPresenter(
    dataSource: SupportInformationDataSource
) : com.brivivo.angkas.common.supportinformation.SupportInformationPresenter(
    dataSource
)
