/*
 * Holds biker status, stats, wallet and last status timestamp as save/get pairs. Status and wallet
 * read back directly, while stats and the timestamp arrive as Observables.
 */
package com.brivivo.angkas.biker.datasource

import com.brivivo.angkas.biker.models.BikerStats
import com.brivivo.angkas.biker.models.BikerStatus
import com.brivivo.angkas.biker.models.Wallet

import io.reactivex.rxjava3.core.Observable

interface BikerStatusDataSource {
    fun saveBikerStatus(status: BikerStatus)
    fun getBikerStatus(): BikerStatus

    fun saveBikerStats(stats: BikerStats)
    fun getBikerStats(): Observable<BikerStats>

    fun saveBikerWallet(wallet: Wallet)
    fun getBikerWallet(): Wallet

    fun saveLastStatusTimestamp(timestamp: Long)
    fun getLastStatusTimestamp(): Observable<Long>

    fun flushBikerData()
}
