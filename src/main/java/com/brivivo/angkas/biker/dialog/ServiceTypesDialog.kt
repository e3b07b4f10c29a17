/*
 * Lists which service types a biker offers by showing or hiding one fixed row per type.
 * newInstance puts the id list into arguments, onCreate copies it into serviceTypeIds, and
 * onCreateView matches it against the hasuraId of PASSENGER, PADALA and PABILI. The confirm button
 * only dismisses, and onDismiss then forwards to the registered Listener, so the listener hears of
 * the close however the dialog reaches onDismiss.
 */
package com.brivivo.angkas.biker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brivivo.angkas.biker.databinding.FragmentDialogServiceTypesBinding
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.common.models.ServiceType

class ServiceTypesDialog : DialogFragment(), DialogInterface.OnDismissListener {

    /**
     * Null when no arguments were given; then all three rows keep the visibility set in the
     * layout.
     */
    private var serviceTypeIds: ArrayList<Int>? = null
    private var listener: Listener? = null

    companion object {
        const val TAG = "DialogFragment.ServiceTypes"

        private const val KEY_SERVICE_TYPE_IDS = "serviceTypeIds"

        fun newInstance(serviceTypeIds: ArrayList<Int>): ServiceTypesDialog =
            ServiceTypesDialog().apply {
                arguments = Bundle().apply {
                    putIntegerArrayList(KEY_SERVICE_TYPE_IDS, serviceTypeIds)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            this.serviceTypeIds = it.getIntegerArrayList(KEY_SERVICE_TYPE_IDS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDialogServiceTypesBinding.inflate(
            inflater,
            container,
            false
        )

        // Each row is shown only if its id is in the list; for a list holding just PADALA's id,
        // the passenger and pabili rows become gone.
        this.serviceTypeIds?.let {
            binding.textviewServiceTypePassenger.isVisibleElseGone(
                it.contains(ServiceType.PASSENGER.hasuraId)
            )
            binding.textviewServiceTypePadala.isVisibleElseGone(
                it.contains(ServiceType.PADALA.hasuraId)
            )
            binding.textviewServiceTypePabili.isVisibleElseGone(
                it.contains(ServiceType.PABILI.hasuraId)
            )
        }

        binding.buttonServiceTypesConfirmation.setOnClickListener {
            // No listener call here: the notification comes from onDismiss, which dismiss leads
            // to.
            this.dismiss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the superclass has finished its own dismissal handling.
        listener?.onDismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onDismiss()
    }
}
