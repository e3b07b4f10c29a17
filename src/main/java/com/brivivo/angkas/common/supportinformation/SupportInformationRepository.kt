/*
 * Serves support information by reading it only from the cache data source.
 */
package com.brivivo.angkas.common.supportinformation

import com.brivivo.angkas.common.datasource.SupportInformationCacheDataSource
import com.brivivo.angkas.common.datasource.SupportInformationDataSource

class SupportInformationRepository(
  private val cacheDataSource: SupportInformationCacheDataSource
) : SupportInformationDataSource {

  /**
   * Delegates directly, so whatever the cache holds, empty or not, is returned as is.
   */
  override fun getSupportInformation() = cacheDataSource.getSupportInformation()
}
