/*
 * Returns a ShowcaseToolTip.Builder preset to highlight one target view with a title and
 * description, which the caller still builds and shows.
 */
package com.brivivo.angkas.biker.utils

import android.app.Activity
import android.view.View
import com.brivivo.angkas.biker.widgets.ShowcaseToolTip

object TutorialUtil {
    fun getTutorialItem(
        activity: Activity,
        target: View,
        isFocused: Boolean,
        title: String,
        description: String,
        listener: ShowcaseToolTip.Listener? = null,
        isNavigateBackHidden: Boolean = false
    ): ShowcaseToolTip.Builder {
        return ShowcaseToolTip.Builder(activity)
            .highlightMode(
                if (isFocused) {
                    ShowcaseToolTip.HighlightMode.VIEW_SURFACE
                } else {
                    ShowcaseToolTip.HighlightMode.VIEW_LAYOUT
                }
            )
            .title(title)
            .description(description)
            .isNavigateBackHidden(isNavigateBackHidden)
            .targetView(target)
            .addShowcaseToolTipListener(listener)
    }
}
