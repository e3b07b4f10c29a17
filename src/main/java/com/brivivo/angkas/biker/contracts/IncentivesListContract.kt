/*
 * Pairs an incentive list fragment with a presenter that loads the incentives and handles the
 * selection of one of them.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.common.base.BasePresenter
import com.brivivo.angkas.common.base.BaseViewFragment

import java.util.ArrayList

class IncentivesListContract {
    interface View: BaseViewFragment {
        fun receiveIncentives(incentives: ArrayList<IncentiveDetails>)
        /**
         * The view's navigation takes a status in addition to the details, while the presenter's
         * request passes only the details.
         */
        fun navigateToIncentiveDetails(
            details: IncentiveDetails,
            status: IncentiveDetails.Status
        )
    }

    abstract class Presenter: BasePresenter<View>() {
        abstract fun requestIncentives()
        abstract fun requestIncentiveDetails(details: IncentiveDetails)
    }
}
