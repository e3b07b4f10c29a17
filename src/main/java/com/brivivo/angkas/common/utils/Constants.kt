/*
 * Collects shared service codes, input length limits, date patterns for display and parsing,
 * timeouts, regexes and the preference file name that AppPreference opens. The format list and the
 * two regexes are the only values here that are not compile-time constants.
 */
package com.brivivo.angkas.common.utils

object Constants {
    const val CEB_SERVICE_CODE: String = "CEB"
    const val MNL_SERVICE_CODE: String = "MNL"

    const val ALGORITHM_SHA1 = "SHA1"
    const val ALLOCATOR_VERSION_1 = "av1"
    const val ALLOCATOR_VERSION_2 = "av2"
    const val ALLOCATOR_VERSION_KEY_PREFIX = "av_sz_"
    const val DEFAULT_STRING_EMPTY = ""
    const val ENCRYPTION_ALGORITHM = "PBKDF2WithHmacSHA1"
    const val ENCRYPTION_KEY_ALGORITHM = "AES"
    const val ENCRYPTION_TRANSFORMATION = "AES/ECB/PKCS7Padding"
    const val EXTRAS_BROWSER_URL = "extrasBrowserUrl"
    const val HTTPS_PREFIX = "https://"
    const val PERMISSION_REQUEST_CODE_ACCESS_FINE_LOCATION: Int = 5625
    const val PREFIX_MOBILE_NUMBER = "+"
    const val VIBRATION_DURATION: Long = 500
    const val APP_PREFERENCE: String = "APP_PREFERENCE"

    const val COUNT_LIMIT_MOBILE_NUMBER: Int = 13
    const val COUNT_LIMIT_PIN: Int = 4
    const val COUNT_LIMIT_MIN_NAME: Int = 2
    const val COUNT_LIMIT_MAX_NAME: Int = 50
    const val COUNT_LIMIT_PIN_RESEND: Long = 120000
    /**
     * Milliseconds per hour, so dividing a millisecond span by it gives hours, e.g. 7200000 /
     * 3600000 = 2.
     */
    const val CONVERT_TIME_STAMP_TO_HOUR: Int = 3600000

    const val DISPLAY_FORMAT_DATE = "dd MMM yyyy"
    const val DISPLAY_FORMAT_MONTH_DAY = "MMM dd"
    const val DISPLAY_FORMAT_MONTH_DAY_YEAR = "MMM dd, yyyy"
    const val DISPLAY_FORMAT_NUMERIC_MONTH_DAY = "MM/dd"
    const val DISPLAY_FORMAT_DATE_TIMESTAMP = "dd MMM yyyy, hh:mm:ss a"
    const val DISPLAY_FORMAT_DATE_TIME = "dd MMM yyyy, h:mm a"
    const val DISPLAY_FORMAT_MONTH_YEAR = "MMMM yyyy"
    const val DISPLAY_FORMAT_TIME_TWELVE_HOUR = "h a"

    private const val PARSE_FORMAT_DATE_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss"
    private const val PARSE_FORMAT_DATE_TIMESTAMP_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
    const val PARSE_FORMAT_DATE_TIMESTAMP_MILLIS_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
    /**
     * The time part is plain digit text, so formatting any instant yields its date with a fixed
     * 00:00:00, or 23:59:59 below, followed by the zone offset.
     */
    const val PARSE_FORMAT_DATE_START_OF_DAY = "yyyy-MM-dd'T'00:00:00ZZZZZ"
    const val PARSE_FORMAT_DATE_END_OF_DAY = "yyyy-MM-dd'T'23:59:59ZZZZZ"

    /**
     * Ordered from the most detailed pattern to the least: millis and zone, then zone only, then
     * neither.
     */
    val PARSE_DATE_FORMATS = arrayListOf(
        PARSE_FORMAT_DATE_TIMESTAMP_MILLIS_TIMEZONE,
        PARSE_FORMAT_DATE_TIMESTAMP_TIMEZONE,
        PARSE_FORMAT_DATE_TIMESTAMP
    )

    const val PH_TIMEZONE = "Asia/Manila"

    const val REQUEST_DURATION_TIMEOUT: Long = 30000

    /**
     * Matches every character that is not a letter, digit or space, so replacing matches with ""
     * turns "Juan-1!" into "Juan1".
     */
    val ALPHANUMERICAL_REGEX = Regex("[^A-Za-z0-9 ]")
    /**
     * Used the same way, keeps only digits and dots, e.g. "1,250.50 PHP" becomes "1250.50".
     */
    val NUMERICAL_REGEX = Regex("[^0-9.]")


    // Instant Service waiting constants
    const val INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_1 = "INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_1"
    const val INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_30 = "INSTANT_SERVICE_TIME_STAMP_KEY_FOR_ERROR_30"

    const val INTERVAL_SECOND_COUNTDOWN: Long = 1000

    const val INSTANT_SERVICE_TIME_STAMP: Long = 0

    const val ANNOUNCEMENT_API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"

    const val MINUTE_TIME_FORMAT = "mm"
}
