package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One team's futures (e.g. to win the championship, the conference): for each, the opening and
 * the current line, and the bet to place it.
 */
@Serializable
data class BettingTeamsFuturesResponse(
    val competitor: Competitor,
    val odds: List<TeamOdds> = emptyList(),
) {
    /**
     * The competitor is required; a team entry without one fails to decode the whole response.
     */
    @Serializable
    data class Competitor(
        val competitorId: Int? = null,
        val name: String? = null,
        private val seoIdentifier: String = "",
        private val conferenceName: String? = null,
        private val conferenceNameFr: String? = null,
        private val divisionName: String? = null,
        private val divisionNameFr: String? = null,
    ) {
        /**
         * A seo identifier is the same in both languages.
         */
        @Transient
        val localizeSeoIdentifier = LocalizeText(seoIdentifier, seoIdentifier)
        /**
         * The French conference name falls back to the English one, and both fall back to empty
         * text when the feed gives none.
         */
        @Transient
        val localizeConferenceName = LocalizeText(conferenceName.orEmpty(), conferenceNameFr ?: conferenceName.orEmpty())
        @Transient
        val localizeDivisionName = LocalizeText(divisionName.orEmpty(), divisionNameFr ?: divisionName.orEmpty())
    }

    /**
     * marketId and betId are required, so a future that cannot be placed fails decoding.
     */
    @Serializable
    data class TeamOdds(
        val marketId: String,
        val betId: Int,
        private val label: String = "",
        private val labelFr: String? = null,
        private val openingLine: String = "",
        private val currentLine: String = "",
    ) {
        @Transient
        val localizeLabel = LocalizeText(label, labelFr ?: label)
        @Transient
        val localizeOpeningLine = LocalizeText(openingLine, openingLine)
        @Transient
        val localizeCurrentLine = LocalizeText(currentLine, currentLine)
    }
}
