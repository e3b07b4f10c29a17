/*
 * Holds an ordered list of tooltip builders and shows them one at a time, starting from the first
 * or the last index. Before each tooltip is shown, its builder is told whether it is first and/or
 * last, and a per-item listener moves the position back or forward. Stepping past the end calls
 * the single registered Listener's onFinish instead of showing anything.
 */
package com.brivivo.angkas.biker.widgets

class ShowcaseToolTipSequence {
    private val showcaseToolTipBuilderList = ArrayList<ShowcaseToolTip.Builder>()
    /**
     * Index of the builder shown most recently; it equals the list size once the sequence has
     * finished.
     */
    private var currentPosition = 0
    private var currentShowcaseToolTip: ShowcaseToolTip? = null
    private var listener: Listener? = null

    fun addShowcase(showcaseToolTipBuilder: ShowcaseToolTip.Builder): ShowcaseToolTipSequence {
        showcaseToolTipBuilderList.add(showcaseToolTipBuilder)
        return this
    }

    fun addShowcases(showcaseToolTipBuilderList: List<ShowcaseToolTip.Builder>): ShowcaseToolTipSequence {
        this.showcaseToolTipBuilderList.addAll(showcaseToolTipBuilderList)
        return this
    }

    fun show() {
        show(0)
    }

    fun showLast() {
        // On an empty list this becomes show(0), which finishes at once because 0 is not below the
        // size.
        show(maxOf(showcaseToolTipBuilderList.size - 1, 0))
    }

    /**
     * Returns true whenever currentPosition is at least 1, without checking that a tooltip is
     * showing; the step itself is left to navigateToPrevious on the current tooltip.
     */
    fun showPrevious(): Boolean {
        return if (currentPosition - 1 >= 0) {
            currentShowcaseToolTip?.navigateToPrevious()
            true
        } else {
            false
        }
    }

    interface ItemListener {
        fun onShowPrevious()
        fun onShowNext()
        fun onDismiss()
    }

    interface Listener {
        fun onFinish()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun addListener(listener: Listener): ShowcaseToolTipSequence {
        this.listener = listener
        return this
    }

    // region Helpers
    private fun show(position: Int) {
        currentPosition = position
        // Example with three builders: positions 0, 1 and 2 are shown, and show(3) reports
        // onFinish.
        if (position >= showcaseToolTipBuilderList.size) {
            listener?.onFinish()
            return
        } else {
            // Position 0 is tested before size - 1, so a one-item list takes the first branch and
            // is marked both first and last there.
            when (position) {
                0 -> {
                    // starts with the first item in the list
                    showcaseToolTipBuilderList[currentPosition].isFirstOfSequence(true)
                    showcaseToolTipBuilderList[currentPosition].isLastOfSequence(showcaseToolTipBuilderList.size == 1)
                }
                showcaseToolTipBuilderList.size - 1 -> {
                    // marks the last item in the list as the last of the sequence
                    showcaseToolTipBuilderList[currentPosition].isFirstOfSequence(false)
                    showcaseToolTipBuilderList[currentPosition].isLastOfSequence(true)
                }
                else -> {
                    // sets all items in between to false
                    showcaseToolTipBuilderList[currentPosition].isFirstOfSequence(false)
                    showcaseToolTipBuilderList[currentPosition].isLastOfSequence(false)
                }
            }

            // A fresh ItemListener is attached each time. It reads currentPosition when called
            // rather than capturing position, so it steps from whichever item is current.
            currentShowcaseToolTip = showcaseToolTipBuilderList[currentPosition]
                .addSequenceListener(object : ItemListener {
                    override fun onShowPrevious() {
                        val position = currentPosition - 1
                        // Going back from index 0 is ignored, so the sequence neither restarts nor
                        // finishes.
                        if (position >= 0) show(position)
                    }

                    override fun onShowNext() {
                        show(currentPosition + 1)
                    }

                    // Dismissing an item advances exactly like next, so dismissing the last item
                    // ends the sequence through onFinish.
                    override fun onDismiss() {
                        show(currentPosition + 1)
                    }
                }).show()
        }
    }
    // endregion
}
