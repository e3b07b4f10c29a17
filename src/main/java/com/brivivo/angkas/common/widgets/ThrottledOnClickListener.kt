package com.brivivo.angkas.common.widgets

import android.os.SystemClock
import android.view.View

/**
 * Passes on at most one click per interval; clicks inside the interval are dropped.
 */
abstract class ThrottledOnClickListener(private val intervalMillis: Long) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onThrottledClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onThrottledClick(v)
    }
}
