/*
 * Groups tier detail entries with a nullable colored flag, false by default.
 */
package com.brivivo.angkas.biker.models

import java.util.ArrayList

data class CombinedTierDetails (
    val tierContents: List<CombinedTierDetail>,
    val isColored: Boolean? = false
)
