/*
 * Shows the final face ID success step of profile setup; its button reports completion to the
 * setup listener, and validate performs no checks.
 */
package com.brivivo.angkas.biker.faceidsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.databinding.FragmentFaceIdSuccessBinding
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemFragment
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemType

class FaceIdSuccessFragment: ProfileSetupItemFragment<FragmentFaceIdSuccessBinding>() {

  override val type = ProfileSetupItemType.FACE_ID_SUCCESS

  companion object {
    const val TAG = "FaceIdSuccessFragment"

    fun newInstance() = FaceIdSuccessFragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = FragmentFaceIdSuccessBinding.inflate(inflater, container, false)
        .setViewBinding()

  override fun bind() {
    binding?.let {
      it.buttonFaceIdSuccess.setOnClickListener {
        // If no listener is set, the tap does nothing.
        listener?.onComplete()
      }
    }
  }

  /**
   * This screen has nothing to check, so validation simply returns Unit.
   */
  override fun validate() = Unit
}
