/*
 * Stores the biker's stats, status, wallet and last status timestamp in SharedPreferences, with
 * stats and wallet kept as Gson JSON and status kept as its id. Stats and the timestamp are also
 * exposed through BehaviorSubjects. A write goes to the preferences, the change listener sees the
 * key, reads it back and emits it, so subscribers get the current value and every later change.
 * Status and wallet are read from the preferences on each call.
 */
package com.brivivo.angkas.biker.utils

import android.content.SharedPreferences
import androidx.core.content.edit

import com.google.gson.Gson
import com.brivivo.angkas.biker.datasource.BikerStatusDataSource
import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.Wallet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class BikerStatusUtil(
        private val sharedPrefs: SharedPreferences
) : BikerStatusDataSource {

    private val statsSubject: BehaviorSubject<BikerStats> =
            BehaviorSubject.createDefault(getStats(sharedPrefs))
    private val lastStatusSubject: BehaviorSubject<Long> =
            BehaviorSubject.createDefault(getLastStatus(sharedPrefs))

    /**
     * Declared after both subjects because Kotlin runs initializers in order and the listener must
     * find them set. It is kept in a field because SharedPreferences holds listeners only weakly.
     */
    private val sharedPrefsListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        preferences?.let {
            when (key) {
                PRIVATE_REF_BIKER_STATS -> statsSubject.onNext(getStats(it))
                PRIVATE_REF_LAST_STATUS_TIMESTAMP -> lastStatusSubject.onNext(getLastStatus(it))
            }
        }
    }

    init {
        sharedPrefs.registerOnSharedPreferenceChangeListener(sharedPrefsListener)
    }

    /**
     * Removing the stats key fires the listener, which then emits BikerStats.EMPTY. The last
     * status timestamp is kept.
     */
    override fun flushBikerData() {
        sharedPrefs.edit {
            remove(PRIVATE_REF_BIKER_STATS)
            remove(PRIVATE_REF_BIKER_STATUS)
            remove(PRIVATE_REF_BIKER_WALLET)
        }
    }

    override fun getBikerStats(): BehaviorSubject<BikerStats> = statsSubject

    override fun getBikerStatus(): BikerStatus {
        return BikerStatus.getBikerStatusById(sharedPrefs
                .getString(PRIVATE_REF_BIKER_STATUS, BikerStatus.STATE_OFFLINE.id))
    }

    /**
     * Gson returns null for a null string, so with no saved wallet this yields Wallet.EMPTY.
     */
    override fun getBikerWallet(): Wallet =
            sharedPrefs.getString(PRIVATE_REF_BIKER_WALLET, null).let {
                Gson().fromJson(it, Wallet::class.java) ?: Wallet.EMPTY
            }

    override fun getLastStatusTimestamp(): Observable<Long> {
        return lastStatusSubject
    }

    override fun saveBikerStats(stats: BikerStats) {
        sharedPrefs.edit().putString(PRIVATE_REF_BIKER_STATS, Gson().toJson(stats)).apply()
    }

    override fun saveBikerStatus(status: BikerStatus) {
        sharedPrefs.edit().putString(PRIVATE_REF_BIKER_STATUS, status.id).apply()
    }

    override fun saveBikerWallet(wallet: Wallet) {
        sharedPrefs.edit().putString(PRIVATE_REF_BIKER_WALLET, Gson().toJson(wallet)).apply()
    }

    override fun saveLastStatusTimestamp(timestamp: Long) {
        timestamp.also {
            // A zero or negative timestamp becomes the stored one plus one, so the saved value
            // always changes and the listener emits. For example, stored 500 gives 501, and unset
            // (-1) gives 0.
            val newTimestamp = if (it <= 0) getLastStatus(sharedPrefs) + 1 else it
            sharedPrefs.edit().putLong(PRIVATE_REF_LAST_STATUS_TIMESTAMP, newTimestamp).apply()
        }
    }

    private fun getLastStatus(sharedPrefs: SharedPreferences): Long =
            sharedPrefs.getLong(PRIVATE_REF_LAST_STATUS_TIMESTAMP, -1)

    private fun getStats(sharedPrefs: SharedPreferences): BikerStats {
        val statsJson = sharedPrefs.getString(PRIVATE_REF_BIKER_STATS, null)
        return Gson().fromJson(statsJson, BikerStats::class.java) ?: BikerStats.EMPTY
    }

    companion object {
        private const val PRIVATE_REF_BIKER_STATS = "BIKER_STATS"
        private const val PRIVATE_REF_BIKER_STATUS = "BIKER_STATUS"
        private const val PRIVATE_REF_BIKER_WALLET = "BIKER_WALLET"
        private const val PRIVATE_REF_LAST_STATUS_TIMESTAMP = "LAST_STATUS_TIMESTAMP"
    }
}
