/*
 * Groups optional delivery note details into one value.
 */
package com.brivivo.angkas.biker.models

import com.brivivo.angkas.common.models.NotesItemType

/**
 * All fields are nullable, and only the last two default to null.
 */
data class DeliveryNotes(
	val name: String?,
	val number: String?,
	val area: String?,
	val resto: String?,
	val notes:String?,
	val amount:Double?,
	val changeFor:String?,
	val itemType:NotesItemType?=null,
	val itemTypeDescription:String?=null
)
