package com.evtara.media.sdk.model.localnotifications

/**
 * Every notification carries an identifier, body text and an absolute fire time in Unix
 * milliseconds.
 */
sealed interface LocalNotification {
    val identifier: String
    val body: String
    val fireAtUnixMillis: Long

    data class Event(
        override val identifier: String,
        override val body: String,
        override val fireAtUnixMillis: Long,
        val eventId: String,
        val attachmentUrls: List<String>,
    ) : LocalNotification
}
