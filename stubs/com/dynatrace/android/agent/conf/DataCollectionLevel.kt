// Stand-in for Dynatrace's DataCollectionLevel: how much the monitoring agent may collect.
package com.dynatrace.android.agent.conf

enum class DataCollectionLevel { OFF, PERFORMANCE, USER_BEHAVIOR }
