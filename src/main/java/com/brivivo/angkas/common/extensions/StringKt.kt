/*
 * Validation, formatting and conversion helpers on String, Date and Long. They check, normalise
 * and group mobile numbers that use the +63 prefix; validate names, PINs and URLs; decrypt Base64
 * AES text; and parse or reformat date strings across time zones. Most parsing helpers fall back
 * to the current time instead of throwing. inMobileNumberFormat chains isValidMobileNumber with
 * the private prefix and grouping helpers at the end of the file.
 */
package com.brivivo.angkas.common.extensions

import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import com.brivivo.angkas.common.models.BuildType
import com.brivivo.angkas.common.utils.Constants
import com.brivivo.angkas.common.utils.SecurityUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher

fun String.alphaNumericOnly(): String = replace(Constants.ALPHANUMERICAL_REGEX, "")

/**
 * With a null receiver the template yields the literal text "null" after the scheme.
 */
fun String?.asBearer(): String = "Bearer $this"

fun String?.asApiKeyV1(): String = "ApiKey-v1 $this"

fun String?.asBasic(): String = "Basic $this"

/**
 * Trims, Base64-decodes and AES-decrypts using the key SecurityUtil derives from password. Any
 * exception is printed and null is returned.
 */
fun String?.decrypt(password: String): String? {
    try {
        val decoded = Base64.decode(this?.trim { it <= ' ' }?.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)

        // Decrypt
        val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecurityUtil.getSecretKey(password))

        val plainText = ByteArray(cipher.getOutputSize(decoded.size))
        val ptLength = cipher.update(decoded, 0, decoded.size, plainText, 0)
        cipher.doFinal(plainText, ptLength)
        // The output buffer may be larger than the plain text; trimming drops the unused zero bytes
        return String(plainText).trim { it <= ' ' }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    return null
}

fun String.encode(): String = Base64.encodeToString(
    this.toByteArray(StandardCharsets.UTF_8),
    Base64.NO_WRAP
)

/**
 * Every occurrence of "+63" becomes "0", so "+639171234567" gives "09171234567".
 */
fun String.formatMobile(): String = this.replace("+63", "0")

/**
 * Strips the leading country code or trunk zero, so "+639171234567", "639171234567" and
 * "09171234567" all become "9171234567". Any other input is returned unchanged.
 */
fun String.formatMobileLogin(): String {
    return when {
        this.startsWith("+63", true) -> this.replaceFirst("+63", "")
        this.startsWith("63", true) -> this.replaceFirst("63", "")
        this.startsWith("09", true) -> this.replaceFirst("0", "")
        else -> this
    }
}

fun String.securedUrl(): String = when {
    this.contains("https://").not() -> {
        "https://$this"
    }
    else -> {
        this
    }
}

/**
 * Null gives an empty string, "09171234567" gives "091 712 345 67" and "+639171234567" gives "+63
 * 917 123 4567". A string starting with "+" that fails validation has its plus signs removed
 * before grouping.
 */
fun String?.inMobileNumberFormat(): String {
    val mobileNumber = this ?: return ""
    return when {
        mobileNumber.isValidMobileNumber() -> mobileNumber.formatMobileNumber()
        mobileNumber.isPrefixedMobileNumber() -> mobileNumber.removeMobileNumberPrefix()
            .formatMobileNumber()
        else -> "Invalid Mobile Number"
    }
}

/**
 * Accepts 13 characters that contain a "+" and are digits after the first two, or 11 digits
 * starting with 0. Spaces are removed only for the digit check, not for the length check.
 */
fun String.isValidMobileNumber(): Boolean = when {
    this.isBlank().not() && this.length == 13 -> {
        val mobileNumberWithoutPrefix = this.trimAllSpaces().substring(2)
        TextUtils.isDigitsOnly(mobileNumberWithoutPrefix) && this.contains("+")
    }
    this.isBlank().not() && this.length == 11 -> {
        val firstChar = this.substring(0, 1)
        TextUtils.isDigitsOnly(this.trimAllSpaces()) && firstChar == "0"
    }
    else -> {
        false
    }
}

fun String.isValidName(): Boolean = when {
    this.isBlank().not() -> {
        val trimmedText = this.trim().length
        // Length is counted after trimming, so a single letter padded with spaces fails.
        trimmedText in 2..50
    }
    else -> {
        false
    }
}

fun String.isValidPin(): Boolean {
    return when {
        this.isBlank() || !TextUtils.isDigitsOnly(this) || this.length != 4 -> false
        else -> true
    }
}

fun String.isValidUrl(): Boolean = when {
    this.isBlank().not() -> {
        Patterns.WEB_URL.matcher(this).matches()
    }
    else -> {
        false
    }
}

