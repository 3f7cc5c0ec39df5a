package com.evtara.media.sdk.model.configuration.privacyNotice

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable

/**
 * Both fields are optional and null when absent; callers must handle either missing.
 */
@Serializable
data class PrivacyNoticeSection(
    val title: LocalizeText? = null,
    val content: LocalizeText? = null
)
