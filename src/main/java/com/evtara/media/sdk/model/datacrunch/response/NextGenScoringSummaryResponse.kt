package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The scoring summary of a game from the next-gen feed: plays grouped by period, with the top and
 * bottom teams named by their short names.
 */
@Serializable
data class NextGenScoringSummaryResponse(
    private val topShortName: String = "",
    private val topShortNameFr: String? = null,
    private val bottomShortName: String = "",
    private val bottomShortNameFr: String? = null,
    override val groupedPlays: Map<String, Period> = emptyMap(),
) : SealedScoringSummaryResponse {
    @Transient
    val localizedTopShortName = LocalizeText(topShortName, topShortNameFr ?: topShortName)
    @Transient
    val localizedBottomShortName = LocalizeText(bottomShortName, bottomShortNameFr ?: bottomShortName)

    /**
     * A period's scores may be absent, while a play's scores default to 0.
     */
    @Serializable
    data class Period(
        private val periodTitle: String? = null,
        private val periodTitleFr: String? = null,
        private val periodDetails: String? = null,
        private val periodDetailsFr: String? = null,
        override val plays: List<Play> = emptyList(),
        val topScore: Int? = null,
        val bottomScore: Int? = null,
    ) : SealedScoringSummaryPeriod {
        // The title and the details are empty in both languages when the feed gives neither.
        @Transient
        override val localizedPeriodTitle = LocalizeText(periodTitle.orEmpty(), periodTitleFr ?: periodTitle.orEmpty())
        @Transient
        override val localizedPeriodDetails = LocalizeText(periodDetails.orEmpty(), periodDetailsFr ?: periodDetails.orEmpty())
    }

    /** An empty play id means the play has none. */
    @Serializable
    data class Play(
        @kotlinx.serialization.SerialName("playId") val optionalPlayId: String = "",
        val competitorSeoId: String? = null,
        val time: String? = null,
        val topScore: Int = 0,
        val bottomScore: Int = 0,
        @kotlinx.serialization.SerialName("type") private val rawType: String? = null,
        override val goal: Boolean? = null,
        private val formattedTime: String? = null,
        private val formattedTimeFr: String? = null,
        private val playTitle: String? = null,
        private val playTitleFr: String? = null,
        private val playDetails: String? = null,
        private val playDetailsFr: String? = null,
        val conversionData: Play? = null,
    ) : SealedScoringSummaryPlay {
        /**
         * Matched against each PlayType's label, not its name, ignoring case. A null or unmatched
         * type gives UNKNOWN.
         */
        @Transient
        val type: GamePlay.PlayType = GamePlay.PlayType.entries.firstOrNull { rawType.orEmpty().equals(it.label, true) } ?: GamePlay.PlayType.UNKNOWN
        /**
         * Derived from type, so a play counts as a shootout only when its feed type equals the
         * SHOOTOUT label.
         */
        @Transient
        override val isShootout = type == GamePlay.PlayType.SHOOTOUT
        /**
         * The French time, title and details each fall back to the English text, and to empty text
         * when neither is given.
         */
        @Transient
        val localizedFormattedTime = LocalizeText(formattedTime.orEmpty(), formattedTimeFr ?: formattedTime.orEmpty())
        @Transient
        val localizedPlayTitle = LocalizeText(playTitle.orEmpty(), playTitleFr ?: playTitle.orEmpty())
        @Transient
        val localizedPlayDetails = LocalizeText(playDetails.orEmpty(), playDetailsFr ?: playDetails.orEmpty())
    }
}
