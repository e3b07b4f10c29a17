/*
 * Dims the activity window with a full-screen overlay, copies a bitmap of an optional target view
 * into that overlay at the target's own position, and places a message view beside it, or in the
 * centre when there is no single-arrow target. Builder collects the options, and its show() waits
 * until the target has a size before calling ShowcaseToolTip.show(). ShowcaseToolTip.show() checks
 * and records the show-once key in SharedPreferences, gets or creates the overlay, and adds the
 * target snapshot and message after the overlay's fade-in delay. dismiss() clears or detaches the
 * overlay and tells the sequence listener to go back, go forward or stop. Tooltips in a sequence
 * share one overlay, found by a fixed view id, which only the first or last item attaches or
 * removes.
 */
package com.brivivo.angkas.biker.widgets

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.brivivo.angkas.biker.utils.AnimationUtil.getFadeInAnimation
import com.brivivo.angkas.biker.utils.AnimationUtil.getScaleAnimation
import com.brivivo.angkas.biker.utils.AnimationUtil.setAnimationToView
import com.brivivo.angkas.biker.utils.ScreenUtil
import com.brivivo.angkas.biker.utils.ScreenUtil.dpToPx

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Copies all options from the Builder once. The activity and target are held as weak references
 * but read with !!, so both must stay alive while the tooltip is shown or dismissed.
 */
class ShowcaseToolTip(builder: Builder) {

    private val activity: WeakReference<Activity> = builder.activity
    private val title: String? = builder.title
    private val description: String? = builder.description
    private val showOnce: String? = builder.showOnce
    private val highlightMode: HighlightMode? = builder.highlightMode
    private val arrowPositionList: MutableList<ArrowPosition> = builder.arrowPositionList
    private val isNavigateBackHidden: Boolean = builder.isNavigateBackHidden
    private val targetView: WeakReference<View>? = builder.targetView
    private val showcaseToolTipListener: Listener? = builder.listener
    private val sequenceItemListener: ShowcaseToolTipSequence.ItemListener? = builder.sequenceItemListener
    /**
     * build() turns a null flag into true before construction, so a tooltip outside a sequence
     * counts as both first and last.
     */
    private val isFirstOfSequence: Boolean = builder.isFirstOfSequence!!
    private val isLastOfSequence: Boolean = builder.isLastOfSequence!!

    /**
     * The overlay that holds the target snapshot and the message view. It is null before show()
     * and after finishSequence(), and its screen position is the origin for every coordinate this
     * class computes.
     */
    private var backgroundDimLayout: RelativeLayout? = null
    /**
     * Kept in a field so the delayed block in show() can replace it after picking an arrow
     * position.
     */
    private var toolTipMessageViewBuilder: ToolTipMessageView.Builder? = null

    /**
     * Only the first element of the arrow list decides where the message is laid out. The whole
     * list is passed on to the message view builder.
     */
    enum class ArrowPosition {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * A null mode or VIEW_LAYOUT crops the target from the window's drawing cache. VIEW_SURFACE
     * copies the target view's own drawing cache.
     */
    enum class HighlightMode {
        VIEW_LAYOUT, VIEW_SURFACE
    }

    /**
     * Order differs by event: a message tap and Next notify before dismissing, a target tap
     * dismisses before notifying, and a tap on the dim area only notifies and dismisses nothing.
     */
    interface Listener {

