package com.brivivo.angkas.common.exception

import java.io.IOException

/**
 * Thrown by the HTTP client when the device has no connection.
 */
class NetworkException : IOException("No network connection")
