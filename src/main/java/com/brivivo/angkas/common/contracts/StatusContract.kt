package com.brivivo.angkas.common.contracts

import com.brivivo.angkas.common.base.BaseController
import com.brivivo.angkas.common.base.BaseViewService

/**
 * The view side is a Service, so a BaseController drives it instead of a presenter.
 */
class StatusContract {

    interface ViewService : BaseViewService

    abstract class Controller : BaseController<ViewService>() {

        abstract fun startStatusUpdates()

    }

}
