package com.evtara.media.sdk.model.nextgensports

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Player
import korlibs.time.DateTimeTz

/**
 * Either sport block may be null; the player is the only field that is always present.
 */
data class PlayerEventStats(
    val player: Player,
    val golfStats: GolfStats? = null,
    val racingStats: RacingStats? = null
) {
    /**
     * Display texts default to empty English and French strings rather than null, so callers can
     * read them without null checks.
     */
    data class GolfStats(
        val place: String? = null,
        val localizePlaceDisplay: LocalizeText = LocalizeText("", ""),
        val rounds: List<Round> = emptyList(),
        val thru: String? = null,
        val localizeScoreCurrentDisplay: LocalizeText = LocalizeText("", ""),
        val localizeScoreTotalDisplay: LocalizeText = LocalizeText("", "")
    ) {
        /**
         * A null round or tee time means the value was not supplied.
         */
        data class Round(
            val round: String?,
            val teeOffTimeGMT: DateTimeTz?
        )
    }

    data class RacingStats(
        val place: String? = null,
        val points: String? = null,
        val grandPrixPoints: String? = null,
        val finalTime: String? = null,
        val timeDifference: String? = null,
        val make: String? = null,
        val number: String? = null,
        val qualifyingTimeOne: String? = null,
        val qualifyingTimeTwo: String? = null,
        val qualifyingTimeThree: String? = null,
        val startPosition: String? = null,
        val localizedPlaceDisplay: LocalizeText = LocalizeText("", "")
    )
}
