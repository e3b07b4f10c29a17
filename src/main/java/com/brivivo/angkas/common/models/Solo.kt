package com.brivivo.angkas.common.models

/**
 * Carries a value that may be null through Rx streams, which refuse null items.
 */
data class Solo<T>(val value: T?)
