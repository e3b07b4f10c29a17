/*
 * Lists the item categories for notes, each with a numeric ID, a display label and a description,
 * and maps a label back to its category.
 */
package com.brivivo.angkas.common.models

import com.brivivo.angkas.common.extensions.lowerCased

enum class NotesItemType(
    val id: Int,
    val label: String,
    val description: String
) {
    RESTO(0, "Restaurant Meals", "Food"),
    GROCERIES(1, "Groceries", "Groceries"),
    MEDICINE(2, "Medicine", "Medicine"),
    SUPPLIES(3, "Supplies", "Supplies"),
    DOCUMENTS(4, "Documents", "Documents"),
    OTHER(5, "Other", "Other");

    companion object {
        /**
         * Both the input and each label go through lowerCased before matching, and only labels are
         * compared, never descriptions. So "restaurant meals" gives RESTO, while "Food" or any
         * unknown text falls to OTHER.
         */
        fun getItemTypeFromLabel(label: String): NotesItemType {
            val labelLC = label.lowerCased()

            return when (labelLC) {
                RESTO.label.lowerCased() -> RESTO
                GROCERIES.label.lowerCased() -> GROCERIES
                MEDICINE.label.lowerCased() -> MEDICINE
                SUPPLIES.label.lowerCased() -> SUPPLIES
                DOCUMENTS.label.lowerCased() -> DOCUMENTS
                else -> OTHER
            }
        }
    }
}
