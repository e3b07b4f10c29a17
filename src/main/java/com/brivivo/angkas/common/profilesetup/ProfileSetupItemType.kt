/*
 * Lists the kinds of step a profile setup flow can show.
 */
package com.brivivo.angkas.common.profilesetup

enum class ProfileSetupItemType {
  SOCIAL_SIGN_IN,
  NAME_INPUT,
  WEIGHT_CHECK,
  GENDER_INPUT,
  FACE_ID_INTRO,
  FACE_ID,
  FACE_ID_TEST,
  FACE_ID_SUCCESS
}
