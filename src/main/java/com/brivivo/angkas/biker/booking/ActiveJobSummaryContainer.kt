/*
 * Fills two view bindings, one for a regular job and one for a gift job, from a JobDetails and
 * switches each between a pick-up and a drop-off section. A receive call writes the texts and
 * makes the pick-up section and root visible. A later showDropOff call swaps pick-up for drop-off,
 * so it is meant to follow the matching receive call. clear() resets both bindings, and every
 * details button reports to the one Listener.
 */
package com.brivivo.angkas.biker.booking

import android.content.res.Resources
import android.text.method.ScrollingMovementMethod
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.PartialActiveJobGiftSummaryBinding
import com.brivivo.angkas.biker.databinding.PartialActiveJobSummaryBinding
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.models.JobDetails
import com.brivivo.angkas.common.extensions.clear

class ActiveJobSummaryContainer(
  private val resources: Resources,
  private val binding: PartialActiveJobSummaryBinding,
  private val giftBinding: PartialActiveJobGiftSummaryBinding,
  private val listener: Listener
) {
  /**
   * All four detail buttons send the same onSummaryClick, so the listener cannot tell pick-up from
   * drop-off or regular from gift.
   */
  init {
    binding.imageviewButtonActiveJobPickUpDetails.setOnClickListener { listener.onSummaryClick() }
    binding.imageviewButtonActiveJobDropOffDetails.setOnClickListener { listener.onSummaryClick() }
    giftBinding.imageviewButtonActiveJobPickUpGiftDetails.setOnClickListener { listener.onSummaryClick() }
    giftBinding.imageviewButtonActiveJobDropOffGiftDetails.setOnClickListener { listener.onSummaryClick() }
  }

  /**
   * Both roots and every section get gone() and each text field gets clear(), so a later receive
   * call starts from empty fields; the drop-off sections then stay gone until a showDropOff method
   * runs again.
   */
  fun clear() {
    with(binding) {
      root.gone()
      layoutActiveJobPickUpSummary.gone()
      textviewActiveJobCustomerName.clear()
      textviewActiveJobPickUpAddress.clear()

      layoutActiveJobDropOffSummary.gone()
      textviewActiveJobDropOffAddress.clear()

      layoutActiveJobNotes.gone()
      textviewActiveJobNotes.clear()
    }

    with(giftBinding) {
      root.gone()

      layoutActiveJobPickUpGiftSummary.gone()
      textviewActiveJobGiftCustomerName.clear()
      textviewActiveJobPickUpGiftAddress.clear()

      layoutActiveJobDropOffGiftSummary.gone()
      textviewActiveJobDropOffGiftAddress.clear()

      layoutActiveGiftJobNotes.gone()
      textviewActiveGiftJobNotes.clear()
    }
  }

  /**
   * Only the regular binding is filled; giftBinding keeps whatever state it had. A null pick-up or
   * drop-off location sets the address text to null.
   */
  fun receiveJobDetails(details: JobDetails) {
    binding.apply {
      textviewActiveJobPickUpAddress.text = details.bookingDetails.pickupLocation?.address
      textviewActiveJobCustomerName.text = details.customerDetails.displayName
      textviewActiveJobDropOffAddress.text = details.bookingDetails.dropOffLocation?.address
      // The notes layout is toggled by notes.isNotBlank(), so notes of only spaces, such as "   ",
      // leave it gone while the text is still set.
      details.bookingDetails.getFinalNotes(resources).let { notes ->
        textviewActiveJobNotes.movementMethod = ScrollingMovementMethod()
        textviewActiveJobNotes.text = notes
        layoutActiveJobNotes.isVisibleElseGone(notes.isNotBlank())
      }

      // The drop-off layout is not touched here, so after clear() it stays gone until
      // showDropOffSummary is called.
      layoutActiveJobPickUpSummary.visible()
      root.visible()
    }
  }

  /**
   * Mirrors receiveJobDetails on giftBinding, and also writes the fare's gift amount through the
   * prefix_peso_sign string into both the pick-up and drop-off headers.
   */
  fun receiveGiftJobDetails(details: JobDetails) {
    with(giftBinding) {
      textviewActiveJobPickUpGiftHeaderValue.text = resources.getString(
        R.string.prefix_peso_sign,
        details.bookingDetails.bookingFare?.gift.toString()
      )
      textviewActiveJobDropOffGiftHeaderValue.text = resources.getString(
        R.string.prefix_peso_sign,
        details.bookingDetails.bookingFare?.gift.toString()
      )
      textviewActiveJobPickUpGiftAddress.text = details.bookingDetails.pickupLocation?.address
      textviewActiveJobGiftCustomerName.text = details.customerDetails.displayName
      textviewActiveJobDropOffGiftAddress.text = details.bookingDetails.dropOffLocation?.address
      details.bookingDetails.getFinalNotes(resources).let { notes ->
        textviewActiveGiftJobNotes.movementMethod = ScrollingMovementMethod()
        textviewActiveGiftJobNotes.text = notes
        layoutActiveGiftJobNotes.isVisibleElseGone(notes.isNotBlank())
      }

      layoutActiveJobPickUpGiftSummary.visible()
      root.visible()
    }
  }

  /**
   * Each call just sets the same two states, so calling it again leaves the layout unchanged.
   */
  fun showDropOffSummary() {
    with(binding) {
      layoutActiveJobPickUpSummary.gone()
      layoutActiveJobDropOffSummary.visible()
    }
  }

  fun showDropOffGiftSummary() {
    with(giftBinding) {
      layoutActiveJobPickUpGiftSummary.gone()
      layoutActiveJobDropOffGiftSummary.visible()
    }
  }

  /**
   * Implemented by the owner of this container to react to any of the four detail buttons.
   */
  interface Listener {
    fun onSummaryClick()
  }
}
