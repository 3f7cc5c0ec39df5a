package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.nextgensports.DateTimeTzDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The last games of two teams: each team's recent games and their games against each other, with
 * the betting results of each game. Results come as "win", "loss", "push" (or "over", "under").
 */
@Serializable
data class NextGenPreviousMatchupsResponse(
    val topCompetitor: Competitor,
    val bottomCompetitor: Competitor,
    val topMatchUpList: List<Matchup> = emptyList(),
    val bottomMatchUpList: List<Matchup> = emptyList(),
    val headToHeadMatchUpList: List<Matchup> = emptyList(),
) {
    /**
     * The top or bottom team of the matchup; its seo identifier is public, unlike the opponent's.
     */
    @Serializable
    data class Competitor(
        val competitorId: Int? = null,
        val seoIdentifier: String = "",
        private val shortName: String = "",
        private val shortNameFr: String? = null,
    ) {
        /**
         * The French short name falls back to the English one.
         */
        @Transient
        val localizedShortName = LocalizeText(shortName, shortNameFr ?: shortName)
    }

    /**
     * The other team of a past game; it is also used for the team that won the spread or the
     * moneyline.
     */
    @Serializable
    data class Opponent(
        val competitorId: Int? = null,
        private val seoIdentifier: String = "",
        private val shortName: String = "",
        private val shortNameFr: String? = null,
    ) {
        /**
         * The seo identifier is the same in both languages.
         */
        @Transient
        val localizedSeoIdentifier = LocalizeText(seoIdentifier, seoIdentifier)
        @Transient
        val localizedShortName = LocalizeText(shortName, shortNameFr ?: shortName)
    }

    /**
     * Results are kept as raw text so an unknown value still decodes, and it reads as null below.
     */
    @Serializable
    data class Matchup(
        @Serializable(with = DateTimeTzDeserializer::class)
        val date: DateTimeTz? = null,
        private val seoIdentifier: String = "",
        val competitorId: Int? = null,
        val isHome: Boolean? = null,
        val topScore: String? = null,
        val bottomScore: String? = null,
        val spread: String? = null,
        val overUnder: String? = null,
        val opponent: Opponent? = null,
        val spreadResultCompetitor: Opponent? = null,
        val moneylineResultCompetitor: Opponent? = null,
        @SerialName("moneylineResult") private val rawMoneylineResult: String? = null,
        @SerialName("spreadResult") private val rawSpreadResult: String? = null,
        @SerialName("overUnderResult") private val rawOverUnderResult: String? = null,
    ) {
        /**
         * Built once at construction and not encoded back.
         */
        @Transient
        val localizedSeoIdentifier = LocalizeText(seoIdentifier, seoIdentifier)
        /**
         * Matched ignoring case, so "WIN" and "win" give the same result. A missing or unknown
         * value gives null. This is recomputed on every read.
         */
        val moneylineResult get() = MoneylineResult.entries.firstOrNull { it.customKey.equals(rawMoneylineResult, true) }
        /**
         * Same matching as the moneyline result.
         */
        val spreadResult get() = SpreadResult.entries.firstOrNull { it.customKey.equals(rawSpreadResult, true) }
        /**
         * Same matching; the over/under texts are "over", "under" or "push".
         */
        val overUnderResult get() = OverUnderResult.entries.firstOrNull { it.customKey.equals(rawOverUnderResult, true) }
    }
}
