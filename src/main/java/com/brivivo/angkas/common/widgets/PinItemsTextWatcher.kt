/*
 * Links a row of EditTexts into one PIN entry. Each box gets a text watcher that moves focus
 * forward and reports the joined PIN. Each box also gets a key listener that moves focus back when
 * delete is pressed in an empty box.
 */
package com.brivivo.angkas.common.widgets

import android.text.Editable
import android.view.KeyEvent
import android.widget.EditText

/**
 * Joins one-digit boxes into one PIN: typing a digit moves to the next box, deleting in an empty
 * box moves back.
 */
class PinItemsTextWatcher(private val editTexts: List<EditText>) {

    private var listener: Listener? = null

    init {
        editTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : EmptyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    // Any text moves focus to the next box; getOrNull leaves focus on the last
                    // box.
                    if (!s.isNullOrEmpty()) editTexts.getOrNull(index + 1)?.requestFocus()
                    val pin = getPin()
                    listener?.onPinChanged(pin)
                    // Fires on every change while the joined length equals the box count, for
                    // example four boxes holding "1234". Before setListener is called, both
                    // callbacks are dropped.
                    if (pin.length == editTexts.size) listener?.onPinComplete(pin)
                }
            })
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    editText.text.isNullOrEmpty() && index > 0
                ) {
                    // Clearing the previous box triggers that box's watcher, which reports the
                    // shorter PIN without moving focus forward.
                    editTexts[index - 1].apply {
                        text?.clear()
                        requestFocus()
                    }
                    true
                } else false
            }
        }
    }

    fun getPin(): String = editTexts.joinToString("") { it.text?.toString() ?: "" }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {

        fun onPinChanged(pin: String)

        fun onPinComplete(pin: String)
    }
}
