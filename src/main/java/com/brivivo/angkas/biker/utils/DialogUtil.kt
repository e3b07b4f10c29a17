/*
 * Builds one RadioButton styled as a dialog option, with layout params ready for adding to a
 * RadioGroup.
 */
package com.brivivo.angkas.biker.utils

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.common.utils.CommonUtil

object DialogUtil {

    fun getDialogRadioButton(context: Context): RadioButton {
        // The style goes in through a themed context because a View reads its style only when it
        // is constructed; setTextAppearance afterwards covers text attributes alone.
        val optionContextWrapper =
            ContextThemeWrapper(context, R.style.CommonDialogOptionStyle)
        val radioButton = RadioButton(optionContextWrapper)
        radioButton.setTextAppearance(R.style.CommonDialogOptionTextAppearance)
        // 8dp in pixels from CommonUtil.dpToPx, truncated by toInt().
        val margin = CommonUtil.dpToPx(context, 8f).toInt()
        val params = RadioGroup.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Horizontal margins are twice the vertical ones: 16dp left and right, 8dp top and
            // bottom.
            setMargins(
                margin * 2,
                margin,
                margin * 2,
                margin
            )
        }
        radioButton.layoutParams = params
        return radioButton
    }
}
