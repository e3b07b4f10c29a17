/*
 * Shows a gift announcement with its value prefixed by a peso sign, keeps the screen on, and then
 * leaves for BookingActivity. The presenter is bound in onStart, unbound in onStop and disposed in
 * onDestroy. Each start asks it for a delayed close. Tapping the close button asks for an
 * immediate close instead. Both requests return through startClosing, which either navigates at
 * once or after a five-second countdown.
 */
package com.brivivo.angkas.biker.gifting

import android.content.Intent
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.contracts.GiftingContract
import com.brivivo.angkas.biker.databinding.ActivityGiftingBinding
import com.brivivo.angkas.common.extensions.asNewTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay

class GiftingActivity : BaseActivity<ActivityGiftingBinding>(), GiftingContract.View, CoroutineScope {

    private lateinit var presenter: GiftingContract.Presenter
    private val scope = MainScope()
    private var closeJob: Job? = null

    override fun initActivity() {
        setViewBinding(ActivityGiftingBinding.inflate(layoutInflater))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        overridePendingTransition(R.anim.anim_slide_bottom_up, R.anim.anim_slide_top_down)
        presenter = GiftingPresenter()
    }

    override fun bind() {
        binding.apply {
            imageviewButtonCloseGift.setOnClickListener {
                presenter.closeGiftAnnouncement()
            }
            textviewGiftValue.text = resources.getString(R.string.prefix_peso_sign, intent.extras?.getString(
                "key_gift_value"))
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.bindView(this)
        // Because this runs on every start, returning to the screen starts the countdown again.
        presenter.closeGiftAnnouncementWithDelay()
    }

    override fun onStop() {
        super.onStop()
        presenter.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    override fun startClosing(hasDelay: Boolean) {
        if (hasDelay) {
            // Cancelling any earlier countdown keeps repeated starts from queuing more than one
            // navigation and finish.
            closeJob?.cancel()
            // launchWhenResumed suspends the countdown while the activity is not resumed, so the
            // five seconds count only while it is in the foreground.
            closeJob = lifecycleScope.launchWhenResumed {
                delay(5000L)
                startActivity(Intent(this@GiftingActivity, BookingActivity::class.java).asNewTask())
                finish()
            }
        }
        else {
            startActivity(Intent(this, BookingActivity::class.java).asNewTask())
            finish()
        }
    }

    /**
     * This scope comes from MainScope and is separate from the lifecycleScope that runs the close
     * countdown.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
