/*
 * Lists the build types, each paired with its lowercase string name.
 */
package com.brivivo.angkas.biker.models

enum class BuildType(val value: String) {
    DEBUG("debug"),
    STAGING("staging"),
    UAT("uat"),
    RELEASE("release")
}
