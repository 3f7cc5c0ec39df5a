package com.evtara.media.sdk.model.nextgensports

import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * Indicate the result of the game event
 */
enum class GameEventStatusOutcome(
    override val customKey: String,
) : EnumWithCustomKey<String> {

    /**
     * UNKNOWN is not matched in valueFrom, so an empty key also falls through to the else branch
     * and still yields UNKNOWN.
     */
    UNKNOWN(""),
    WIN("win"),
    OVERTIME_WIN("overtime win"),
    SHOOTOUT_WIN("shootout win"),
    LOSS("loss"),
    OVERTIME_LOSS("overtime loss"),
    SHOOTOUT_LOSS("shootout loss"),
    TIE("tie");

    companion object {

        /**
         * Case-insensitive; null, unknown keys and every loss or tie give false.
         */
        fun hasWon(key: String?): Boolean = when (key?.lowercase()) {
            WIN.customKey,
            OVERTIME_WIN.customKey,
            SHOOTOUT_WIN.customKey,
            -> true

            else -> false
        }

        /**
         * Case-insensitive; null or an unmatched key maps to UNKNOWN, never throws.
         */
        fun valueFrom(key: String?): GameEventStatusOutcome = when (key?.lowercase()) {
            WIN.customKey -> WIN
            OVERTIME_WIN.customKey -> OVERTIME_WIN
            SHOOTOUT_WIN.customKey -> SHOOTOUT_WIN
            LOSS.customKey -> LOSS
            OVERTIME_LOSS.customKey -> OVERTIME_LOSS
            SHOOTOUT_LOSS.customKey -> SHOOTOUT_LOSS
            TIE.customKey -> TIE
            else -> UNKNOWN
        }
    }
}
