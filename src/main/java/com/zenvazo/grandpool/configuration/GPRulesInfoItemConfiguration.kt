package com.zenvazo.grandpool.configuration

/**
 * Ids must match the serialized "type" exactly, including case; the first matching entry wins.
 */
enum class GPRulesInfoItemConfiguration(val id: String) {
    WEBVIEW("webview"),
    REVIEW("review"),
    CONTACT("contact"),
    UNKNOWN("unknown")
}
