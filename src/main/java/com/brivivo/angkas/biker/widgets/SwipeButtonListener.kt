/*
 * An open no-op Listener that callers can subclass and override.
 */
package com.brivivo.angkas.biker.widgets

open class SwipeButtonListener: SwipeButton.Listener {
    override fun onSwipePassed() { }
}
