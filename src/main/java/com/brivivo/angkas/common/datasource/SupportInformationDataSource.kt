/*
 * Supplies the support information to its callers synchronously.
 */
package com.brivivo.angkas.common.datasource

import com.brivivo.angkas.common.models.SupportInformation

interface SupportInformationDataSource {

    fun getSupportInformation(): SupportInformation

}
