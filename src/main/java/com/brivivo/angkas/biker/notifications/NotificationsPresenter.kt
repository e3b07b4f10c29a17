/*
 * Fetches announcements as RxJava streams and adds each subscription to the inherited disposable.
 * Results are reported through the nullable view, so calls made after unbinding do nothing. In
 * both requests, any error hides the loading dialog and goes to handleError.
 */
package com.brivivo.angkas.biker.notifications

import com.brivivo.angkas.biker.contracts.NotificationsContract

class NotificationsPresenter(
    private val dataSource: AnnouncementsDataSource
) : NotificationsContract.Presenter() {

    // The first load shows the loading dialog; later loads also update the empty state
    private var isInit = true

    /**
     * On the first call, loading shows on subscribe and hides at the first emission, then isInit
     * turns false. Later calls pass false on subscribe and set the empty state, which is shown
     * when there are zero announcements.
     */
    override fun requestNotifications() {
        disposable.add(
            dataSource.getAnnouncements()
                .doOnSubscribe {
                    view?.setLoadingDialogVisibility(isInit)
                }
                .doOnNext {
                    if (isInit)
                        view?.setLoadingDialogVisibility(false)
                }
                .subscribe({ announcements ->
                    if (isInit)
                        isInit = false
                    else
                        view?.setEmptyStateVisibility(announcements.isEmpty())
                    view?.receiveNotificationItems(announcements)
                }, {
                    view?.setLoadingDialogVisibility(false)
                    handleError(it)
                })
        )
    }

    override fun requestMoreNotifications(offset: Int?) {
        disposable.add(
            dataSource.getMoreAnnouncements(offset)
                .subscribe({

                }, {
                    view?.setLoadingDialogVisibility(false)
                    handleError(it)
                })
        )
    }
}
