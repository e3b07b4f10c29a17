/*
 * Turns durations and timestamps into strings for analytics parameters.
 */
package com.brivivo.angkas.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object AnalyticsUtil {

    /**
     * Seconds from start to end, or null when either is missing.
     */
    fun getTime(start: Long?, end: Long?): String? {
        start ?: return null
        end ?: return null
        // Whole seconds, truncated toward zero. Start 1000 and end 3500 give "2", and an end
        // before the start gives a negative number.
        return TimeUnit.MILLISECONDS.toSeconds(end - start).toString()
    }

    fun getTimeCreated(timestamp: Long?): String? {
        timestamp ?: return null
        // A new formatter is built on each call, since SimpleDateFormat is not thread-safe. The
        // time zone is the one named by Constants.PH_TIMEZONE.
        return SimpleDateFormat(Constants.DISPLAY_FORMAT_DATE_TIMESTAMP, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone(Constants.PH_TIMEZONE) }
            .format(Date(timestamp))
    }
}
