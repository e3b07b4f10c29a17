// Stand-in for MoEngage's UserGender: the gender attribute of the user.
package com.moengage.core.model

enum class UserGender { MALE, FEMALE, OTHER }
