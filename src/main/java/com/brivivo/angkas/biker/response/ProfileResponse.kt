/*
 * Response body that holds one ProfileData under the data property.
 */
package com.brivivo.angkas.biker.response

import com.brivivo.angkas.biker.models.ProfileData

data class ProfileResponse(val data: ProfileData)
