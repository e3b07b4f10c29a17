/*
 * Shows a fixed list of BookingDrawerItem as item_booking_drawer rows, each with its logo and
 * description, and reports the clicked item's Type through itemClickListener.
 */
package com.brivivo.angkas.biker.booking

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.ItemBookingDrawerBinding
import com.brivivo.angkas.biker.models.BookingDrawerItem
import com.brivivo.angkas.common.extensions.inflate

internal class BookingDrawerItemsAdapter(private val items: List<BookingDrawerItem>) : RecyclerView.Adapter<BookingDrawerItemsAdapter.BookingDrawerItemViewHolder>() {

  /**
   * This is read at each bind, so rows bound before it is set keep the old value, and a null value
   * makes clicks do nothing.
   */
  var itemClickListener: ((BookingDrawerItem.Type) -> Unit)? = null

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingDrawerItemViewHolder =
    BookingDrawerItemViewHolder(parent.inflate(R.layout.item_booking_drawer))

  override fun onBindViewHolder(holder: BookingDrawerItemViewHolder, position: Int) =
    holder.bind(items[position], itemClickListener)

  class BookingDrawerItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(item: BookingDrawerItem, listener: ((BookingDrawerItem.Type) -> Unit)?) {
      // The binding is rebuilt from itemView on every bind and the click listener is replaced, so
      // a recycled row reports its current item's type.
      ItemBookingDrawerBinding.bind(itemView)
        .apply {
          imageviewItemBookingDrawer.setImageResource(item.logoResource)
          textviewItemBookingDrawerDescription.setText(item.description)
          root.setOnClickListener { listener?.invoke(item.type) }
        }
    }
  }
}
