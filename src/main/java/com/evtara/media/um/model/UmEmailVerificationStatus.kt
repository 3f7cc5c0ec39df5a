package com.evtara.media.um.model

enum class UmEmailVerificationStatus(internal val textValue: String) {
    UNVERIFIED("UNVERIFIED"),
    EMAIL_SENT("EMAIL_SENT"),
    VERIFIED("VERIFIED");

    companion object Companion {
        fun valueFor(rawValue: String): UmEmailVerificationStatus {
            // Unknown or differently cased raw values fall back to UNVERIFIED rather than failing.
            return entries.firstOrNull { it.textValue == rawValue } ?: UNVERIFIED
        }
    }
}
