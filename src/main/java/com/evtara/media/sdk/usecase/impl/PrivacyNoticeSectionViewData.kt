package com.evtara.media.sdk.usecase.impl

/**
 * Both fields are never null; missing translations arrive as empty strings.
 */
data class PrivacyNoticeSectionViewData(
    val title: String,
    val content: String
)
