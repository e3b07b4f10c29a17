/*
 * Default tooltip listener that routes target taps and message taps to onToolTipMessageNextClick,
 * so a subclass overriding only that method handles all three; the other callbacks do nothing.
 */
package com.brivivo.angkas.biker.widgets

open class ShowcaseToolTipListener : ShowcaseToolTip.Listener{

    override fun onTargetClick(showcaseToolTip: ShowcaseToolTip) {
        this.onToolTipMessageNextClick(showcaseToolTip)
    }

    override fun onToolTipMessageClick(showcaseToolTip: ShowcaseToolTip)
    {
        this.onToolTipMessageNextClick(showcaseToolTip)
    }

    override fun onBackgroundDimClick(showcaseToolTip: ShowcaseToolTip) {}

    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {}

    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {}
}
