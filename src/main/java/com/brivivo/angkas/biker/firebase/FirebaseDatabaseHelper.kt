/*
 * Reads, writes and watches a biker's booking data in Firebase Realtime Database and exposes each
 * operation as an RxJava Single, Completable or Observable. One-shot reads go through `once` with
 * an action label, a path label and the parameters, then are mapped to plain values. Writes wrap
 * the `setValue` task with `complete`. Live updates attach a ValueEventListener through a
 * ListenerRegistration, which is removed when the stream finishes or is disposed. Booking fields
 * hang off the inherited `entriesReference`, which is keyed by booking id, while biker data sits
 * under per-user nodes.
 */
package com.brivivo.angkas.biker.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.brivivo.angkas.biker.response.BookingDetailsResponse
import com.brivivo.angkas.common.extensions.complete
import com.brivivo.angkas.common.extensions.logDynatraceError
import com.brivivo.angkas.common.firebase.FirebaseDatabaseHelper as BaseFirebaseDatabaseHelper
import com.brivivo.angkas.common.models.ChargeState
import com.brivivo.angkas.common.models.Error
import com.brivivo.angkas.common.utils.SnapshotUtil
import com.brivivo.angkas.common.widgets.ListenerRegistration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Builds on the common helper, which gets the same database instance, and fills in the biker-side
 * FirebaseDatabaseDataSource contract.
 */
