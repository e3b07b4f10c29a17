// Stand-in for MoEngage's AppStatus: whether a launch follows a fresh install or an update.
package com.moengage.core.model

enum class AppStatus { INSTALL, UPDATE }
