// Stand-in for MoEngage's DataCenter: which of the vendor's data centres an app's data goes to.
package com.moengage.core

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4 }
