/*
 * Pairs a tutorial view, which starts from a biker name and can navigate back, with a presenter
 * that fetches that name and records whether the tutorial was completed.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewActivity

class BookingTutorialContract {
    interface View: BaseViewActivity {
        fun startTutorial(bikerName: String)
        fun navigateBack()
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestBikerName()
        abstract fun submitTutorialCompletionStatus(isCompleted: Boolean)
    }
}
