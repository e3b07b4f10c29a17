/*
 * Stores server business rules in SharedPreferences and reads them back with defaults. Scalars are
 * stored directly, while add-ons, contact and timestamps go through one Gson instance as JSON
 * strings. Every write uses apply(), so later reads see the new value at once while the disk write
 * happens later. Readers fall back to an empty string, an empty collection, zero or a default
 * Contact when nothing was stored.
 */
package com.brivivo.angkas.common.utils

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brivivo.angkas.common.datasource.BusinessRulesDataSource
import com.brivivo.angkas.common.models.BusinessRules
import com.brivivo.angkas.common.models.BusinessRulesAddOn
import com.brivivo.angkas.common.models.Contact

/**
 * Business rules cached in preferences; structured values are kept as JSON. Each saver skips null
 * input, so values saved earlier stay.
 */
open class BusinessRulesUtil(private val sharedPrefs: SharedPreferences) : BusinessRulesDataSource {

    private val gson = Gson()

    /**
     * Gives "" when no endpoint has been saved.
     */
    override fun getAllocatorEndpoint(): String = sharedPrefs.getString(KEY_ALLOCATOR_ENDPOINT, null) ?: ""

    /**
     * Decodes the whole add-on list on each call and returns the first add-on whose id matches, or
     * null.
     */
    override fun getAddOn(addOnId: String): BusinessRulesAddOn? = getAddOns().find { it.id == addOnId }

    /**
     * A TypeToken is needed because the List element type is erased at runtime. Turning the list
     * into a Set drops entries that BusinessRulesAddOn's equals treats as equal.
     */
    override fun getAddOns(): Set<BusinessRulesAddOn> = sharedPrefs.getString(KEY_ADD_ONS, null)
        ?.let { gson.fromJson<List<BusinessRulesAddOn>>(it, object : TypeToken<List<BusinessRulesAddOn>>() {}.type) }
        ?.toSet() ?: emptySet()

    /**
     * Replaces the stored list whole, so saving an empty list clears every add-on.
     */
    override fun saveAddOns(addOns: List<BusinessRulesAddOn>) =
        sharedPrefs.edit().putString(KEY_ADD_ONS, gson.toJson(addOns)).apply()

    /**
     * A missing contact gives a new Contact() and never null.
     */
    override fun getContact(): Contact = sharedPrefs.getString(KEY_CONTACT, null)
        ?.let { gson.fromJson(it, Contact::class.java) } ?: Contact()

    override fun saveContact(contact: Contact?) {
        contact?.let { sharedPrefs.edit().putString(KEY_CONTACT, gson.toJson(it)).apply() }
    }

    /**
     * 0 when no resolution has been saved.
     */
    override fun getResolution(): Int = sharedPrefs.getInt(KEY_RESOLUTION, 0)

    /**
     * A missing value gives a new empty list, which the caller may change without touching
     * storage.
     */
    override fun getBusinessRulesTimestamps(): ArrayList<Long> = sharedPrefs.getString(KEY_TIMESTAMPS, null)
        ?.let { gson.fromJson<ArrayList<Long>>(it, object : TypeToken<ArrayList<Long>>() {}.type) }
        ?: arrayListOf()

    override fun saveBusinessRulesTimestamps(timestamps: ArrayList<Long>?) {
        timestamps?.let { sharedPrefs.edit().putString(KEY_TIMESTAMPS, gson.toJson(it)).apply() }
    }

    override fun getServiceZoneCode(): String = sharedPrefs.getString(KEY_SERVICE_ZONE_CODE, null) ?: ""

    override fun saveServiceZoneCode(code: String) =
        sharedPrefs.edit().putString(KEY_SERVICE_ZONE_CODE, code).apply()

    /**
     * Saves only the allocator endpoint, resolution, contact and timestamps. Add-ons and the
     * service zone code have their own savers.
     */
    override fun saveBusinessRules(rules: BusinessRules) {
        rules.allocatorEndpoint?.let { sharedPrefs.edit().putString(KEY_ALLOCATOR_ENDPOINT, it).apply() }
        rules.resolution?.let { sharedPrefs.edit().putInt(KEY_RESOLUTION, it).apply() }
        saveContact(rules.contact)
        saveBusinessRulesTimestamps(rules.timestamps)
    }

    companion object {
        private const val KEY_ADD_ONS = "addOns"
        private const val KEY_ALLOCATOR_ENDPOINT = "allocatorEndpoint"
        private const val KEY_CONTACT = "contact"
        private const val KEY_RESOLUTION = "resolution"
        private const val KEY_SERVICE_ZONE_CODE = "serviceZoneCode"
        private const val KEY_TIMESTAMPS = "businessRulesTimestamps"
    }
}
