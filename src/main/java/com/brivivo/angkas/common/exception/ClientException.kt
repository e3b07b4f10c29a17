package com.brivivo.angkas.common.exception

import java.io.IOException

/**
 * A 4xx answer from a server.
 */
class ClientException(message: String) : IOException(message)
