package com.brivivo.angkas.biker.incentives.incentiveslist

import com.brivivo.angkas.biker.models.CombinedTierDetails

/**
 * Type ids double as view types in both adapters, so they must stay distinct.
 */
class CombinedIncentiveListItem(
        val type: Type,
        val content: CombinedTierDetails
) {
    // types of items per view type integer IDs based on layout and view type
    enum class Type (val id: Int) {
        HEADER(0),
        COMBINED_ITEM(1),
        PROGRESS(2)
    }

}
