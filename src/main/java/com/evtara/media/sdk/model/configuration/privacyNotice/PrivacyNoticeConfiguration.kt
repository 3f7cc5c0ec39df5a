package com.evtara.media.sdk.model.configuration.privacyNotice

import kotlinx.serialization.Serializable

/**
 * Defaults to an empty list, so payloads without "sections" still decode.
 */
@Serializable
data class PrivacyNoticeConfiguration (
    val sections: List<PrivacyNoticeSection> = emptyList()
)
