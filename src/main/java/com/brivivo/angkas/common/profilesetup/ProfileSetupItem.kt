package com.brivivo.angkas.common.profilesetup

interface ProfileSetupItem {

  val type: ProfileSetupItemType

  /**
   * A passing step reports itself complete to its listener.
   */
  fun validate()
}
