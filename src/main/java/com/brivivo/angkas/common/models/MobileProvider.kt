/*
 * The two mobile providers, named like the hotline fields of Emergency and Support.
 */
package com.brivivo.angkas.common.models

enum class MobileProvider {
    GLOBE,
    SMART
}
