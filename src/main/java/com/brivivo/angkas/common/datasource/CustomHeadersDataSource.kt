package com.brivivo.angkas.common.datasource

/**
 * Headers added to every request of a client built with them.
 */
interface CustomHeadersDataSource {

    val headers: HashMap<String, String>

}
