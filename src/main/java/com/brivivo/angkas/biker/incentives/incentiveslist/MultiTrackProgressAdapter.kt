/*
 * Shows a fixed list of strings as rows, one text view per string, in list order.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemMultiTrackProgressBinding
import com.brivivo.angkas.common.extensions.inflate

class MultiTrackProgressAdapter(private val items: List<String>) : RecyclerView.Adapter<MultiTrackProgressAdapter.MultiTrackProgressItemViewHolder>() {

    inner class MultiTrackProgressItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The view binding is taken from the recycled item view on each bind, so the holder keeps
         * no view references of its own between binds.
         */
        fun bind(item: String) {
            with(ItemMultiTrackProgressBinding.bind(itemView)) {
                textviewMultiTrackProgress.text = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTrackProgressItemViewHolder =
        MultiTrackProgressItemViewHolder(parent.inflate(R.layout.item_multi_track_progress))

    override fun onBindViewHolder(holder: MultiTrackProgressItemViewHolder, position: Int) =
        holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
