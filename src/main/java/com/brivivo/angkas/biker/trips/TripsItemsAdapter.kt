/*
 * Turns a list of trips into RecyclerView rows, with a header row before each new header label and
 * an optional loading row at the end. setItems builds the header-interleaved list through
 * addHeaders and submits it to an AsyncListDiffer, which diffs it against the shown list with
 * DIFF_UTIL before updating rows. getItemViewType reads each entry's type id, onCreateViewHolder
 * picks one of three inner holders by it, and onBindViewHolder passes the entry's content, plus
 * the click listener for trips, to that holder's bind.
 */
package com.brivivo.angkas.biker.trips

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemTripHistoryBinding
import com.brivivo.angkas.biker.databinding.ItemTripHistoryDateHeaderBinding
import com.brivivo.angkas.biker.extensions.toMonthHeaderFormat
import com.brivivo.angkas.biker.models.Trip
import com.brivivo.angkas.biker.trips.TripListItem.Type
import com.brivivo.angkas.common.extensions.inflate
import com.brivivo.angkas.common.extensions.toStandardDateFormat
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat

/**
 * The fully qualified base type is needed because the inner class TripsItemViewHolder below has
 * the same simple name and would shadow it.
 */
class TripsItemsAdapter : RecyclerView.Adapter<com.brivivo.angkas.biker.trips.TripsItemViewHolder>() {

    /**
     * Setting true appends LOADING_ITEM to the current list and false removes it, each as a new
     * diffed submission; the field starts true while the list is empty, so no loading row shows
     * until the setter runs.
     */
    var isLoading: Boolean = true
        set(value) {
            val list = items.currentList.toMutableList()

            when (value) {
                true -> list.add(LOADING_ITEM)
                false -> list.remove(LOADING_ITEM)
            }

            items.submitList(list)
            field = value
        }

    var itemClickListener: ((Trip) -> Unit)? = null

    companion object {

        private val DIFF_UTIL = object : DiffUtil.ItemCallback<TripListItem>() {
            override fun areItemsTheSame(oldItem: TripListItem, newItem: TripListItem): Boolean {
                val sameType = oldItem.type == newItem.type
                val bothAreLoading = oldItem.type == Type.LOADING_IDENTIFIER && sameType
                val bothAreTitleIds = oldItem.type == Type.DATE_HEADER && sameType
                val bothAreTrips = oldItem.type == Type.HISTORY_ITEM && sameType

                // Loading rows always match each other, headers match by label text and trips by
                // id; entries of different types never match.
                return bothAreLoading ||
                        bothAreTitleIds && oldItem.content as String == newItem.content as String ||
                        bothAreTrips && (oldItem.content as Trip).id == (newItem.content as Trip).id
            }

            override fun areContentsTheSame(oldItem: TripListItem, newItem: TripListItem): Boolean {
                val oldTrip = oldItem.content as? Trip
                val newTrip = newItem.content as? Trip

                // Only two trips can have equal contents, so matching header and loading entries
                // are still rebound, while for trips these fields decide whether a row is redrawn.
                return oldTrip != null &&
                        newTrip != null &&
                        oldTrip.bookingCode == newTrip.bookingCode &&
                        oldTrip.dropOffLocation == newTrip.dropOffLocation &&
                        oldTrip.finalFare == newTrip.finalFare &&
                        oldTrip.pickUpLocation == newTrip.pickUpLocation &&
                        oldTrip.timestamp == newTrip.timestamp &&
                        oldTrip.isCompleted == newTrip.isCompleted &&
                        oldTrip.status == newTrip.status
            }
        }

        private val LOADING_ITEM = TripListItem(type = Type.LOADING_IDENTIFIER)
    }

