/*
 * Time helpers: the current epoch millis as a property and as a function, millisecond-to-second
 * conversion, and formatting of millis as a dated text with zone offset.
 */
package com.brivivo.angkas.common.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Without this name the getter would compile to getCurrentTimestamp(), the same signature as the
 * function below.
 */
@get:JvmName("currentTimestamp")
val currentTimestamp: Long
    get() = System.currentTimeMillis()

fun getCurrentTimestamp(): Long = System.currentTimeMillis()

/**
 * TimeUnit truncates, so 1999 ms gives 1 s.
 */
fun Long.toSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)

/**
 * Renamed for the JVM because the extension above compiles to the same static toSeconds(long).
 */
@JvmName("millisToSeconds")
fun toSeconds(millis: Long): Long = millis.toSeconds()

/**
 * Formats epoch millis in the pattern that String.toDateWithTimezone reads.
 */
fun Long.toStandardDateFormat(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault()).format(Date(this))
