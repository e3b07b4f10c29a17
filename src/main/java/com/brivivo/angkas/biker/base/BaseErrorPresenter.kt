/*
 * Sends an error report through BaseErrorDataSource and tells the bound view whether it went out.
 */
package com.brivivo.angkas.biker.base

import com.brivivo.angkas.biker.contracts.BaseErrorContract
import com.brivivo.angkas.biker.datasource.BaseErrorDataSource

class BaseErrorPresenter(
    private val dataSource: BaseErrorDataSource
) : BaseErrorContract.Presenter() {

    override fun submitReport(
        reportDetails: String?,
        code: Int,
        label: String?,
        errorMessage: String?,
        cfName: String?,
        cfParameters: String?
    ) {
        // The subscription is added to the presenter's disposable; the view may be unbound by the
        // time a result arrives, which is why the calls are null-safe.
        dataSource
            .submitError(reportDetails, code, label, errorMessage, cfName, cfParameters)
            .subscribe({ view?.showSuccess() }, { view?.showError() })
            .run { disposable.add(this) }
    }
}
