// Stand-in for MoEngage's FcmConfig: whether the SDK registers for push tokens itself.
package com.moengage.core.config

data class FcmConfig(val isRegistrationEnabled: Boolean)
