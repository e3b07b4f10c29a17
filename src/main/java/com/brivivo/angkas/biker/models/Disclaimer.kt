/*
 * Bundles a disclaimer title, a list of text entries and a description.
 */
package com.brivivo.angkas.biker.models

data class Disclaimer(val title: String, val list: ArrayList<String>, val description: String)
