/*
 * Shows the account lock screen and drives it through a presenter built on the app-wide lockout
 * data source. On each start the view binds and asks for the lock status. A locked result starts a
 * countdown whose text fills the timer view, while an unlocked result shows the lock icon and
 * enables the swipe button. Swiping switches the screen to its unlocked look and submits the
 * unlock, after which the presenter opens booking as a new task. The view is unbound on stop, and
 * subscriptions are disposed on destroy.
 */
package com.brivivo.angkas.biker.lockout

import android.content.Intent
import androidx.core.content.ContextCompat
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.contracts.LockoutContract
import com.brivivo.angkas.biker.databinding.ActivityLockBinding
import com.brivivo.angkas.biker.extensions.invisible
import com.brivivo.angkas.biker.extensions.visible
import com.brivivo.angkas.biker.widgets.SwipeButtonListener
import com.brivivo.angkas.common.extensions.asNewTask

class LockoutActivity : BaseActivity<ActivityLockBinding>(), LockoutContract.View {

    private lateinit var presenter: LockoutContract.Presenter

    override fun initActivity() {
        setViewBinding(ActivityLockBinding.inflate(layoutInflater))
        presenter = LockoutPresenter(BikerApp.lockoutDataSource)
        presenter.bindView(this)
    }

    override fun bind() {
        binding.swipeButtonLock.setListener(object : SwipeButtonListener() {
            override fun onSwipePassed() {
                // The unlocked look appears at once, before the save finishes; navigation waits
                // for the presenter's unlock request to complete.
                showUnlockView()
                presenter.submitUnlockRequest()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Lock status is asked for on every start, because onStop clears the running countdown
        // and unbinds, and this restarts it.
        presenter.bindView(this)
        presenter.requestLockStatus()
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdown and pending requests while the screen is not visible.
        presenter.unbindView()
    }

    override fun hideTimer() {
        binding.textviewLockTimer.invisible()
        binding.imageviewLockedIcon.visible()
        binding.swipeButtonLock.setLabel(getString(R.string.button_label_swipe_enabled))
    }

    override fun navigateToBooking() {
        Intent(this, BookingActivity::class.java).asNewTask().run { startActivity(this) }
    }

    override fun receiveLockStatus(isLocked: Boolean) {
        binding.swipeButtonLock.run {
            // A locked result leaves the label alone here; when the countdown completes, the
            // presenter calls this method again with false.
            when (isLocked) {
                true -> presenter.requestTimerDuration()
                false -> {
                    hideTimer()
                    setLabel(getString(R.string.button_label_swipe_enabled))
                }
            }

            // The swipe button stays disabled for the whole countdown and is enabled only once
            // unlocked.
            isEnabled(!isLocked)
        }
    }

    override fun receiveTimerDuration(duration: String) {
        binding.textviewLockTimer.text = duration
    }

    override fun showTimer() {
        binding.imageviewLockedIcon.invisible()
        binding.textviewLockTimer.visible()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing first cancels any lock status, timer or unlock subscription the presenter
        // still holds.
        presenter.dispose()
        presenter.unbindView()
    }

    /**
     * Handles the display of an unlock profile having all necessary views changed(i.e Background, icons, texts, etc),
     * to represent a successful unlocking of the account.
     *
     * The UI changes before the transition into BookingActivity.
     */
    private fun showUnlockView() {
        // Hiding the button keeps it from being swiped again while the unlock save and its delay
        // run.
        binding.swipeButtonLock.invisible()

        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))

        binding.imageviewLockedIcon.setImageResource(R.drawable.ic_unlocked_big)

        binding.textviewLockTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.textviewLockTitle.text = getString(R.string.text_label_unlocked_title)

        binding.textviewLockDescription.text = getString(R.string.text_label_unlocked_description)
    }
}
