/*
 * Shows the face ID intro step of profile setup and passes confirmation to a presenter that
 * reports success straight back. The presenter is created in onCreate and given this fragment in
 * onViewCreated. The start button and validate both call requestConfirmation, which comes back as
 * showSuccess and then the setup listener's onComplete.
 */
package com.brivivo.angkas.biker.faceidintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivo.angkas.biker.contracts.FaceIdIntroContract
import com.brivivo.angkas.biker.databinding.FragmentFaceIdIntroBinding
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemFragment
import com.brivivo.angkas.common.profilesetup.ProfileSetupItemType

class FaceIdIntroFragment: ProfileSetupItemFragment<FragmentFaceIdIntroBinding>(), FaceIdIntroContract.View {

  private var presenter: FaceIdIntroContract.Presenter? = null
  override val type = ProfileSetupItemType.FACE_ID_INTRO

  companion object {
    const val TAG = "FaceIdIntroFragment"

    fun newInstance() = FaceIdIntroFragment()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Created in onCreate rather than onCreateView, so one presenter instance outlives view
    // recreation.
    presenter = FaceIdIntroPresenter()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = FragmentFaceIdIntroBinding.inflate(inflater, container, false)
        .setViewBinding()

  override fun bind() {
    binding?.let {
      it.buttonFaceIdStart.setOnClickListener {
        presenter?.requestConfirmation()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter?.bindView(this)
  }

  /**
   * Returns Unit even when there is no presenter, so validating without one does nothing.
   */
  override fun validate() = presenter?.requestConfirmation() ?: Unit

  override fun showSuccess() = listener?.onComplete() ?: Unit
}
