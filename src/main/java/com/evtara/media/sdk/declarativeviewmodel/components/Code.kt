package com.evtara.media.sdk.declarativeviewmodel.components

/**
 * A null value is allowed; format tells the view how to render it.
 */
data class Code(
    val value: String?,
    val format: CodeFormat
)
