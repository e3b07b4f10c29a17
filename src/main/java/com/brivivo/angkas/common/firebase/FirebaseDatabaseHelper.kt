/*
 * Reads and writes a Firebase Realtime Database for account status, booking updates, business
 * rules, push tokens, signatures and server time, exposing each operation as an RxJava type. Most
 * reads go through the protected once extensions, which turn a single value event into a Single
 * that emits the snapshot even when the node is absent, so callers check exists() themselves.
 * Server time is obtained by writing ServerValue.TIMESTAMP to a node and then reading it back, and
 * both the suspension check and getCurrentTimestamp follow that write-then-read order. Nodes read
 * with synced() stay kept in sync locally, and nothing here turns that back off.
 */
package com.brivivo.angkas.common.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.brivivo.angkas.common.extensions.complete
import com.brivivo.angkas.common.extensions.defer
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.extensions.observe
import com.brivivo.angkas.common.models.AccountStatus
import com.brivivo.angkas.common.models.BanStatus
import com.brivivo.angkas.common.models.Solo
import com.brivivo.angkas.common.models.UserType
import com.brivivo.angkas.common.utils.SnapshotUtil
import com.brivivo.angkas.common.widgets.ListenerRegistration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

open class FirebaseDatabaseHelper constructor(private val firebaseDatabase: FirebaseDatabase) : FirebaseDatabaseDataSource {

    companion object {
        /**
         * Used as a path segment under the rules tree for the "applies to every zone" branch, next
         * to real zone codes and user types.
         */
        const val NODE_ANY = "ANY"
        private const val BOOKINGS = "bookings"
        const val NODE_ENTRIES = "entries"
        const val TIMEOUT_DURATION = 30L

        private const val BANNED_USERS = "bannedUsers"
        private const val DEACTIVATED_USERS = "deactivatedUsers"
        private const val SHADOW_BANNED_USERS = "shadowBannedUsers"
        private const val SUSPENDED_USERS = "suspendedUsers"

        private const val METADATA = "metadata"
        private const val SIGNATURES = "signatures"

        private const val CANCELLED_BY = "cancelledBy"
        private const val CHARGE_STATE = "chargeState"
        private const val NODE_SUSPENDED_UNTIL = "suspendedUntil"
        private const val NODE_UPDATED_AT = "updatedAt"
        private const val REASON = "reason"

        const val NODE_BUSINESS_RULES_V2 = "businessRules_v2"
        const val NODE_GLOBAL = "GLOBAL"
        const val NODE_SERVER_TIMESTAMP = "serverTimestamp"

        private const val INFO_CONNECTED = ".info/connected"
    }

    /**
     * Root reference; the derived references below build child paths from it on each access.
     */
    protected val reference: DatabaseReference = firebaseDatabase.reference

    protected val connectedReference: DatabaseReference
        get() {
            // Firebase's special path reporting whether this client is connected.
            return reference.child(INFO_CONNECTED)
        }

    protected val entriesReference: DatabaseReference
        get() {
            return reference.child(BOOKINGS).child(NODE_ENTRIES)
        }

    /**
     * The checks run in a fixed priority and the first non-empty Maybe wins, so a user who is both
     * banned and suspended gets BANNED and the later lookups are not used; only when all four are
     * empty is ACTIVE returned.
     */
    override fun checkAccountStatus(userType: String, userId: String): Single<BanStatus> {
        return checkIsDeactivated(userType, userId)
                .switchIfEmpty(checkIsBanned(userType, userId).defer())
                .switchIfEmpty(checkIsSuspended(userType, userId).defer())
                .switchIfEmpty(checkIsShadowBanned(userType, userId).defer())
                .defaultIfEmpty(BanStatus(AccountStatus.ACTIVE))
    }

