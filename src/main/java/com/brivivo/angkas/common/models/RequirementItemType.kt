/*
 * The kinds of requirement page: mobile number input, PIN input and acceptance.
 */
package com.brivivo.angkas.common.models

enum class RequirementItemType {
    MOBILE_NUMBER_INPUT,
    PIN_INPUT,
    ACCEPTANCE
}
