package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The picks of a draft season: round, pick number, the team that picked (and the team the pick
 * came from), the drafted player and their stats.
 */
@Serializable
data class DraftPickResponse(
    val draftPicks: List<DraftPick> = emptyList(),
) {
    /**
     * competitor and draftPlayer have no default, so a pick whose payload lacks either fails to
     * decode.
     */
    @Serializable
    data class DraftPick(
        val round: Int? = null,
        val pickNumber: Int? = null,
        val competitor: Team,
        val previousCompetitor: Team? = null,
        val draftPlayer: DraftPlayer,
        val draftStats: List<DraftStat>? = null,
        private val url: String? = null,
        private val urlFr: String? = null,
    ) {
        /**
         * The French link falls back to the English one; with neither, both are empty.
         */
        @Transient
        val localizedUrl = LocalizeText(url.orEmpty(), urlFr ?: url.orEmpty())
    }

    /**
     * An absent seoIdentifier decodes to an empty string.
     */
    @Serializable
    data class Team(val seoIdentifier: String = "")

    @Serializable
    data class DraftPlayer(
        val firstName: String? = null,
        val lastName: String? = null,
        val position: String? = null,
        private val previousTeam: String? = null,
        private val previousTeamFr: String? = null,
        private val previousLeague: String? = null,
        private val previousLeagueFr: String? = null,
    ) {
        /**
         * French previous team and league fall back to the English ones; with neither, both are
         * empty.
         */
        @Transient
        val localizedPreviousTeam = LocalizeText(previousTeam.orEmpty(), previousTeamFr ?: previousTeam.orEmpty())
        @Transient
        val localizedPreviousLeague = LocalizeText(previousLeague.orEmpty(), previousLeagueFr ?: previousLeague.orEmpty())
    }

    /**
     * statName is required; value may be absent.
     */
    @Serializable
    data class DraftStat(val statName: String, val value: String? = null)
}
