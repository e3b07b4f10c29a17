/*
 * Holds screen-geometry helpers: dp-to-pixel conversion, a view's on-screen position, status bar
 * height and screen size. These are combined to tell which half of the screen a view's centre lies
 * in.
 */
package com.brivivo.angkas.biker.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View

object ScreenUtil {

    /**
     * Uses the system density and truncates the result: 10 dp at density 2.75 gives 27.5, returned
     * as 27.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun getAxisXpositionOfViewOnScreen(view: View): Int = getLocationOnScreen(view)[0]

    fun getAxisYpositionOfViewOnScreen(view: View): Int = getLocationOnScreen(view)[1]

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Compares the view's vertical centre with half the screen height. For example, top 300 and
     * height 200 give a centre of 400, which is below 960 on a 1920-pixel-high screen, so the
     * result is true.
     */
    fun isViewLocatedAtHalfTopOfTheScreen(activity: Activity, view: View): Boolean =
        getAxisYpositionOfViewOnScreen(view) + view.height / 2 < getScreenHeight(activity) / 2

    fun isViewLocatedAtHalfLeftOfTheScreen(activity: Activity, view: View): Boolean =
        getAxisXpositionOfViewOnScreen(view) + view.width / 2 < getScreenWidth(activity) / 2

    private fun getLocationOnScreen(view: View): IntArray =
        IntArray(2).also { view.getLocationOnScreen(it) }
}
