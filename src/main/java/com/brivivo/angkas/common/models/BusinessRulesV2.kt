package com.brivivo.angkas.common.models

/**
 * One layer of the business rules, stamped with the time it was last changed.
 */
abstract class BusinessRulesV2 {
    abstract val updatedAt: Long
}
