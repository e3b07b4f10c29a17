package com.brivivo.angkas.biker.lockout

import android.os.SystemClock
import android.view.MotionEvent
import com.brivivo.angkas.biker.AppTest
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.booking.BookingActivity
import com.brivivo.angkas.biker.widgets.SwipeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.Before
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LockoutTest : AppTest() {

    /** The countdown's clock: the lock timer ticks only when the test moves it on. */
    private val clock = TestScheduler()

    @Before
    fun takeTheClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }

    @After
    fun giveTheClockBack() = RxJavaPlugins.reset()

    private fun tick(ms: Long) {
        clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS)
        settle(100)
    }

    /** A locked biker sees the time left, can't unlock before it has passed, and unlocks onto the main screen after. */
    @Test
    fun countsDownAndUnlocksOnlyAfterTheLockHasPassed() {
        signIn("biker-7")
        db("bikerData/biker-7/lockedUntil").setValue(System.currentTimeMillis() + 5_500)
        val controller = Robolectric.buildActivity(LockoutActivity::class.java).setup()
        val binding = controller.get().getBinding()
        assertTrue(settle { clock.advanceTimeBy(1, TimeUnit.MILLISECONDS); binding.textviewLockTimer.text.isNotEmpty() })
        assertEquals("00:05", binding.textviewLockTimer.text.toString())
        assertTrue(BikerApp.authStatusDataSource.isLocked())

        swipe(binding.swipeButtonLock)
        tick(300)
        assertNull(shadowOf(app).nextStartedActivity)

        // a pause (e.g. a dialog on top) and a resume leave the countdown running
        controller.pause().resume()
        tick(2_000)
        assertEquals("00:03", binding.textviewLockTimer.text.toString())

        tick(4_000)
        assertTrue(binding.swipeButtonLock.isEnabled)
        swipe(binding.swipeButtonLock)
        var started: android.content.Intent? = null
        assertTrue(settle { clock.advanceTimeBy(50, TimeUnit.MILLISECONDS); shadowOf(app).nextStartedActivity?.also { started = it } != null })
        assertEquals(BookingActivity::class.java.name, started!!.component!!.className)
        assertFalse(BikerApp.authStatusDataSource.isLocked())
        controller.pause().stop().destroy()
    }

    /** Drags the thumb from the left edge past the right end, as a finger would. */
    private fun swipe(button: SwipeButton) {
        val thumb = button.getChildAt(button.childCount - 1)
        assertTrue("laid out", button.width > 0 && thumb.width > 0)
        fun touch(action: Int, x: Float) = button.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1f, 0))
        touch(MotionEvent.ACTION_DOWN, thumb.width / 2f)
        var x = thumb.width / 2f
        while (x < button.width + thumb.width) {
            x += thumb.width / 2f
            touch(MotionEvent.ACTION_MOVE, x)
        }
        touch(MotionEvent.ACTION_UP, x)
    }
}
