package com.brivivo.angkas.common.logger

/**
 * Keeps the latest log messages in memory for the in-app log window.
 */
object LoggerUtil {

    private const val MAX_LOGS = 200

    private val messages = ArrayDeque<String>()

    var phoneNumber: String? = null
        private set

    /**
     * Oldest first.
     */
    val logs: List<String>
        get() = synchronized(messages) { messages.toList() }

    fun emitLog(message: String) {
        synchronized(messages) {
            messages.addLast(message)
            if (messages.size > MAX_LOGS) messages.removeFirst()
        }
    }

    fun savePhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }
}
