/*
 * Contract for a requirement step that validates itself and reports the outcome to a settable
 * listener.
 */
package com.brivivo.angkas.common.requirements

import com.brivivo.angkas.common.models.RequirementItemType

interface RequirementItem {

  interface Listener {

    fun isValidated(isValid: Boolean)
  }

  val type: RequirementItemType

  var listener: Listener?

  fun validate()
}
