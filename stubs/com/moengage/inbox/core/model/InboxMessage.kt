// Stand-in for MoEngage's inbox message model: one message of the in-app inbox.
package com.moengage.inbox.core.model

import org.json.JSONObject

data class TextContent(val title: String, val message: String)

/** [payload] holds the campaign's extra key-value pairs, e.g. its "coupon_code". */
data class InboxMessage(
    val id: Long,
    val textContent: TextContent,
    var isClicked: Boolean = false,
    val receivedTime: String = "",
    val payload: JSONObject = JSONObject()
)

/** The messages an inbox fetch answers. */
data class InboxData(val inboxMessages: List<InboxMessage>)