class FirebaseDatabaseHelper(private val firebaseDatabase: FirebaseDatabase) :
    BaseFirebaseDatabaseHelper(firebaseDatabase), FirebaseDatabaseDataSource {

    /**
     * Path segments used to build references, for example bookings/requests/{userId}, bookingData
     * under entries/{bookingId}, bikerData/{userId}/lockedUntil and
     * metadata/{userId}/sessionToken.
     */
    companion object {

        private const val NODE_REQUESTS = "requests"
        private const val NODE_BIKER_DATA = "bikerData"
        private const val NODE_LOCKED_UNTIL = "lockedUntil"
        private const val NODE_PERSON_ID = "personId"

        private const val NODE_METADATA = "metadata"
        private const val NODE_FCM_REGISTRATION = "bikerFCMRegistrationToken"

        private const val NODE_ADD_ONS_BIKERS = "addOnsBikers"

        private const val NODE_REQUEST_RECEIVED_BY = "requestReceivedBy"
        private const val NODE_ACCEPTED = "accepted"
        private const val NODE_IGNORED_BY = "ignoredBy"
        private const val NODE_IS_ORDER_ITEMS_CONFIRMED = "isOrderItemsConfirmed"
        private const val NODE_ORDER_FARE = "orderFare"
        private const val NODE_CONFIRMED_AMOUNT = "confirmedAmount"
        private const val NODE_AMOUNT_TO_CONFIRM = "amountToConfirm"
        private const val NODE_CHARGE_STATE = "chargeState"
        private const val NODE_PENDING_MANUAL_CASHOUT_DEDUCTIONS = "pendingManualCashoutDeductions"
        private const val NODE_SESSION_TOKEN = "sessionToken"
        private const val NODE_BOOKINGS = "bookings"
        private const val NODE_COMPLETED_AT = "completedAt"
    }

    /**
     * Queries bookings/accepted for children whose value equals userId, so the result is true when
     * at least one booking lists this biker as accepted. `apply` keeps the query itself as the
     * receiver for `once`.
     */
    override fun checkIsJobOngoing(userId: String): Single<Boolean> {
        return firebaseDatabase.getReference(NODE_BOOKINGS)
            .child(NODE_ACCEPTED)
            .orderByValue()
            .equalTo(userId)
            .apply { keepSynced(true) }
            .once("Check Is Job Ongoing", "Firebase Database-$NODE_BOOKINGS/$NODE_ACCEPTED", "userId: $userId")
            .map { it.exists() }
    }

    /**
     * Returns the stored session token string for the user, read through SnapshotUtil.getString.
     */
    override fun checkSession(userId: String): Single<String> {
        return firebaseDatabase.getReference(NODE_METADATA).child(userId)
            .child(NODE_SESSION_TOKEN)
            .apply { keepSynced(true) }
            .once("Check Session", "Firebase Database-$NODE_METADATA/$NODE_SESSION_TOKEN", "userId: $userId")
            .map { SnapshotUtil.getString(it) }
    }

    /**
     * Returns the raw charge-state id string for the booking, without the ChargeState mapping and
     * FAILED fallback that getChargeState applies.
     */
    override fun confirmForceAccepted(bookingId: String): Single<String> {
        return entriesReference
            .child(bookingId).child(NODE_CHARGE_STATE)
            .once("Confirm Force Accepted", "Firebase Database-$NODE_CHARGE_STATE", "bookingId: $bookingId")
            .map { SnapshotUtil.getString(it) }
    }

    /**
     * Completes once entries/{bookingId}/completedAt exists. A value listener also reports the
     * current data when it is attached, so a booking that is already completed completes at once.
     * Snapshots with no value are ignored.
     */
    override fun enableBookingCompletionUpdates(bookingId: String): Completable {
        // Declared outside `create` so that `doOnDispose` can reach the registration as well as
        // the listener callbacks.
        var listenerRegistration: ListenerRegistration? = null
        return Completable.create { emitter ->
            this.entriesReference
                .child(bookingId)
                .child(NODE_COMPLETED_AT)
                .apply {
                    listenerRegistration = ListenerRegistration(this, object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            if (snapshot.exists()) {
                                emitter.onComplete()
                                // Removed after completing so later changes to completedAt don't
                                // reach an emitter that has already finished.
                                listenerRegistration?.remove()
                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                            logDynatraceError("Enable Booking Completion Updates", "Firebase Database-$NODE_COMPLETED_AT", "bookingId: $bookingId", error.toException().message)
                            // `tryOnError` drops the error when the subscriber has already
                            // disposed, instead of passing it to the RxJava global error handler.
                            emitter.tryOnError(error.toException())
                            listenerRegistration?.remove()
                        }
                    })
                }
        }
            .doOnDispose { listenerRegistration?.remove() }
    }

    /**
     * Writes userId into entries/{bookingId}/ignoredBy and completes only when the biker's
     * lockedUntil timestamp changes after the listener is attached. The write result alone only
     * decides failure. Fails with a timeout after 30 seconds, and the listener is removed on every
     * outcome.
     */
    override fun ignoreBookingRequest(bookingId: String, userId: String): Completable {
        // The first value delivered on registration is the current timestamp, not an update
        var isInitial = true
        var timestampListenerRegistration: ListenerRegistration? = null
        return Completable.create { emitter ->
            timestampListenerRegistration = ListenerRegistration(this.getBikerUnlockTimestampReference(userId), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Example: callback 1 carries the current lockedUntil and only clears the
                    // flag, and callback 2 carries the new value and completes the stream.
                    if (isInitial) isInitial = false
                    else emitter.onComplete()
                }

                override fun onCancelled(error: DatabaseError) {
                    logDynatraceError("Ignore Booking Request", "Firebase Database-$NODE_IGNORED_BY", "timestampUpdateListener, bookingId: $bookingId, userId: $userId", error.toException().message)
                    emitter.tryOnError(error.toException())
                }
            })

            // A successful write does nothing here. Only a failed write ends the stream, as an
            // error carrying the task's exception.
            val ignoreWriteListener = OnCompleteListener<Void?> { task ->
                if (!task.isSuccessful) {
                    logDynatraceError("Ignore Booking Request", "Firebase Database-$NODE_IGNORED_BY", "ignoreWriteListener, bookingId: $bookingId, userId: $userId", task.exception?.message)
                    emitter.tryOnError(task.exception!!)
                }
            }

            val task = this.entriesReference
                .child(bookingId)
                .child(NODE_IGNORED_BY)
                .setValue(userId)

            task.addOnCompleteListener(ignoreWriteListener)
        }
            .timeout(30L, TimeUnit.SECONDS)
            .doFinally { timestampListenerRegistration?.remove() }
    }

    /**
     * Passes the whole entries/{bookingId} snapshot to BookingDetailsResponse, which does the
     * parsing.
     */
    override fun getBookingEntryDetails(bookingId: String): Single<BookingDetailsResponse> {
        return this.entriesReference
            .child(bookingId)
            .once("Get Booking Entry Details", "Firebase Database-$NODE_BOOKINGS/entries", "bookingId: $bookingId")
            .map { BookingDetailsResponse(it) }
    }

    /**
     * Reads the user's pending manual cash-out deduction as a number and widens it to Double.
     */
    override fun getCashOutPendingDeduction(userId: String): Single<Double> {
        return firebaseDatabase.getReference(NODE_PENDING_MANUAL_CASHOUT_DEDUCTIONS)
            .child(userId)
            .synced()
            .once("Get Cashout Pending Deduction", "Firebase Database-$NODE_PENDING_MANUAL_CASHOUT_DEDUCTIONS", "userId: $userId")
            .map { SnapshotUtil.getNumber(it) }
            .map { it.toDouble() }
    }

    /**
     * Maps the stored id back through ChargeState.getById. Any id that getById doesn't recognise
     * yields FAILED, for example an id no ChargeState defines.
     */
    override fun getChargeState(bookingId: String): Single<ChargeState> =
        entriesReference
            .child(bookingId)
            .child(NODE_CHARGE_STATE)
            .synced()
            .once("Get Charge State", "Firebase Database-$NODE_BOOKINGS/entries/$NODE_CHARGE_STATE", "bookingId: $bookingId")
            .map { SnapshotUtil.getString(it) }
            .map { ChargeState.Companion.getById(it) ?: ChargeState.FAILED }

    /**
     * Watches charge-state ids from enableBookingChargeStateUpdates and skips CONFIRMING. Any
     * other id except CONFIRMED ends the whole Completable with BookingUnexpectedChargeState.
     * CONFIRMED ids add an inner Completable that is already complete, so success also depends on
     * the upstream stream completing.
     */
    override fun getFinalChargeState(bookingId: String): Completable =
        enableBookingChargeStateUpdates(bookingId)
            .filter { chargeState ->
                chargeState != ChargeState.CONFIRMING.id
            }
            .flatMapCompletable { chargeState ->
                if (chargeState == ChargeState.CONFIRMED.id) Completable.complete()
                else Completable.error(Error.Biker.BookingUnexpectedChargeState)
            }

    /**
     * Reads metadata/{userId}/personId. A missing value gives an empty string, and a non-string
     * value is converted with toString.
     */
    override fun getPersonId(userId: String): Single<String> {
        return firebaseDatabase.getReference(NODE_METADATA)
            .child(userId).child(NODE_PERSON_ID)
            .once("Get Person Id", "Firebase Database-$NODE_METADATA/$userId/$NODE_PERSON_ID", "userId: $userId")
            .map { it.value?.toString() ?: "" }
    }

    /**
     * Reads the same lockedUntil node that ignoreBookingRequest watches, as a Long.
     */
    override fun getUnlockTimestamp(userId: String): Single<Long> {
        return this.getBikerUnlockTimestampReference(userId)
            .once("Get Unlock Timestamp", "Firebase Database-$NODE_BIKER_DATA/$userId/$NODE_LOCKED_UNTIL", "userId: $userId")
            .map { SnapshotUtil.getNumber(it).toLong() }
    }

    /**
     * Keeps the keys of child entries that SnapshotUtil.getBoolean reads as true. For example, {a:
     * true, b: false} gives ["a"].
     */
    override fun getUserAddOns(userId: String): Single<List<String>> {
        return firebaseDatabase.getReference(NODE_ADD_ONS_BIKERS)
            .child(userId)
            .synced()
            .once("Get User AddOns", "Firebase Database-$NODE_ADD_ONS_BIKERS", "userId: $userId")
            .map { addOnsSnapshot ->
                addOnsSnapshot.children.mapNotNull { addOn ->
                    addOn.key.takeIf { SnapshotUtil.getBoolean(addOn) }
                }
            }
    }

    /**
     * True when orderFare/confirmedAmount exists at all, whatever its value. That field is written
     * by saveBookingOrderAmountConfirmed.
     */
    override fun isOrderConfirmed(bookingId: String): Single<Boolean> {
        return this.entriesReference
            .child(bookingId)
            .child(NODE_ORDER_FARE)
            .child(NODE_CONFIRMED_AMOUNT)
            .once("Is Order Confirmed", "Firebase Database-$bookingId/$NODE_ORDER_FARE/$NODE_CONFIRMED_AMOUNT", "bookingId: $bookingId")
            .map { it.exists() }
    }

    /**
     * Emits the value stored at bookings/requests/{userId} each time it changes, including the
     * current value when the listener is attached. Null values, such as a cleared request, emit
     * nothing.
     */
    override fun enableBookingRequestUpdates(userId: String): Observable<String> {
        var listenerRegistration: ListenerRegistration? = null
        return Observable.create { emitter ->

            this.getUserRequestsReference(userId)
                .apply {
                    listenerRegistration = ListenerRegistration(this, object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            snapshot.value?.let { emitter.onNext(it as String) }
                        }

                        override fun onCancelled(error: DatabaseError) {
                            logDynatraceError("Enable Booking Request Updates", "Firebase Database-$NODE_BOOKINGS/$NODE_REQUESTS/$userId", "userId: $userId", error.toException().message)
                            emitter.tryOnError(error.toException())
                        }
                    })
                }
        }
            .doOnDispose { listenerRegistration?.remove() }
    }

    /**
     * Stores the amount under orderFare/amountToConfirm. This field is separate from
     * confirmedAmount, which isOrderConfirmed checks.
     */
    override fun saveBookingOrderAmountForConfirmation(bookingId: String, amount: Double): Completable {
        val task = this.entriesReference
            .child(bookingId)
            .child(NODE_ORDER_FARE)
            .child(NODE_AMOUNT_TO_CONFIRM)
            .setValue(amount)


        return task.complete("Save Booking Order Amount For Confirmation", "Firebase Database-$bookingId/$NODE_ORDER_FARE/$NODE_AMOUNT_TO_CONFIRM", "bookingId: $bookingId, amount: $amount")
    }

    /**
     * Writing confirmedAmount is what makes isOrderConfirmed return true for this booking.
     */
    override fun saveBookingOrderAmountConfirmed(bookingId: String, amount: Double): Completable {
        val task = this.entriesReference
            .child(bookingId)
            .child(NODE_ORDER_FARE)
            .child(NODE_CONFIRMED_AMOUNT)
            .setValue(amount)


        return task.complete("Save Booking Order Amount Confirmed", "Firebase Database-$bookingId/$NODE_ORDER_FARE/$NODE_CONFIRMED_AMOUNT", "bookingId: $bookingId, amount: $amount")
    }

    /**
     * Marks the order items of the booking as confirmed by setting the flag to true.
     */
    override fun saveBookingOrderItemsConfirmed(bookingId: String): Completable {
        val task = this.entriesReference
            .child(bookingId)
            .child(NODE_IS_ORDER_ITEMS_CONFIRMED)
            .setValue(true)


        return task.complete("Save Booking Order Items Confirmed", "Firebase Database-$bookingId/$NODE_IS_ORDER_ITEMS_CONFIRMED", "bookingId: $bookingId")
    }

    /**
     * Records which user received the booking request by writing the userId under
     * requestReceivedBy.
     */
    override fun saveBookingReceivedConfirmation(bookingId: String, userId: String): Completable {
        val task = this.entriesReference
            .child(bookingId)
            .child(NODE_REQUEST_RECEIVED_BY)
            .setValue(userId)

        return task.complete("Save Booking Received Confirmation", "Firebase Database-$bookingId/$NODE_REQUEST_RECEIVED_BY", "bookingId: $bookingId, userId: $userId")
    }

    /**
     * Stores only the state's id. getChargeState maps that id back to a ChargeState.
     */
    override fun saveChargeState(bookingId: String, state: ChargeState): Completable {
        val task = this.entriesReference
            .child(bookingId)
            .child(NODE_CHARGE_STATE)
            .setValue(state.id)

        return task.complete("Save Charge State", "Firebase Database-$bookingId/$NODE_CHARGE_STATE", "bookingId: $bookingId, state: ${state.id}")
    }

    /**
     * Delegates to the common helper and supplies the biker-specific token field name.
     */
    override fun savePushToken(userId: String, token: String): Completable {
        return super.savePushToken(userId, NODE_FCM_REGISTRATION, token)
    }

    /**
     * Reference used by enableBookingRequestUpdates. keepSynced is set each time the reference is
     * built.
     */
    private fun getUserRequestsReference(userId: String): DatabaseReference {
        return this.firebaseDatabase
            .getReference(NODE_BOOKINGS)
            .child(NODE_REQUESTS)
            .child(userId)
            .apply { keepSynced(true) }
    }

    /**
     * Shared by getUnlockTimestamp and the ignore-request listener, so both see the same
     * lockedUntil node.
     */
    private fun getBikerUnlockTimestampReference(userId: String): DatabaseReference {
        return this.firebaseDatabase
            .getReference(NODE_BIKER_DATA)
            .child(userId)
            .child(NODE_LOCKED_UNTIL)
            .apply { keepSynced(true) }
    }
}
