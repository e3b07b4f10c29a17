/*
 * Creates Material Snackbars whose stock content is replaced by the snackbar_default layout. make
 * builds the Snackbar, strips its default children and background, and binds the custom layout. It
 * then picks a background shape from Type, optionally sets an icon, and inserts the layout as the
 * first child. The caller still has to call show() on the returned Snackbar.
 */
package com.brivivo.angkas.biker.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.databinding.SnackbarDefaultBinding

object SnackbarUtil {
    enum class Type { DEFAULT, NEGATIVE, POSITIVE, WARNING }

    fun make(
        context: Context,
        parent: CoordinatorLayout,
        message: String,
        duration: Int,
        type: Type? = Type.DEFAULT,
        iconResourceId: Int? = null
    ): Snackbar {
        val snackbar = Snackbar.make(parent, message, duration)

        // Get the snackbar view
        val snackbarLayout = snackbar.view as ViewGroup
        // Removing the default children and making the background transparent leaves only the
        // custom layout's shape visible.
        snackbarLayout.removeAllViews()
        snackbarLayout.setBackgroundColor(context.getColor(R.color.transparent))

        // Inflate the custom layout
        val snackbarLayoutView = View.inflate(context, R.layout.snackbar_default, null)
        val snackbarLayoutBinding = SnackbarDefaultBinding.bind(snackbarLayoutView)

        // Set data
        snackbarLayoutBinding.textviewSnackbarMessage.text = message

        // A null type, allowed by the nullable parameter, falls to the default shape just as
        // DEFAULT does.
        val background = when (type) {
            Type.NEGATIVE -> R.drawable.shape_snackbar_negative
            Type.POSITIVE -> R.drawable.shape_snackbar_positive
            Type.WARNING -> R.drawable.shape_snackbar_warning
            else -> R.drawable.shape_snackbar_default
        }
        val wrapper: ConstraintLayout = snackbarLayoutBinding.layoutSnackbarWrapper
        wrapper.background = ContextCompat.getDrawable(
            context,
            background
        )

        // Without an icon id, the image view keeps whatever the layout defines.
        if (iconResourceId != null) {
            snackbarLayoutBinding.imageviewSnackbarIcon.setImageResource(iconResourceId)
        }

        // Only WARNING sets the message colour, to black; every other type keeps the layout's text
        // colour.
        if (type == Type.WARNING) {
            snackbarLayoutBinding.textviewSnackbarMessage.setTextColor(context.getColor(R.color.black))
        }

        // Add the custom layout to main view
        snackbar.view.let { it as Snackbar.SnackbarLayout }.addView(snackbarLayoutView, 0)

        return snackbar
    }
}
