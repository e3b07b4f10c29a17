// Stand-in for MoEngage's LogConfig: the SDK's log level and whether it logs in release builds.
package com.moengage.core.config

data class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)