        fun onToolTipMessageClick(showcaseToolTip: ShowcaseToolTip)
        fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip)
        fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip)
        fun onTargetClick(showcaseToolTip: ShowcaseToolTip)
        fun onBackgroundDimClick(showcaseToolTip: ShowcaseToolTip)
    }

    /**
     * The arrow list is handed to ShowcaseToolTip as the same ArrayList, so an arrow that show()
     * picks automatically ends up in this builder's list as well.
     */
    class Builder(activity: Activity) {

        internal val activity = WeakReference(activity)
        internal var title: String? = null
        internal var description: String? = null
        internal val arrowPositionList = ArrayList<ArrowPosition>()
        internal var showOnce: String? = null
        internal var isNavigateBackHidden: Boolean = false
        internal var targetView: WeakReference<View>? = null
        internal var highlightMode: HighlightMode? = null
        internal var sequenceItemListener: ShowcaseToolTipSequence.ItemListener? = null
        /**
         * Nullable so build() can tell an unset flag from an explicit false.
         */
        internal var isFirstOfSequence: Boolean? = null
        internal var isLastOfSequence: Boolean? = null
        internal var listener: Listener? = null
        /**
         * Kept in a field so the layout callback can unregister itself.
         */
        private var onGlobalLayoutListenerTargetView: ViewTreeObserver.OnGlobalLayoutListener? =
            null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun highlightMode(highlightMode: HighlightMode): Builder {
            this.highlightMode = highlightMode
            return this
        }

        fun showOnce(showOnce: String): Builder {
            this.showOnce = showOnce
            return this
        }

        fun isFirstOfSequence(isFirstOfSequence: Boolean): Builder {
            this.isFirstOfSequence = isFirstOfSequence
            return this
        }

        fun isLastOfSequence(isLastOfSequence: Boolean): Builder {
            this.isLastOfSequence = isLastOfSequence
            return this
        }

        /**
         * Clears the position list and add a single arrow.
         *
         * @param arrowPosition receives an [ArrowPosition]
         */
        fun arrowPosition(arrowPosition: ArrowPosition): Builder {
            // Replaces any arrows set earlier, so the last call wins.
            arrowPositionList.clear()
            arrowPositionList.add(arrowPosition)
            return this
        }

        /**
         * Clears and adds an entire arrow position list
         *
         * @param arrowPosition receives an arrayList of [ArrowPosition]
         */
        fun arrowPosition(arrowPosition: ArrayList<ArrowPosition>): Builder {
            arrowPositionList.clear()
            arrowPositionList.addAll(arrowPosition)
            return this
        }

        fun isNavigateBackHidden(isHidden: Boolean): Builder {
            isNavigateBackHidden = isHidden
            return this
        }

        fun targetView(targetView: View): Builder {
            this.targetView = WeakReference(targetView)
            return this
        }

        /**
         * A null argument is ignored and keeps any listener set before.
         */
        fun addShowcaseToolTipListener(listener: Listener?): Builder {
            if (listener != null) {
                this.listener = listener
            }
            return this
        }

        fun addSequenceListener(sequenceItemListener: ShowcaseToolTipSequence.ItemListener): Builder {
            this.sequenceItemListener = sequenceItemListener
            return this
        }

        /**
         * Shows at once when the target already has a non-zero size or there is no target.
         * Otherwise it waits for the next global layout pass. If the target has already been
         * collected, get()!! throws here.
         */
        fun show(): ShowcaseToolTip {
            val showcaseToolTip: ShowcaseToolTip = this.build()
            val targetView = this.targetView
            targetView?.let { wrTargetView ->
                val view = wrTargetView.get()!!
                // View should have an initial height and width to be part of
                // the current layout.
                if (view.height != 0 && view.width != 0) {
                    showcaseToolTip.show()
                } else {
                    onGlobalLayoutListenerTargetView = ViewTreeObserver.OnGlobalLayoutListener {
                        showcaseToolTip.show()
                        // The callback removes itself after its first run, so later layout passes
                        // do not call show() again and stack duplicate content in the overlay.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(
                            onGlobalLayoutListenerTargetView
                        )
                    }
                    view.viewTreeObserver.addOnGlobalLayoutListener(
                        onGlobalLayoutListenerTargetView
                    )
                }
            } ?: showcaseToolTip.show()
            return showcaseToolTip
        }

        private fun build(): ShowcaseToolTip {
            // A null flag defaults to true. A single tooltip then attaches its own overlay in
            // show() and removes it in dismiss().
            isFirstOfSequence = if (isFirstOfSequence == null) true else isFirstOfSequence
            isLastOfSequence = if (isLastOfSequence == null) true else isLastOfSequence
            return ShowcaseToolTip(this)
        }
    }

    /**
     * <p>Show the highlighter on the screen.</p>
     */
    fun show() {
        // The key is recorded before anything is displayed. A tooltip that is later dismissed
        // because its target is off screen still counts as shown, and later calls return before
        // any view is touched.
        if (showOnce != null) {
            if (hasShowcaseBeenShownPreviously(showOnce)) {
                return
            } else {
                registerShowcaseInPreferences(showOnce)
            }
        }
        val activity = this.activity.get()!!
        // Get application root content view
        val viewRoot = getViewRoot(activity)
        // Get the background layout, to add any other items in the screen
        backgroundDimLayout = getBackgroundDimLayout()
        // This runs before any content is added, so every path that reuses this overlay gets a
        // background tap listener.
        setBackgroundDimListener(backgroundDimLayout)
        // Get the builder to build the tool tip message view
        toolTipMessageViewBuilder = getToolTipMessageViewBuilder()
        // Add tool tip message view depending on the target view, and add the target view
        if (targetView != null && arrowPositionList.size <= 1) {
            // The work is delayed by the background fade duration (500 ms), so the snapshot and
            // message appear after the fade. By then the overlay is attached, and its screen
            // position is used as the coordinate offset. Handler() binds to the current thread's
            // looper.
            Handler().postDelayed({
                val targetWrView = targetView
                val wrTargetView = targetWrView?.get()!!
                val tooltipMsgViewBuilder: ToolTipMessageView.Builder
                // If no arrow position was given, pick one depending on
                // where the target view is on the screen.
                if (arrowPositionList.isEmpty()) {
                    val activityForCheck = this.activity.get()!!
                    // For example, a target in the upper half gets TOP, which lays the message out
                    // below the target.
                    if (ScreenUtil.isViewLocatedAtHalfTopOfTheScreen(activityForCheck, wrTargetView)) {
                        arrowPositionList.add(ArrowPosition.TOP)
                    } else {
                        arrowPositionList.add(ArrowPosition.BOTTOM)
                    }
                    tooltipMsgViewBuilder = getToolTipMessageViewBuilder()
                    toolTipMessageViewBuilder = tooltipMsgViewBuilder
                }
                // A target at negative coordinates or at exactly (0, 0) is treated as not visible.
                // Its tooltip is dismissed explicitly, which ends a sequence through onDismiss.
                if (isVisibleOnScreen(wrTargetView)) {
                    addTargetViewAtBackgroundDimLayout(wrTargetView, backgroundDimLayout)
                    addToolTipMessageViewDependingOnTargetView(
                        wrTargetView,
                        toolTipMessageViewBuilder!!,
                        backgroundDimLayout
                    )
                } else { // View not visible on screen.
                    dismiss()
                }
            }, DURATION_BACKGROUND_ANIMATION.toLong())
        } else {
            // Centred placement happens at once, without the fade delay used for targeted
            // placement.
            val tooltipBuilder = toolTipMessageViewBuilder
            addToolTipMessageViewOnScreenCenter(tooltipBuilder!!, backgroundDimLayout)
        }
        /* showcase elements will add until background view animation finishes */
        if (isFirstOfSequence || isLastOfSequence) {
            // Change background color with a fade in animation
            val backgroundAnimation =
                getFadeInAnimation(0, DURATION_BACKGROUND_ANIMATION)
            // The parent check keeps a reused overlay from being added to the root a second time.
            val backgroundDimLayout = this.backgroundDimLayout
            if (backgroundDimLayout != null && backgroundDimLayout.parent == null) {
                viewRoot.addView(setAnimationToView(backgroundDimLayout, backgroundAnimation))
            }
        }
    }

    /**
     * <p>Dismiss the highlighter on the screen.</p>
     */
    fun dismiss(isExplicitDismissal: Boolean = true, isPreviousNavigation: Boolean = false) {
        if (isPreviousNavigation) {
            if (backgroundDimLayout != null && isFirstOfSequence) //If the current item is the first item in the sequence, then clear the sequence.
            {
                finishSequence()
            } else if (backgroundDimLayout != null) {
                backgroundDimLayout!!.removeAllViews()
            }
            sequenceItemListener?.onShowPrevious()
        } else {
            if (backgroundDimLayout != null && isLastOfSequence) { //If the current item is the last item in the sequence, then clear the sequence.
                finishSequence()
            } else if (backgroundDimLayout != null) {
                backgroundDimLayout!!.removeAllViews()
            }
            // An explicit dismissal ends the sequence, otherwise move on to the next item
            if (isExplicitDismissal) {
                sequenceItemListener?.onDismiss()
            } else {
                sequenceItemListener?.onShowNext()
            }
        }
    }

    fun finishSequence() {
        // Nulling the field makes later offset lookups return 0 and later dismiss calls skip the
        // overlay.
        getViewRoot(activity.get()!!).removeView(backgroundDimLayout)
        backgroundDimLayout = null
    }

    fun navigateToPrevious() {
        // The listener runs before the overlay is cleared, so it still sees the current item on
        // screen.
        showcaseToolTipListener?.onToolTipMessageBackClick(this)
        dismiss(isPreviousNavigation = true)
    }

    /**
     * Climbs two levels above android.R.id.content, so the overlay is added above the content
     * view's own container. The cast requires that grandparent to exist and be a ViewGroup.
     */
    private fun getViewRoot(activity: Activity): ViewGroup {
        return activity
            .findViewById<ViewGroup>(android.R.id.content).parent.parent as ViewGroup
    }

    private fun getBackgroundDimLayout(): RelativeLayout {
        // The fixed id lets consecutive tooltips share one overlay instead of stacking a new dim
        // layer for each item.
        return if (activity.get()!!.findViewById<View>(FOREGROUND_LAYOUT_ID) != null) { // Background based on  applications content.
            activity.get()?.findViewById(FOREGROUND_LAYOUT_ID)!!
        } else {
            // Create Blend background using default color
            val backgroundLayout = RelativeLayout(activity.get()!!)
            backgroundLayout.id = FOREGROUND_LAYOUT_ID
            backgroundLayout.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            backgroundLayout.setBackgroundColor(
                ContextCompat.getColor(
                    activity.get()!!,
                    com.brivivo.angkas.biker.R.color.transparentGrey
                )
            )
            // Being clickable, the overlay consumes touches, so taps on the dim area do not reach
            // the views underneath.
            backgroundLayout.isClickable = true
            backgroundLayout
        }
    }

    private fun setBackgroundDimListener(backgroundDimLayout: View?) {
        // A tap on the dim area only reports to the listener. Dismissing is left to the listener.
        backgroundDimLayout?.setOnClickListener {
            if (this.showcaseToolTipListener != null) {
                this.showcaseToolTipListener.onBackgroundDimClick(this)
            }
        }
    }

    /**
     * Builds from the current arrow list and texts. Back goes to the previous item, a tap on the
     * message dismisses explicitly, and Next dismisses non-explicitly, which advances the
     * sequence.
     */
    private fun getToolTipMessageViewBuilder(): ToolTipMessageView.Builder {
        return ToolTipMessageView.Builder(activity.get()!!)
            .arrowPosition(arrowPositionList)
            .title(title)
            .description(description)
            .isNavigateBackHidden(isNavigateBackHidden)
            .listener(object : ToolTipMessageView.Listener {
                override fun onBackClick() {
                    navigateToPrevious()
                }

                override fun onToolTipClick() {
                    showcaseToolTipListener?.onToolTipMessageClick(this@ShowcaseToolTip)
                    dismiss()
                }

                override fun onNextClick() {
                    showcaseToolTipListener?.onToolTipMessageNextClick(this@ShowcaseToolTip)
                    dismiss(false)
                }
            })
    }

    /**
     * Any stored string under the key counts as shown. The stored value itself is never compared.
     */
    private fun hasShowcaseBeenShownPreviously(showOnceKey: String): Boolean {
        val activity = this.activity.get()!!
        val mPrefs = activity.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        val key = getString(mPrefs, showOnceKey)
        return key != null
    }

    private fun registerShowcaseInPreferences(showOnceKey: String) {
        val activity = this.activity.get()!!
        val mPrefs = activity.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        // The key is stored as its own value, so it only acts as a presence marker.
        setString(mPrefs, showOnceKey, showOnceKey)
    }

    private fun getString(mPrefs: SharedPreferences, key: String): String? {
        return mPrefs.getString(key, null)
    }

    private fun setString(mPrefs: SharedPreferences, key: String, value: String) {
        val editor = mPrefs.edit()
        editor.putString(key, value)
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // an immediate second check already sees the key.
        editor.apply()
    }

    /**
     * Puts a snapshot of the target in the overlay at the target's own position, so it appears
     * undimmed above the dim layer. A tap on the snapshot dismisses first, then notifies the
     * listener.
     */
    private fun addTargetViewAtBackgroundDimLayout(
        targetView: View?,
        backgroundDimLayout: RelativeLayout?
    ) {
        if (targetView == null) return
        val bitmap =
            takeScreenshot(targetView, highlightMode)
        val targetImage = ImageView(activity.get()!!)
        targetImage.setImageBitmap(bitmap)
        targetImage.setOnClickListener {
            this.dismiss()
            this.showcaseToolTipListener?.onTargetClick(this)
        }

        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // Left and top margins equal the target's position. The right margin leaves room only for
        // the target's width: a width of 1080, x = 100 and a target width of 200 give a right
        // margin of 780.
        layoutParams.setMargins(
            getXposition(targetView),
            getYposition(targetView),
            getScreenWidth(this.activity.get()!!) - (getXposition(targetView) + targetView.width),
            0
        )

        backgroundDimLayout?.addView(targetImage, layoutParams)
    }

    private fun addToolTipMessageViewDependingOnTargetView(
        targetView: View?,
        toolTipMessageViewBuilder: ToolTipMessageView.Builder,
        backgroundDimLayout: RelativeLayout?
    ) {
        if (targetView == null) return
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // Define the layout position depending on the position of the arrow.
        when (toolTipMessageViewBuilder.arrowPositionList[0]) {
            // LEFT places the message just right of the target, with its arrow pointing back left.
            // In the upper half the message's top lines up with the target's top. Otherwise its
            // bottom lines up with the target's bottom.
            ArrowPosition.LEFT -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                if (ScreenUtil.isViewLocatedAtHalfTopOfTheScreen(
                        this.activity.get()!!,
                        targetView
                    )
                ) {
                    // Tablet example: screen width 1600, x = 100, target width 200 leave 1300 px.
                    // If 420 dp is 840 px, the right margin is 1300 - 840 = 460, so the message is
                    // 840 px wide.
                    layoutParams.setMargins(
                        getXposition(targetView) + targetView.width,
                        getYposition(targetView),
                        if (this.isTablet) getScreenWidth(activity.get()!!) - (getXposition(
                                targetView
                            ) + targetView.width) - getMessageViewWidthOnTablet(
                            getScreenWidth(
                                activity.get()!!
                            ) - (getXposition(targetView) + targetView.width)
                        ) else 0,
                        0
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                } else {
                    // The bottom margin equals screen height - y - target height, so with 2000,
                    // 1500 and 100 the message's bottom sits 400 px above the bottom edge, level
                    // with the target's bottom.
                    layoutParams.setMargins(
                        getXposition(targetView) + targetView.width,
                        0,
                        if (this.isTablet) getScreenWidth(
                            activity.get()!!
                        ) - (getXposition(targetView) + targetView.width) - getMessageViewWidthOnTablet(
                            getScreenWidth(
                                activity.get()!!
                            ) - (getXposition(targetView) + targetView.width)
                        ) else 0,
                        getScreenHeight(activity.get()!!) - getYposition(
                            targetView
                        ) - targetView.height
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
            // RIGHT ends the message at the target's left edge, because the right margin equals
            // screen width - x. On tablets the left margin leaves min(x, 420 dp) for the message.
            ArrowPosition.RIGHT -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                if (ScreenUtil.isViewLocatedAtHalfTopOfTheScreen(
                        this.activity.get()!!,
                        targetView
                    )
                ) {
                    // Example: x = 900 and 420 dp = 840 px give a left margin of 60, so the
                    // message spans 60 to 900.
                    layoutParams.setMargins(
                        if (this.isTablet) getXposition(targetView) - getMessageViewWidthOnTablet(
                            getXposition(
                                targetView
                            )
                        ) else 0,
                        getYposition(targetView),
                        getScreenWidth(activity.get()!!) - getXposition(targetView),
                        0
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                } else {
                    layoutParams.setMargins(
                        if (this.isTablet) getXposition(targetView) - getMessageViewWidthOnTablet(
                            getXposition(
                                targetView
                            )
                        ) else 0,
                        0,
                        getScreenWidth(activity.get()!!) - getXposition(targetView),
                        getScreenHeight(activity.get()!!) - getYposition(
                            targetView
                        ) - targetView.height
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
            // TOP puts the message directly below the target, since the top margin is y + target
            // height. On tablets the message starts at the target's left edge in the left half,
            // and ends at its right edge in the right half.
            ArrowPosition.TOP -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                if (ScreenUtil.isViewLocatedAtHalfLeftOfTheScreen(
                        this.activity.get()!!,
                        targetView
                    )
                ) {
                    layoutParams.setMargins(
                        if (this.isTablet) getXposition(targetView) else 0,
                        getYposition(targetView) + targetView.height,
                        if (this.isTablet) getScreenWidth(activity.get()!!) - getXposition(
                            targetView
                        ) - getMessageViewWidthOnTablet(
                            getScreenWidth(
                                activity.get()!!
                            ) - getXposition(targetView)
                        ) else 0,
                        0
                    )
                } else {
                    // Right-half tablet case: x = 1000, target width 200 and 840 px give a left
                    // margin of 1200 - 840 = 360 and a right margin of screen width - 1200, so the
                    // message ends at the target's right edge.
                    layoutParams.setMargins(
                        if (this.isTablet) getXposition(targetView) + targetView.width - getMessageViewWidthOnTablet(
                            getXposition(
                                targetView
                            )
                        ) else 0,
                        getYposition(targetView) + targetView.height,
                        if (this.isTablet) getScreenWidth(activity.get()!!) - getXposition(
                            targetView
                        ) - targetView.width else 0,
                        0
                    )
                }
            }
            // BOTTOM puts the message directly above the target, since the bottom margin is screen
            // height - y. For example, 2000 - 1500 leaves the message's bottom edge at y = 1500.
            ArrowPosition.BOTTOM -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                if (ScreenUtil.isViewLocatedAtHalfLeftOfTheScreen(
                        this.activity.get()!!,
                        targetView
                    )
                ) {
                    layoutParams.setMargins(
                        if (this.isTablet) getXposition(targetView) else 0,
                        0,
                        if (this.isTablet) getScreenWidth(activity.get()!!) - getXposition(
                            targetView
                        ) - getMessageViewWidthOnTablet(
                            getScreenWidth(
                                activity.get()!!
                            ) - getXposition(targetView)
                        ) else 0,
                        getScreenHeight(activity.get()!!) - getYposition(
                            targetView
                        )
                    )
                } else {
                    layoutParams.setMargins(
                        if (this.isTablet) getXposition(targetView) + targetView.width - getMessageViewWidthOnTablet(
                            getXposition(
                                targetView
                            )
                        ) else 0,
                        0,
                        if (this.isTablet) getScreenWidth(activity.get()!!) - getXposition(
                            targetView
                        ) - targetView.width else 0,
                        getScreenHeight(activity.get()!!) - getYposition(
                            targetView
                        )
                    )
                }
            }
        }
        // The target's rectangle, in the same overlay-relative coordinates used for the margins,
        // is handed to the message view builder before build().
        toolTipMessageViewBuilder.targetViewScreenLocation(
            RectF(
                getXposition(targetView).toFloat(),
                getYposition(targetView).toFloat(),
                getXposition(targetView).toFloat() + targetView.width,
                getYposition(targetView).toFloat() + targetView.height
            )
        )
        val toolTipMessageView = toolTipMessageViewBuilder.build()
        // A generated id keeps this message view's id from colliding with existing view ids.
        toolTipMessageView.id = createViewId()
        val scaleAnimation =
            getScaleAnimation(
                0,
                DURATION_SHOW_CASE_ANIMATION
            )
        backgroundDimLayout?.addView(
            setAnimationToView(toolTipMessageView, scaleAnimation),
            layoutParams
        )
    }

    /**
     * Centres the message vertically. On phones it keeps the full width. On tablets it is centred
     * horizontally at 420 dp wide, for example margins of 800 - 420 = 380 each on a 1600 px screen
     * where 420 dp is 840 px.
     */
    private fun addToolTipMessageViewOnScreenCenter(
        toolTipMessageViewBuilder: ToolTipMessageView.Builder,
        backgroundDimLayout: RelativeLayout?
    ) {
        val layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        val toolTipMessageView = toolTipMessageViewBuilder.build()
        toolTipMessageView.id = createViewId()
        if (isTablet) {
            layoutParams.setMargins(
                getScreenWidth(activity.get()!!) / 2 - dpToPx(
                    MAX_WIDTH_MESSAGE_VIEW_TABLET
                ) / 2,
                0,
                if (this.isTablet) getScreenWidth(activity.get()!!) / 2 - dpToPx(
                    MAX_WIDTH_MESSAGE_VIEW_TABLET
                ) / 2 else 0,
                0
            )
        }
        val scaleAnimation =
            getScaleAnimation(
                0,
                DURATION_SHOW_CASE_ANIMATION
            )
        backgroundDimLayout?.addView(
            setAnimationToView(toolTipMessageView, scaleAnimation),
            layoutParams
        )
    }

    private fun createViewId(): Int {
        return View.generateViewId()
    }

    private fun takeScreenshot(targetView: View, highlightMode: HighlightMode?): Bitmap? {
        // Any mode other than null or VIEW_LAYOUT takes the target's own drawing cache.
        return if (highlightMode != null && highlightMode != HighlightMode.VIEW_LAYOUT) {
            takeScreenshotOfSurfaceView(targetView)
        } else {
            takeScreenshotOfLayoutView(targetView)
        }
    }

    /**
     * Crops the target's rectangle from the drawing cache of the root's first child, using
     * overlay-relative coordinates. A zero-sized target yields null. The rectangle must lie inside
     * the cached bitmap, or createBitmap throws.
     */
    private fun takeScreenshotOfLayoutView(targetView: View): Bitmap? {
        if (targetView.width == 0 || targetView.height == 0) {
            return null
        }
        val viewRoot: ViewGroup = getViewRoot(activity.get()!!)
        val parent = viewRoot.getChildAt(0)
        parent.buildDrawingCache()
        val bitmap =
            Bitmap.createBitmap(
                parent.drawingCache,
                getXposition(targetView),
                getYposition(targetView),
                targetView.width,
                targetView.height
            )
        // The cache is turned off and released right after the crop, so the full-window bitmap is
        // not kept around.
        parent.isDrawingCacheEnabled = false
        parent.destroyDrawingCache()
        return bitmap
    }

    /**
     * Copies the target's own rendering, not the screen area around it. A zero-sized target yields
     * null.
     */
    private fun takeScreenshotOfSurfaceView(targetView: View): Bitmap? {
        if (targetView.width == 0 || targetView.height == 0) {
            return null
        }
        val bitmap: Bitmap
        targetView.isDrawingCacheEnabled = true
        // The copy is taken while the cache is enabled, before it is turned off again.
        bitmap = Bitmap.createBitmap(targetView.drawingCache)
        targetView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Rejects negative coordinates and the exact origin. For example, (0, 40) passes, while (0, 0)
     * and (-10, 40) fail.
     */
    private fun isVisibleOnScreen(targetView: View?): Boolean {
        return targetView != null && getXposition(targetView) >= 0 && getYposition(
            targetView
        ) >= 0 && (getXposition(targetView) != 0 || getYposition(
            targetView
        ) != 0)
    }

    /**
     * The position is relative to the overlay: a target at screen x 300 with the overlay at screen
     * x 0 stays 300. With no overlay the offset is 0.
     */
    private fun getXposition(targetView: View): Int {
        return ScreenUtil.getAxisXpositionOfViewOnScreen(targetView) - getScreenHorizontalOffset()
    }

    /**
     * For example, a target at screen y 300 with the overlay at screen y 75 gives 225.
     */
    private fun getYposition(targetView: View): Int {
        return ScreenUtil.getAxisYpositionOfViewOnScreen(targetView) - getScreenVerticalOffset()
    }

    /**
     * Subtracting the same offset keeps heights in overlay coordinates, so bottom margins computed
     * from it match the y values.
     */
    private fun getScreenHeight(context: Context): Int {
        return ScreenUtil.getScreenHeight(context) - getScreenVerticalOffset()
    }

    /**
     * Width in overlay coordinates, to match getXposition() when right margins are computed.
     */
    private fun getScreenWidth(context: Context): Int {
        return ScreenUtil.getScreenWidth(context) - getScreenHorizontalOffset()
    }

    /**
     * The overlay's top edge on screen, or 0 when there is no overlay, for example after
     * finishSequence().
     */
    private fun getScreenVerticalOffset(): Int {
        return if (backgroundDimLayout != null) ScreenUtil.getAxisYpositionOfViewOnScreen(
            backgroundDimLayout!!
        ) else 0
    }

    /**
     * The overlay's left edge on screen, or 0 when there is no overlay.
     */
    private fun getScreenHorizontalOffset(): Int {
        return if (backgroundDimLayout != null) ScreenUtil.getAxisXpositionOfViewOnScreen(
            backgroundDimLayout!!
        ) else 0
    }

    /**
     * Returns the smaller of the available space and 420 dp in pixels. For example, 300 px of
     * space stays 300, while 1300 px is capped to the converted maximum.
     */
    private fun getMessageViewWidthOnTablet(availableSpace: Int): Int {
        return if (availableSpace > dpToPx(
                MAX_WIDTH_MESSAGE_VIEW_TABLET
            )
        ) dpToPx(
            MAX_WIDTH_MESSAGE_VIEW_TABLET
        ) else availableSpace
    }

    /**
     * Read from a boolean resource on every access, so it follows the resource set in use at that
     * moment.
     */
    private val isTablet: Boolean
        get() = activity.get()!!
            .resources.getBoolean(com.brivivo.angkas.biker.R.bool.isTablet)

    companion object {
        private const val SHARED_PREFS_NAME = "ShowcaseToolTipPrefs"
        private const val DURATION_BACKGROUND_ANIMATION = 500
        private const val DURATION_SHOW_CASE_ANIMATION = 200
        // A fixed id that every tooltip instance uses to find and reuse the same overlay within a
        // sequence.
        private const val FOREGROUND_LAYOUT_ID = 731
        // Converted with dpToPx() wherever it is used, so the pixel cap depends on screen density.
        private const val MAX_WIDTH_MESSAGE_VIEW_TABLET =
            420 // max message view width for Tablets in DP
    }
}
