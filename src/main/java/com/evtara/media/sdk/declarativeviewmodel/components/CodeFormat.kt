package com.evtara.media.sdk.declarativeviewmodel.components

/**
 * Rendering hint for Code content: plain text or JSON.
 */
enum class CodeFormat {
    TEXT,
    JSON
}
