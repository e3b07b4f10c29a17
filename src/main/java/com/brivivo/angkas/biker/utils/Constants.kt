/*
 * Holds compile-time constants shared by the biker code: three distinct permission request codes,
 * a pickup distance range, an announcement item cap, a confidence passing score, user-type strings
 * and key names for extras.
 */
package com.brivivo.angkas.biker.utils

object Constants {
    const val BIKER = "biker"

    const val PERMISSION_REQUEST_CAMERA = 226
    const val PERMISSION_REQUEST_CODE_BIKER_INITIAL_ALL = 266
    const val PERMISSION_REQUEST_CODE_DRAW_OVERLAY = 662

    const val PICK_UP_DISTANCE_MINIMUM_RANGE = 500

    const val MAX_ANNOUNCEMENT_ITEM = 20

    const val USER_TYPE = "BIKER"
    const val CONFIDENCE_SCORE_PASSING_RATE = 65

    const val EXTRAS_INCENTIVE_STATUS = "extrasIncentiveStatus"
    const val EXTRAS_INCENTIVE_DETAILS = "extrasIncentiveDetails"
    const val EXTRAS_IS_FROM_JOB_COMPLETION = "extrasIsFromJobCompletion"
}
