package com.evtara.media.sdk.usecase.widgets

import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Holds the texts for one scoring-summary row; every text field defaults to an empty string, so a
 * missing value renders as blank rather than null.
 */
data class ScoringSummaryColumnsData(
    val firstColumnText: String = "",
    val playTitle: String = "",
    val playDescription: String = "",
    val conversionPlayTitle: String = "",
    val conversionPlayDescription: String = "",
    val firstTeamScore: String = "",
    val teamSeparator: String = "",
    val secondTeamScore: String = "",
    val goalImageResource: TrikotImageResource = TrikotImageResource.none
) {
    companion object {
        /**
         * Lets callers pass nullable strings with the constructor-call syntax, mapping each null
         * to an empty string; the image has no null form and defaults to none.
         */
        operator fun invoke(
            firstColumnText: String? = null,
            playTitle: String? = null,
            playDescription: String? = null,
            conversionPlayTitle: String? = null,
            conversionPlayDescription: String? = null,
            firstTeamScore: String? = null,
            teamSeparator: String? = null,
            secondTeamScore: String? = null,
            goalImageResource: TrikotImageResource = TrikotImageResource.none
        ) = ScoringSummaryColumnsData(
            firstColumnText = firstColumnText ?: "",
            playTitle = playTitle ?: "",
            playDescription = playDescription ?: "",
            conversionPlayTitle = conversionPlayTitle ?: "",
            conversionPlayDescription = conversionPlayDescription ?: "",
            firstTeamScore = firstTeamScore ?: "",
            teamSeparator = teamSeparator ?: "",
            secondTeamScore = secondTeamScore ?: "",
            goalImageResource = goalImageResource
        )
    }
}
