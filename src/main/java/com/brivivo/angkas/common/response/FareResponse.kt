/*
 * Reads the fare details out of a cloud function answer once, while the object is built, and keeps
 * them as a typed value.
 */
package com.brivivo.angkas.common.response

import com.brivivo.angkas.common.models.FareAnalytics

/**
 * A cloud function answer that carries the booking's fare details under "fareAnalytics".
 */
class FareResponse(response: FunctionsResponse) : FunctionsResponse(response.data) {

    /**
     * A missing or non-map value gives FareAnalytics.EMPTY. Inside the map each field is read
     * loosely: a non-number becomes null, and integers are truncated, so a tripDistance of 12.7
     * becomes 12; paymentType, additionalInfo and serviceType take any value's text.
     */
    val fareAnalytics: FareAnalytics = (getValue(KEY_FARE_ANALYTICS) as? Map<*, *>)?.let {
        FareAnalytics(
            bikerDistanceFromPickup = (it["bikerDistanceFromPickup"] as? Number)?.toInt(),
            commission = (it["commission"] as? Number)?.toDouble(),
            fare = (it["fare"] as? Number)?.toDouble(),
            paymentType = it["paymentType"]?.toString(),
            promoFare = (it["promoFare"] as? Number)?.toDouble(),
            tripDistance = (it["tripDistance"] as? Number)?.toInt(),
            tripEta = (it["tripEta"] as? Number)?.toInt(),
            bikerEta = (it["bikerEta"] as? Number)?.toInt(),
            additionalInfo = it["additionalInfo"]?.toString(),
            serviceType = it["serviceType"]?.toString()
        )
    } ?: FareAnalytics.EMPTY

    companion object {
        private const val KEY_FARE_ANALYTICS = "fareAnalytics"
    }
}
