package com.brivivo.angkas.common.exception

import java.io.IOException

/**
 * A 5xx answer from a server.
 */
class ServerException(message: String) : IOException(message)
