/*
 * Builds one onboarding page from an item: newInstance packs the item's logo, texts and optional
 * text styles into the arguments, and onCreateView reads them back onto the layout. Because the
 * content travels in the arguments, a page the framework recreates shows the same content without
 * the item.
 */
package com.brivivo.angkas.common.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.models.OnboardingItem

/**
 * One onboarding page: logo, title and description, each text in its item's style.
 */
class OnboardingItemFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached; the pager adds the view to the container itself.
        val view = inflater.inflate(R.layout.fragment_onboarding_item, container, false)
        // Throws for a fragment created without arguments, so pages must come from newInstance.
        val arguments = requireArguments()

        view.findViewById<ImageView>(R.id.imageview_onboarding_item_logo)
            .setImageResource(arguments.getInt(KEY_LOGO))
        view.findViewById<TextView>(R.id.textview_onboarding_item_title).apply {
            text = arguments.getString(KEY_TITLE)
            // 0 marks a missing style, so the layout's own appearance stays; any other value is
            // applied as a text appearance resource.
            arguments.getInt(KEY_TITLE_STYLE).takeIf { it != 0 }?.let { TextViewCompat.setTextAppearance(this, it) }
        }
        view.findViewById<TextView>(R.id.textview_onboarding_item_description).apply {
            text = arguments.getString(KEY_DESCRIPTION)
            arguments.getInt(KEY_DESCRIPTION_STYLE).takeIf { it != 0 }?.let { TextViewCompat.setTextAppearance(this, it) }
        }
        return view
    }

    companion object {
        /**
         * Argument keys; newInstance and onCreateView must use the same ones.
         */
        private const val KEY_LOGO = "logo"
        private const val KEY_TITLE = "title"
        private const val KEY_DESCRIPTION = "description"
        private const val KEY_TITLE_STYLE = "titleStyle"
        private const val KEY_DESCRIPTION_STYLE = "descriptionStyle"

        fun newInstance(item: OnboardingItem) = OnboardingItemFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_LOGO, item.logoResource)
                putString(KEY_TITLE, item.title)
                putString(KEY_DESCRIPTION, item.description)
                // A null style is stored as 0, the value onCreateView skips.
                putInt(KEY_TITLE_STYLE, item.titleTextStyle ?: 0)
                putInt(KEY_DESCRIPTION_STYLE, item.descriptionTextStyle ?: 0)
            }
        }
    }
}
