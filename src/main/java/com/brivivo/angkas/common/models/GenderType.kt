package com.brivivo.angkas.common.models

enum class GenderType(val id: String, val displayLabel: String) {
    MALE("male", "Male"),
    FEMALE("female", "Female"),
    OTHER("other", "Other");

    companion object {
        /**
         * Matching ignores case; an unknown id gives OTHER.
         */
        fun getGenderTypeFromId(id: String?): GenderType =
            values().firstOrNull { it.id.equals(id, true) } ?: OTHER
    }
}