    override fun enableBookingCancellationUpdates(bookingId: String, userId: String): Completable {
        // Held outside the create block so both the listener callbacks and doOnDispose can remove
        // the same registration.
        var register: ListenerRegistration? = null

        return Completable.create { emitter ->
            val reference = entriesReference.child(bookingId)
                    .child(CANCELLED_BY)
            val eventListener = object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    logDynatraceError("Enable Booking Cancellation Updates",
                            "Firebase Database-cancelledBy",
                            "bookingId: $bookingId, userId: $userId", error.message)

                    // The error goes through tryOnError so it is dropped rather than thrown if the
                    // downstream is already disposed.
                    emitter.tryOnError(error.toException())
                    register?.remove()
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    // A missing cancelledBy node means no cancellation yet, so the listener stays
                    // attached and waits for the next change.
                    if (!snapshot.exists()) {
                        return
                    }

                    val cancelledBy = snapshot.value

                    // Completes only when someone other than this user cancelled; if the user
                    // cancelled it themselves, the listener is removed without completing, so the
                    // Completable never terminates.
                    if (cancelledBy != userId) {
                        emitter.onComplete()
                    }

                    register?.remove()
                }
            }

            register = ListenerRegistration(reference, eventListener)
        }.doOnDispose {
            register?.remove()
        }
    }

    override fun enableBookingChargeStateUpdates(bookingId: String): Observable<String> {
        val reference = entriesReference.child(bookingId)
                .child(CHARGE_STATE)
        // Each snapshot emitted by observe for the chargeState node is mapped to its string value.
        return reference.observe("Enable Booking Charge State Updates",
                "Firebase Database-bookings-entries",
                "bookingId: $bookingId")
                .map { snapshot ->
                    return@map SnapshotUtil.getString(snapshot)
                }
    }

    /**
     * The four rule levels are read in parallel and zipped, so the result list always holds four
     * entries in the order global-any, global-zone, userType-any, userType-zone.
     */
    override fun getBusinessRulesSnapshots(serviceZoneCode: String, userType: String, timestamps: ArrayList<Long>): Single<ArrayList<Solo<DataSnapshot>>> {
        val baseReference = reference.child(NODE_BUSINESS_RULES_V2)

        val reference = baseReference.child(NODE_GLOBAL).child(NODE_ANY)

        val zoneReference = baseReference.child(NODE_GLOBAL).child(serviceZoneCode)

        val userReference = baseReference.child(userType).child(NODE_ANY)

        val userZoneReference = baseReference.child(userType).child(serviceZoneCode)

        // timestamps must hold at least four values, indexed in that same order, or this throws
        // IndexOutOfBoundsException; each entry is the caller's last known updatedAt for that
        // level.
        val globalRulesSingle = reference.getRules(timestamps[0])
        val globalZoneRulesSingle = zoneReference.getRules(timestamps[1])
        val userRulesSingle = userReference.getRules(timestamps[2])
        val userZoneRulesSingle = userZoneReference.getRules(timestamps[3])
        return Single.zip(globalRulesSingle,
                globalZoneRulesSingle,
                userRulesSingle,
                userZoneRulesSingle) { globalRules, globalZoneRules, userRules, userZoneRules ->
            arrayListOf(globalRules, globalZoneRules, userRules, userZoneRules)
        }
    }

    override fun getCurrentTimestamp(userId: String): Single<Long> {
        // The write goes under the user's own metadata node, so each user resolves server time
        // against a separate path.
        val reference = firebaseDatabase.getReference(METADATA)
                .child(userId)
                .child(NODE_SERVER_TIMESTAMP)

        // The server replaces the ServerValue.TIMESTAMP placeholder with its own time in epoch
        // milliseconds, and the read is chained with andThen so it only starts after the write
        // completes and sees the resolved number, not the placeholder.
        return reference.setValue(ServerValue.TIMESTAMP)
                .complete("Get Current Timestamp",
                        "Firebase Database-metadata-serverTimestamp",
                        "userId: $userId")
                .andThen(reference.synced()
                        .once("Get Current Timestamp",
                                "Firebase Database-metadata-serverTimestamp",
                                "userId: $userId").defer())
                .map { SnapshotUtil.getNumber(it).toLong() }
    }

    override fun savePushToken(userId: String, key: String, token: String): Completable {
        val reference = firebaseDatabase.getReference(METADATA)
                .child(userId)
                .child(key)

        return Completable.create { emitter ->
            reference.setValue(token).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Success completes without returning anything; the token is stored under
                    // metadata/userId/key.
                    emitter.onComplete()

                } else {
                    logDynatraceError("Save Push Token",
                            "Firebase Database-bannedUsers",
                            "key: $key, userId: $userId, token: $token",
                            task.exception?.message ?: "")
                    emitter.tryOnError(task.exception!!)
                }
            }
        }
    }

    override fun validateSignature(signature: String): Single<DataSnapshot> {
        val reference = reference.child(SIGNATURES)
                .child(signature)
        // The snapshot is emitted whether or not the signature node exists, so the caller decides
        // validity from exists().
        return reference.once("Validate Signature",
                "Firebase Database-signatures",
                "signature: $signature")
    }

    protected fun DatabaseReference.synced(): DatabaseReference {
        // keepSynced(true) makes the client keep this path's local cache up to date, which favours
        // fresh values on later single reads.
        keepSynced(true)
        return this
    }

    /**
     * This overload is chosen for references because DatabaseReference extends Query and is the
     * more specific receiver; the Query overload below covers plain queries.
     */
    protected fun DatabaseReference.once(eventName: String, api: String, payload: String): Single<DataSnapshot> {
        return Single.create { emitter ->
            addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    logDynatraceError(eventName, api, payload, error.toException().message ?: "")
                    emitter.tryOnError(error.toException())
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    // Fires exactly once, with a snapshot even for an empty node.
                    emitter.onSuccess(snapshot)
                }
            })
        }
    }

    protected fun Query.once(eventName: String, api: String, payload: String): Single<DataSnapshot> {
        return Single.create { emitter ->
            addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    logDynatraceError(eventName, api, payload, error.toException().message ?: "")
                    emitter.tryOnError(error.toException())
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    emitter.onSuccess(snapshot)
                }
            })
        }
    }

    private fun checkIsBanned(userType: String, userId: String): Maybe<BanStatus> {
        val reference = firebaseDatabase.getReference(BANNED_USERS)
                .child(userType)
                .child(userId)

        return reference.once("Check is Banned",
                "Firebase Database-bannedUsers",
                "userType: $userType, userId: $userId")
                .flatMapMaybe { snapshot ->
                    if (snapshot.exists()) {
                        val reason = SnapshotUtil.getString(snapshot, REASON)
                        Maybe.just(BanStatus(AccountStatus.BANNED, reason))
                    } else {
                        Maybe.empty()
                    }
                }
    }

    private fun checkIsDeactivated(userType: String, userId: String): Maybe<BanStatus> {
        // Customers skip the deactivation lookup entirely, so for them the status chain starts at
        // the ban check.
        if (UserType.getTypeFromId(userType) == UserType.CUSTOMERS) {
            return Maybe.empty()
        }

        val reference = firebaseDatabase.getReference(DEACTIVATED_USERS)
                .child(userType)
                .child(userId)

        return reference.once("Check is Deactivated",
                "Firebase Database-deactivatedUsers",
                "userType: $userType, userId: $userId")
                .flatMapMaybe { snapshot ->
                    if (snapshot.exists()) {
                        val reason = SnapshotUtil.getString(snapshot, REASON)
                        Maybe.just(BanStatus(AccountStatus.DEACTIVATED, reason))
                    } else {
                        Maybe.empty()
                    }
                }
    }

    private fun checkIsShadowBanned(userType: String, userId: String): Maybe<BanStatus> {
        val reference = firebaseDatabase.getReference(SHADOW_BANNED_USERS)
                .child(userType)
                .child(userId)

        return reference.once("Check Is Shadow Banned",
                "Firebase Database-shadowBannedUsers",
                "userType: $userType, userId: $userId")
                .flatMapMaybe { snapshot ->
                    if (snapshot.exists()) {
                        // Unlike the other checks, no reason is read for a shadow ban.
                        Maybe.just(BanStatus(AccountStatus.SHADOW_BANNED))
                    } else {
                        Maybe.empty()
                    }
                }
    }

    private fun checkIsSuspended(userType: String, userId: String): Maybe<BanStatus> {
        // Suspension needs two steps: the suspension record gives the reason and end time, then
        // server time decides whether it is still in force; no record means an empty Maybe and no
        // timestamp write.
        return checkSuspensionTimestamp(userType, userId)
                .flatMap { getServerTimestamp(userType, userId, it) }
    }

    private fun checkRules(reference: DatabaseReference): SingleTransformer<Boolean, Solo<DataSnapshot>> {
        // When the level changed since the caller's timestamp the rules node is fetched; otherwise
        // Solo(null) is returned with no further read.
        return SingleTransformer { upstream ->
            upstream.flatMap { if (it) reference.getRulesSnapshot() else Single.just(Solo<DataSnapshot>(null)) }
        }
    }

    private fun checkSuspensionTimestamp(userType: String, userId: String): Maybe<Pair<String, Long>> {
        val reference = firebaseDatabase.getReference(SUSPENDED_USERS)
                .child(userType)
                .child(userId)

        return reference.once("Check Suspension Timestamp",
                "Firebase Database-suspendedUsers",
                "userType: $userType, userId: $userId")
                .flatMapMaybe { snapshot ->
                    if (snapshot.exists()) {
                        val reason = SnapshotUtil.getString(snapshot, REASON)
                        // suspendedUntil is read as a number and narrowed to Long for comparison
                        // against server milliseconds.
                        val suspendedUntil = SnapshotUtil.getNumber(snapshot, NODE_SUSPENDED_UNTIL)
                        Maybe.just(Pair(reason, suspendedUntil.toLong()))
                    } else {
                        Maybe.empty()
                    }
                }
    }

    private fun DatabaseReference.getRules(timestamp: Long): Single<Solo<DataSnapshot>> {
        // For example, with a stored updatedAt of 1700 and a caller timestamp of 1500,
        // isRulesUpdated gives true and the node is fetched; with 1500 against 1500 it gives false
        // and Solo(null) is returned.
        return this@getRules.isRulesUpdated(timestamp)
                .compose<Solo<DataSnapshot>>(checkRules(this@getRules))
    }

    private fun DatabaseReference.getRulesSnapshot(): Single<Solo<DataSnapshot>> {
        return this@getRulesSnapshot.synced()
                .once("Get Rules Snapshot",
                        "Firebase Database-",
                        "")
                .map { snapshot ->
                    return@map if (snapshot.exists()) {
                        Solo(snapshot)

                    } else {
                        Solo<DataSnapshot>(null)
                    }
                }
    }

    private fun getServerTimestamp(userType: String, userId: String, suspensionDetails: Pair<String, Long>): Maybe<BanStatus> {
        // The timestamp write targets a child of the user's suspension record, alongside reason
        // and suspendedUntil.
        val reference = firebaseDatabase.getReference(SUSPENDED_USERS)
                .child(userType)
                .child(userId)
                .child(NODE_SERVER_TIMESTAMP)

        return reference.setValue(ServerValue.TIMESTAMP)
                .complete("Get Server Timestamp",
                        "Firebase Database-suspendedUsers={serverTimestamp}",
                        "userType: $userType, userId: $userId")
                .andThen(reference.synced()
                        .once("Get Server Timestamp",
                                "Firebase Database-suspendedUsers={serverTimestamp}",
                                "userType: $userType, userId: $userId"))
                .flatMapMaybe { snapshot ->
                    if (snapshot.exists()) {
                        val timestamp = SnapshotUtil.getNumber(snapshot).toLong()

                        // The suspension is over once the server time has passed its end time
                        if (timestamp > suspensionDetails.second) {
                            return@flatMapMaybe Maybe.empty()
                        }

                        return@flatMapMaybe Maybe.just(BanStatus(AccountStatus.SUSPENDED, suspensionDetails.first))

                    } else {
                        Maybe.empty()
                    }
                }
    }

    private fun DatabaseReference.isRulesUpdated(timestamp: Long): Single<Boolean> {
        // Only the updatedAt child is read here, so deciding whether a rules level changed does
        // not download the level's rules.
        return child(NODE_UPDATED_AT)
                .synced()
                .once("Is Rules Updated",
                        "Firebase Database-updatedAt",
                        "timestamp: $timestamp")
                .map { return@map SnapshotUtil.getNumber(it).toLong() }
                .map { return@map it > timestamp }
    }
}
