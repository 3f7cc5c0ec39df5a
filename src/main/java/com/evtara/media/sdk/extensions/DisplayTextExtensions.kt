package com.evtara.media.sdk.extensions

/** A label from a data feed as shown on screen: markup removed, outer spaces trimmed. */
fun String.toDisplayText(): String = stripHtml().trim()