    /**
     * All reads go through currentList and all changes through submitList, since the differ swaps
     * in a new list only after its diff finishes.
     */
    private val items = AsyncListDiffer(this, DIFF_UTIL)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): com.brivivo.angkas.biker.trips.TripsItemViewHolder = when (viewType) {
        Type.LOADING_IDENTIFIER.id -> LoadingIdentifierItemViewHolder(parent.inflate(R.layout.item_loading_identifier))
        Type.DATE_HEADER.id -> DateHeaderItemViewHolder(parent.inflate(R.layout.item_trip_history_date_header))
        Type.HISTORY_ITEM.id -> TripsItemViewHolder(parent.inflate(R.layout.item_trip_history))
        else -> throw (IllegalArgumentException("Unknown View Type"))
    }

    override fun getItemCount(): Int = items.currentList.size

    override fun onBindViewHolder(holder: com.brivivo.angkas.biker.trips.TripsItemViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Loading rows carry no content, so null is passed and the loading holder ignores it.
            Type.LOADING_IDENTIFIER.id -> holder.bind(null)
            Type.DATE_HEADER.id -> holder.bind(items.currentList[position].content)
            // The listener goes as the second argument, which the trip holder reads at index 1.
            Type.HISTORY_ITEM.id -> holder.bind(
                items.currentList[position].content,
                itemClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int = items.currentList[position].type.id

    fun setItems(items: List<Trip>) {
        // Clearing isLoading submits a list without the loader first; the submission below
        // supersedes it, as AsyncListDiffer keeps only the latest submitted list.
        isLoading = false
        this.items.submitList(addHeaders(items))
    }

    /**
     * Example: trips labelled A, A, B in that order give [header A, trip, trip, header B, trip]; a
     * later trip labelled A adds no second A header and sits after header B. Both contains checks
     * use TripListItem equality over the whole list built so far.
     */
    private fun addHeaders(trips: List<Trip>): List<TripListItem> {
        val itemsWithHeaders = mutableListOf<TripListItem>()

        trips.forEach {
            val tripListItem = TripListItem(type = Type.HISTORY_ITEM, content = it)
            if (!itemsWithHeaders.contains(tripListItem)) {
                val header = TripListItem(
                    type = Type.DATE_HEADER,
                    content = it.timestamp.toMonthHeaderFormat()
                )
                if (!itemsWithHeaders.contains(header)) {
                    itemsWithHeaders.add(header)
                }

                itemsWithHeaders.add(tripListItem)
            }
        }

        return itemsWithHeaders
    }

    inner class LoadingIdentifierItemViewHolder(itemView: View) :
        com.brivivo.angkas.biker.trips.TripsItemViewHolder(itemView) {
        override fun <T> bind(vararg args: T) {}
    }

    inner class DateHeaderItemViewHolder(itemView: View) :
        com.brivivo.angkas.biker.trips.TripsItemViewHolder(itemView) {
        override fun <T> bind(vararg args: T) {
            val title = args[0] as String
            ItemTripHistoryDateHeaderBinding.bind(itemView).run {
                textviewHistoryDateHeader.text = title
            }
        }
    }

    inner class TripsItemViewHolder(itemView: View) :
        com.brivivo.angkas.biker.trips.TripsItemViewHolder(itemView) {
        override fun <T> bind(vararg args: T) {
            val trip = args[0] as Trip
            val listener = args[1] as ((Trip) -> Unit)?

            ItemTripHistoryBinding.bind(itemView).run {
                // A null or zero gift counts as no gift; with a gift, a null finalFareWithGift
                // reaches the template as null.
                val hasGift = (trip.gift ?: 0) > 0
                val res = itemView.context

                textviewItemHistoryBookingCode.text = trip.bookingCode

                textviewItemTripDropOff.text = trip.dropOffLocation

                textviewItemTripFinalFare.text = when (hasGift) {
                    true -> res.getString(
                        R.string.template_final_fare,
                        trip.finalFareWithGift?.let { twoDecimalPlacesFormat(it) })
                    false -> res.getString(R.string.template_final_fare, twoDecimalPlacesFormat(trip.finalFare))
                }
                textviewItemTripPickUp.text = trip.pickUpLocation

                textviewItemTripTimestamp.text = trip.timestamp.toStandardDateFormat()

                tripstatustextviewItemTripStatus.isCompleted = trip.isCompleted
                tripstatustextviewItemTripStatus.setTripStatus(trip.status)

                // The listener is captured at bind time, so a listener set later reaches only rows
                // bound afterwards.
                root.setOnClickListener { listener?.invoke(trip) }
            }
        }
    }
}
