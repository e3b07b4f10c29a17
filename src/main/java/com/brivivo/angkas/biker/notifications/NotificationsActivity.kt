/*
 * Shows the notification inbox, listing messages fetched from the MoEngage inbox and letting the
 * user open a message's coupon or delete the message. The presenter is built in initActivity over
 * a repository that combines a cache with the app's announcement source. It drives the loading
 * indicator and the empty state through the view contract. The list itself is filled directly from
 * MoEngage in initList. onCreate reads the lateinit presenter, so initActivity must have run
 * before it. On teardown, onDestroy unbinds the view and then disposes the presenter's work.
 */
package com.brivivo.angkas.biker.notifications

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.model.InboxMessage
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.browser.BrowserActivity
import com.brivivo.angkas.biker.contracts.NotificationsContract
import com.brivivo.angkas.biker.databinding.ActivityNotificationsBinding
import com.brivivo.angkas.biker.models.Announcement
import com.brivivo.angkas.common.base.BaseActivity
import com.brivivo.angkas.common.extensions.gone
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible
import com.brivivo.angkas.common.extensions.visible

class NotificationsActivity : BaseActivity<ActivityNotificationsBinding>(), NotificationsContract.View {

    private lateinit var presenter: NotificationsContract.Presenter
    private lateinit var itemsAdapter: NotificationsAdapter

    override fun initActivity() {
        val binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setViewBinding(binding)
        presenter = NotificationsPresenter(
            AnnouncementsRepository(
                AnnouncementsCacheImpl(),
                BikerApp.announcementDataSource
            )
        )
        presenter.bindView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initList()
        presenter.requestMoreNotifications()
    }

    override fun bind() {
        binding.imageviewButtonNotificationsNavigateBack.setOnClickListener {
            navigateToBooking()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding before disposal means any late emission finds a null view, and the presenter's
        // view?. calls skip it.
        presenter.unbindView()
        presenter.dispose()
    }

    @Deprecated("Replaced with MoEngage")
    override fun receiveNotificationItems(items: ArrayList<Announcement>) {

    }

    override fun navigateToNotificationDetails(url: String) =
        startActivity(
            BrowserActivity.start(
                this,
                url,
                true,
                getString(R.string.announcements_detail_title)
            )
        )

    override fun navigateToBooking() = finish()

    override fun setEmptyStateVisibility(isVisible: Boolean) =
        binding.textviewNotificationsEmpty.isVisibleElseInvisible(isVisible)

    override fun setLoadingDialogVisibility(isVisible: Boolean) =
        binding.progressbarNotifications.isVisibleElseInvisible(isVisible)

    private fun initList() {
        itemsAdapter = NotificationsAdapter(object : NotificationsAdapter.Listener {
            override fun onNotificationItemClick(item: InboxMessage) {
                // The click is reported to MoEngage before the coupon is read. Only a non-empty
                // coupon code is copied, so for a message without one the click is just recorded.
                MoEInboxHelper.getInstance().trackMessageClicked(this@NotificationsActivity, item)
                val couponCode = MoEInboxHelper.getInstance().getCouponCode(item)
                if (couponCode.isNotEmpty()) {
                    copyTextToClipboard(couponCode)
                }
            }

            override fun onDeleteButtonClick(item: InboxMessage) {
                // Deletion is handed to MoEngage and followed by a confirmation toast.
                MoEInboxHelper.getInstance().deleteMessage(this@NotificationsActivity, item)
                showToast(getString(R.string.text_notification_deleted))
            }
        })
        with(binding.recyclerviewNotifications) {
            layoutManager = LinearLayoutManager(context)
            adapter = itemsAdapter
        }

        // The callback may deliver null data, which is treated as an empty list, so the empty text
        // is shown. Here the text is hidden with gone, which removes it from layout, whereas
        // setEmptyStateVisibility uses isVisibleElseInvisible.
        MoEInboxHelper.getInstance().fetchAllMessagesAsync(this) { data ->
            itemsAdapter.setItems(data?.inboxMessages ?: emptyList())
            if (itemsAdapter.items.isEmpty()) {
                binding.textviewNotificationsEmpty.visible()
            } else {
                binding.textviewNotificationsEmpty.gone()
            }
        }
    }

    private fun copyTextToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Coupon" is only the clip's label; the copied text is the code alone.
        val clip = ClipData.newPlainText("Coupon", text)
        clipboard.setPrimaryClip(clip)
        showToast("Coupon copied to clipboard")
    }
}