fun String.lowerCased(): String = lowercase(Locale.getDefault())

fun String.numericOnly(): String = replace(Constants.NUMERICAL_REGEX, "")

fun String.toDate(): Date = try {
    val simpleDateFormat = SimpleDateFormat("dd MMM yyyy, hh:mm:ss a", Locale.getDefault())
    simpleDateFormat.parse(this)
} catch (_: ParseException) {
    Date()
} ?: Date()

fun String.toDateWithTimezone(): Date = try {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
    simpleDateFormat.parse(this)
} catch (_: ParseException) {
    Date()
} ?: Date()

/**
 * The input is read as UTC and formatted in the default time zone of the second formatter, so
 * midnight UTC shows as 08:00 on a device set to Manila time. A parse failure gives null.
 */
fun String.fromUtcToLocalDateFormat(fromDateFormat: String, toDateFormat: String): String? {
    return try {
        val sdf = SimpleDateFormat(fromDateFormat, Locale.ENGLISH)
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val d: Date = sdf.parse(this) ?: Date()

        val localFormat = SimpleDateFormat(toDateFormat, Locale.getDefault()).format(d)
        localFormat
    } catch (_: ParseException) {
        null
    }
}

/**
 * Round-trips through the local-time string and parses it back in the default zone, giving the
 * instant to the precision of the format. Failures give the current time.
 */
fun String.fromUtcToLocalDateFormatObject(fromDateFormat: String): Date {
    return try {
        val sdf = this.fromUtcToLocalDateFormat(fromDateFormat, fromDateFormat)
        sdf?.let { SimpleDateFormat(fromDateFormat, Locale.getDefault()).parse(it) } ?: Date()
    } catch (_: ParseException) {
        Date()
    }
}

fun Date.toFormatPhDate(dateFormat: String): String {
    val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    sdf.timeZone = TimeZone.getTimeZone("Asia/Manila")
    return sdf.format(this)
}

/**
 * Minutes are truncated, so 60 minutes 59 seconds still counts as not more than an hour. A future
 * receiver gives a negative difference and false.
 */
fun Long.isMoreThanOneHour(): Boolean {
    val currentTimeStamp = currentTimestamp
    val transactionTimeStamp = (currentTimeStamp - this)
    val toMinutes = TimeUnit.MILLISECONDS.toMinutes(
        transactionTimeStamp
    )

    return when {
        toMinutes > 60 -> {
            true
        }
        else -> {
            false
        }
    }
}

/**
 * Compares whole hours, so 24 hours 59 minutes is still false.
 */
fun Long.isMoreThanOneDay(): Boolean {
    val currentTimeStamp = currentTimestamp
    val transactionTimeStamp = (currentTimeStamp - this)
    val hour = TimeUnit.MILLISECONDS.toHours(
        transactionTimeStamp
    )
    return hour > 24
}

/**
 * Reads the minute of the hour in Manila time; minute 0 returns 0.
 */
fun Date.remainingMinutesBeforeExactHour(): Long {
    val currentTimeStamp = toFormatPhDate("mm").toIntOrNull() ?: 0
    if (currentTimeStamp == 0) {
        return 0L
    }

    // When either build type value is "release", the target is the top of the hour; otherwise it
    // is the next quarter-hour mark. For example, minute 20 gives 40 in the first case and 10 in
    // the second.
    val total = if (BuildType.RELEASE.value == "release" || BuildType.UAT.value == "release") {
        60
    } else {
        when (currentTimeStamp) {
            in 0..15 -> {
                15
            }
            in 16..30 -> {
                30
            }
            in 31..45 -> {
                45
            }
            else -> {
                60
            }
        }
    }

    return (total - currentTimeStamp).toLong()
}

/**
 * Leading and trailing whitespace is trimmed, but inside the text only space characters are
 * removed.
 */
fun String.trimAllSpaces(): String = this.trim().replace(" ", "")

/**
 * URLEncoder uses form encoding, so a space becomes "+".
 */
@Throws(UnsupportedEncodingException::class)
fun String.urlEncode(): String = URLEncoder.encode(this, "utf-8")

/**
 * Needs at least nine characters and splits them into groups of 3, 3, 3 and the rest.
 */
private fun String.formatMobileNumber() = this.substring(0, 3) + " " +
    this.substring(3, 6) + " " +
    this.substring(6, 9) + " " +
    this.substring(9, this.length)

private fun String.isPrefixedMobileNumber(): Boolean {
    val firstCharacter = this.take(1)
    return firstCharacter == "+"
}

private fun String.removeMobileNumberPrefix(): String = this.replace("+", "")
