/*
 * Shows a qualified-trips list in which position 0 is always rendered as a header and every other
 * position as a trip row. View type is decided by position, not by each item's `type`. Each row's
 * `content` is passed to `bind` as a single vararg, and the holder casts it: a `String` for the
 * header and a `QualifiedTrip` for trips. Holders create their view binding on every bind call.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemQualifiedTripBinding
import com.brivivo.angkas.biker.databinding.ItemQualifiedTripHeaderBinding
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.common.extensions.inflate
import com.brivivo.angkas.common.extensions.toStandardDateFormat
import com.brivivo.angkas.common.extensions.twoDecimalPlacesFormat
import com.brivivo.angkas.common.models.ServiceType

class QualifiedTripsAdapter(private val items: List<QualifiedTripListItem>) :
    RecyclerView.Adapter<com.brivivo.angkas.biker.incentivedetails.incentivedetail.QualifiedTripItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): com.brivivo.angkas.biker.incentivedetails.incentivedetail.QualifiedTripItemViewHolder =
        if (viewType == QualifiedTripListItem.Type.HEADER.id) {
            // The header layout is used only for the id returned at position 0.
            QualifiedTripHeaderItemViewHolder(parent.inflate(R.layout.item_qualified_trip_header))
        } else if (viewType == QualifiedTripListItem.Type.TRIP_ITEM.id) {
            QualifiedTripItemViewHolder(parent.inflate(R.layout.item_qualified_trip))
        } else {
            // This branch is reachable only if `getItemViewType` returns an id other than the two
            // ids above.
            throw IllegalArgumentException("Unknown view type")
        }

    override fun getItemViewType(position: Int): Int {
        // The item's own `type` is ignored here, so the first item's content must be a `String`
        // and all later items' content must be `QualifiedTrip`, or the cast in `bind` fails.
        return if (position == 0) {
            QualifiedTripListItem.Type.HEADER.id
        } else {
            QualifiedTripListItem.Type.TRIP_ITEM.id
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: com.brivivo.angkas.biker.incentivedetails.incentivedetail.QualifiedTripItemViewHolder,
        position: Int
    ) {
        // `content` defaults to null; a null content reaches `bind` as `args[0]`, and the cast
        // there then throws.
        holder.bind(items[position].content)
    }

    /**
     * This inner class shares its simple name with the top-level abstract holder, which is why the
     * adapter refers to the base type by its fully qualified name.
     */
    inner class QualifiedTripItemViewHolder(itemView: View) :
        com.brivivo.angkas.biker.incentivedetails.incentivedetail.QualifiedTripItemViewHolder(itemView) {

        override fun <T> bind(vararg args: T) {
            val binding = ItemQualifiedTripBinding.bind(itemView)
            args[0].apply {
                this as QualifiedTrip
                binding.textviewQualifiedBookingCode.text = code
                binding.textviewQualifiedBookingTimestamp.text = createdOn.toStandardDateFormat()
                // The short label is looked up from the trip's service type id.
                binding.textviewQualifiedBookingServiceType.text =
                    ServiceType.getTypeByHasuraId(
                        serviceTypeId
                    ).shortDescription
                // The fare is formatted to two decimal places and inserted into a string template.
                binding.textviewQualifiedBookingFinalFare.text =
                    itemView.context.getString(
                        R.string.template_final_fare,
                        finalFare.twoDecimalPlacesFormat()
                    )
            }
        }
    }

    inner class QualifiedTripHeaderItemViewHolder(itemView: View) :
        com.brivivo.angkas.biker.incentivedetails.incentivedetail.QualifiedTripItemViewHolder(itemView) {

        override fun <T> bind(vararg args: T) {
            val binding = ItemQualifiedTripHeaderBinding.bind(itemView)
            args[0].apply {
                binding.textviewQualifiedTripHeader.text = this as String
            }
        }
    }

}
