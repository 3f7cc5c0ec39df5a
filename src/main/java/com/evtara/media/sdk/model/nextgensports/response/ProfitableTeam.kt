package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A team of the most-profitable-teams ranking: its betting record, win percentage and unit
 * profitability (overall, and betting the over or the under).
 */
@Serializable
data class ProfitableTeam(
    val rank: Int,
    val competitor: Competitor,
    val bettingRecord: String = "",
    val winPercent: String = "",
    val unitProfitability: String? = null,
    val overUnitProfitability: String? = null,
    val underUnitProfitability: String? = null,
    val isPlaying: Boolean = false,
) {
    /**
     * The ranked team's identity; the short name text is exposed only through its localized form
     * below.
     */
    @Serializable
    data class Competitor(
        val competitorId: Int? = null,
        private val seoIdentifier: String = "",
        private val shortName: String = "",
        private val shortNameFr: String? = null,
    ) {
        /**
         * The same value for both languages.
         */
        @Transient
        val localizedSeoIdentifier = LocalizeText(seoIdentifier, seoIdentifier)
        /**
         * The French short name falls back to the English one.
         */
        @Transient
        val localizedShortName = LocalizeText(shortName, shortNameFr ?: shortName)
    }
}
