/*
 * Maps each build variant to its lowercase name string in value.
 */
package com.brivivo.angkas.common.models

enum class BuildType(val value: String) {
    DEBUG("debug"),
    STAGING("staging"),
    UAT("uat"),
    RELEASE("release");
}
