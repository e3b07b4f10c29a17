/*
 * Builds a SupportInformation from the business rules contact data each time it is asked, with
 * nothing stored here. If the support block is absent, both phone numbers become empty strings,
 * and the same holds for a missing helpdesk. The privacy, terms and version values are fixed.
 */
package com.brivivo.angkas.biker.supportinformation

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.common.datasource.BusinessRulesDataSource
import com.brivivo.angkas.common.datasource.SupportInformationCacheDataSource
import com.brivivo.angkas.common.models.SupportInformation

class SupportInformationCacheImpl(
    private val businessRulesDataSource: BusinessRulesDataSource
) : SupportInformationCacheDataSource {

    override fun getSupportInformation(): SupportInformation {
        val contact = businessRulesDataSource.contact
        return SupportInformation(
            contact.support?.globe ?: "",
            contact.support?.smart ?: "",
            R.string.support_phone_schedule,
            contact.helpdesk ?: "",
            "https://rideapp.example/privacy-policy/?xyz=0",
            "https://rideapp.example/terms-of-use/biker/?xyz=0",
            "1.0.198"
        )
    }

}
