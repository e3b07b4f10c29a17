/*
 * Reads and writes the biker-side business rules in SharedPreferences, extending the common rules
 * store. saveBusinessRules is the entry point: the parent saves its part first, then each save
 * method below runs, and most of them skip null inputs so earlier values survive a partial update.
 * Getters apply defaults, floors and unit conversions. Some use sentinel values so that an unset
 * rule is reported as null.
 */
package com.brivivo.angkas.biker.utils

import android.content.SharedPreferences

import com.brivivo.angkas.biker.datasource.BusinessRulesDataSource
import com.brivivo.angkas.biker.extensions.getDouble
import com.brivivo.angkas.biker.extensions.putDouble
import com.brivivo.angkas.biker.models.BusinessRules
import com.brivivo.angkas.common.extensions.lowerCased
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.utils.BusinessRulesUtil as CommonBusinessRulesUtil

import java.util.concurrent.TimeUnit

class BusinessRulesUtil(private val sharedPrefs: SharedPreferences)
    : CommonBusinessRulesUtil(sharedPrefs), BusinessRulesDataSource {

    /**
     * Reads seconds from the key "<lowercased rulesId>.timeToAccept", raises anything below 30 to
     * 30, and returns milliseconds. For example, stored 20 gives 30000, stored 45 gives 45000, and
     * a null serviceType gives 30000.
     */
    override fun getAcceptanceTimerLimit(serviceType: ServiceType?): Long {
        serviceType?.apply {
            val key = "${rulesId.lowerCased()}.".plus(KEY_TIME_TO_ACCEPT)

            sharedPrefs.getLong(key, VALUE_DEFAULT_TIME_TO_ACCEPT).let {
                return TimeUnit.SECONDS.toMillis(if (it < VALUE_DEFAULT_TIME_TO_ACCEPT) {
                    VALUE_DEFAULT_TIME_TO_ACCEPT
                } else {
                    it
                })
            }
        }
        return TimeUnit.SECONDS.toMillis(VALUE_DEFAULT_TIME_TO_ACCEPT)
    }

    /**
     * Falls back to the fixed host when the parent's endpoint is null or blank.
     */
    override fun getAllocatorEndpoint(): String {
        val endpoint = super.getAllocatorEndpoint()
        return if (endpoint.isNullOrBlank()) "allocate.example"
        else endpoint
    }

    /**
     * Stored in minutes and returned in milliseconds, so the default of 10 gives 600000.
     */
    override fun getMaxMinsToWaitCustomer(): Long = TimeUnit.MINUTES
            .toMillis(sharedPrefs.getLong(KEY_MAX_MIN_TO_WAIT_CUSTOMER, VALUE_DEFAULT_MAX_MIN_TO_WAIT_CUSTOMER))

    override fun getMinimumBalanceToCashOut(): Double? {
        // Double.MIN_VALUE marks an unset value
        sharedPrefs.getDouble(KEY_MINIMUM_BALANCE_TO_CASH_OUT, Double.MIN_VALUE).also {
            return when (it) {
                Double.MIN_VALUE -> null
                else -> it
            }
        }
    }

    /**
     * Stored as a Long, so fractions are dropped on save: 99.9 comes back as 99.0. Long.MIN_VALUE
     * means nothing was saved and yields null.
     */
    override fun getMinimumCreditValue(): Double? {
        sharedPrefs.getLong(KEY_MINIMUM_CREDIT_VALUE, Long.MIN_VALUE).also {
            return when (it) {
                Long.MIN_VALUE -> null
                else -> it.toDouble()
            }
        }
    }

    override fun getTransactionLimitAmount(): Double = sharedPrefs.getDouble(
            KEY_TRANSACTION_LIMIT_AMOUNT, VALUE_DEFAULT_TRANSACTION_LIMIT_AMOUNT)

    override fun getBookingCancelFreeze(): Int =
            sharedPrefs.getInt(KEY_BOOKING_CANCEL_FREEZE, VALUE_DEFAULT_BOOKING_CANCEL_FREEZE)

    override fun isCashOutEnabled(): Boolean {
        return sharedPrefs.getBoolean(KEY_ENABLE_CASH_OUT_FROM_WALLET, false)
    }

    /**
     * A null argument leaves the stored flag as it is.
     */
    override fun isCashOutEnabled(isEnabled: Boolean?) {
        isEnabled?.let {
            sharedPrefs.edit().putBoolean(KEY_ENABLE_CASH_OUT_FROM_WALLET, it).apply()
        }
    }

    override fun isECashEnabled(): Boolean = sharedPrefs.getBoolean(KEY_IS_ECASH_ENABLED, false)

    /**
     * Unlike the cash-out setter, null here stores false, so any saveBusinessRules call without
     * the flag turns e-cash off.
     */
    override fun isECashEnabled(isRequired: Boolean?) {
        sharedPrefs.edit()
                .putBoolean(KEY_IS_ECASH_ENABLED, isRequired ?: false)
                .apply()
    }

    /**
     * True only when the timestamp is at or after VALUE_DEFAULT_ECASH_MILLIS_REQUIREMENT and the
     * stored flag is on.
     */
    override fun isECashEnabled(timestamp: Long): Boolean = timestamp >= VALUE_DEFAULT_ECASH_MILLIS_REQUIREMENT
            && isECashEnabled()

    /**
     * Null ids, null seconds and values of zero or less are skipped, so any earlier limit is kept.
     * A saved limit is found by getAcceptanceTimerLimit only when its rulesId lowercases to the
     * same key.
     */
    override fun saveAcceptanceTimerLimit(serviceTypeId: String?, seconds: Long?) {
        if (serviceTypeId == null || seconds == null || seconds <= 0) {
            return
        }

        val key = "${serviceTypeId.lowerCased()}.".plus(KEY_TIME_TO_ACCEPT)
        sharedPrefs.edit().putLong(key, seconds).apply()
    }

    /**
     * Each step writes its own keys with a separate apply(), so a reader on another thread may
     * briefly see old and new rules mixed.
     */
    override fun saveBusinessRules(rules: BusinessRules) {
        super.saveBusinessRules(rules)

        // Rules with null ids or non-positive times are dropped inside saveAcceptanceTimerLimit.
        rules.serviceTypeRules?.forEach {
            saveAcceptanceTimerLimit(it.serviceTypeId, it.timeToAccept.toLong())
        }
        saveContact(rules.contact)

        saveMaxMinsToWaitCustomer(rules.maxMinToWaitCustomer)
        saveMinimumCreditValue(rules.creditWallet?.min)
        saveTransactionLimitAmount(rules.transactionLimitAmount)
        saveBusinessRulesTimestamps(rules.timestamps)

        saveMinimumBalanceToCashOut(rules.minBalanceToCashOut)
        isCashOutEnabled(rules.enableCashOutFromWallet)

        saveBookingCancelFreeze(rules.bookingCancelFreeze)

        isECashEnabled(rules.isECashEnabled)

        // Add-ons are saved only when present, so a missing list leaves the stored add-ons
        // untouched.
        rules.addOns?.let {
            saveAddOns(it)
        }
    }

    override fun saveMaxMinsToWaitCustomer(minutes: Long?) {
        minutes?.let {
            sharedPrefs.edit().putLong(KEY_MAX_MIN_TO_WAIT_CUSTOMER, it).apply()
        }
    }

    override fun saveMinimumBalanceToCashOut(min: Double?) {
        min?.let {
            sharedPrefs.edit().putDouble(KEY_MINIMUM_BALANCE_TO_CASH_OUT, it).apply()
        }
    }

    override fun saveMinimumCreditValue(min: Double?) {
        min?.let {
            sharedPrefs.edit().putLong(KEY_MINIMUM_CREDIT_VALUE, it.toLong()).apply()
        }
    }

    override fun saveTransactionLimitAmount(amount: Double?) {
        amount?.let {
            sharedPrefs.edit().putDouble(KEY_TRANSACTION_LIMIT_AMOUNT, it).apply()
        }
    }

    override fun saveBookingCancelFreeze(bookingCancelFreeze: Int?) {
        bookingCancelFreeze?.let {
            sharedPrefs.edit().putInt(KEY_BOOKING_CANCEL_FREEZE, it).apply()
        }
    }

    companion object {
        private const val KEY_BOOKING_CANCEL_FREEZE = "bookingCancelFreeze"
        private const val KEY_ENABLE_CASH_OUT_FROM_WALLET = "enableCashOutFromWallet"
        private const val KEY_IS_ECASH_ENABLED = "isECashEnabled"
        private const val KEY_MAX_MIN_TO_WAIT_CUSTOMER = "maxMinToWaitCustomer"
        private const val KEY_MINIMUM_BALANCE_TO_CASH_OUT = "minimumBalanceToCashOut"
        private const val KEY_MINIMUM_CREDIT_VALUE = "minimumCreditValue"
        private const val KEY_TIME_TO_ACCEPT = "timeToAccept"
        private const val KEY_TRANSACTION_LIMIT_AMOUNT = "transactionLimitAmount"

        /**
         * Defaults used when a key is unset: 1080 for the cancel freeze, 10 minutes of customer
         * wait, a 30-second acceptance floor and a 5000.0 transaction limit.
         */
        private const val VALUE_DEFAULT_BOOKING_CANCEL_FREEZE = 1080
        private const val VALUE_DEFAULT_ECASH_MILLIS_REQUIREMENT = 1_606_262_400_000L
        private const val VALUE_DEFAULT_MAX_MIN_TO_WAIT_CUSTOMER = 10L
        private const val VALUE_DEFAULT_TIME_TO_ACCEPT = 30L
        private const val VALUE_DEFAULT_TRANSACTION_LIMIT_AMOUNT = 5000.0
    }
}
