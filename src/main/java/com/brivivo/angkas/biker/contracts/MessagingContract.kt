/*
 * Uses a controller/service pair instead of a presenter/view pair. The controller's only method
 * submits a push token, and the service adds nothing.
 */
package com.brivivo.angkas.biker.contracts

import com.brivivo.angkas.common.base.BaseController
import com.brivivo.angkas.common.base.BaseViewService

class MessagingContract {
    interface Service: BaseViewService

    abstract class Controller: BaseController<Service>() {
        abstract fun submitPushToken(token: String)
    }
}
