package com.brivivo.angkas.common.exception

/**
 * A failed cloud function call: the failure with the function name and the parameters sent.
 */
class CloudFunctionException(
    val exception: Throwable,
    val cfName: String,
    val parameters: String
) : Exception(exception)
