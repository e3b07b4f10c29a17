// Stand-in for MoEngage's NotificationConfig: the icons of the pushes the SDK would show.
package com.moengage.core.config

data class NotificationConfig(val smallIcon: Int, val largeIcon: Int)
