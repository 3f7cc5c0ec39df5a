package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The timeline of a game: its clock and the marked moments (goals, cards, substitutions) of both
 * teams, as the sports data feed gives them.
 */
@Serializable
data class EventTimelineResponse(
    val homeCompetitorId: Int? = null,
    val awayCompetitorId: Int? = null,
    val homeSeoId: String? = null,
    val awaySeoId: String? = null,
    val eventClock: EventClock? = null,
    val eventMarkings: List<EventMarking> = emptyList(),
) {
    /** minutes is the game minute when the feed gives it; otherwise it is derived from period. */
    @Serializable
    data class EventClock(
        val period: Int = 0,
        val minutes: Int? = null,
    )

    /**
     * Every field has a default, so a marking decodes even when the feed leaves any of them out.
     */
    @Serializable
    data class EventMarking(
        val competitorId: Int? = null,
        val competitorPrimaryColor: String? = null,
        val period: Int? = null,
        val minute: Int? = null,
        val elapsedSeconds: Int? = null,
        val formattedTime: String? = null,
        @SerialName("type") private val rawType: String? = null,
        private val description: String? = null,
        private val descriptionFr: String? = null,
        val playerOne: Player? = null,
        val playerTwo: Player? = null,
        private val highlightsTsn: List<EventVideoInfo.Value> = emptyList(),
        private val highlightsRds: List<EventVideoInfo.Value> = emptyList(),
    ) {
        // Matched ignoring case and separators, so "Yellow Card" and "YELLOW_CARD" are the same.
        @Transient
        val type: EventType = EventType.entries.firstOrNull {
            // Underscores are dropped from both sides and spaces from the feed value, then case is
            // ignored. For example, "red card" becomes "redcard", which equals "REDCARD". Hyphens
            // and other marks are kept and do not match. A null or unmatched type gives UNKNOWN.
            it.name.replace("_", "").equals(rawType.orEmpty().replace(" ", "").replace("_", ""), ignoreCase = true)
        } ?: EventType.UNKNOWN

        /**
         * The French description falls back to the English one; with neither, both are empty.
         */
        @Transient
        val localizedDescription = LocalizeText(description.orEmpty(), descriptionFr ?: description.orEmpty())

        // Only TSN and RDS have highlights.
        fun highlights(brand: Brand): List<EventVideoInfo.Value> = when (brand) {
            Brands.TSN -> highlightsTsn
            Brands.RDS -> highlightsRds
            else -> emptyList()
        }

        /**
         * UNKNOWN is the fallback of type. A new feed type needs an entry whose name, with
         * underscores removed, equals the feed value.
         */
        enum class EventType {
            GOAL,
            YELLOW_CARD,
            RED_CARD,
            SUBSTITUTION,
            UNKNOWN
        }

        /**
         * This Player belongs to the timeline and is not the datacrunch Player. Missing names
         * decode as empty strings.
         */
        @Serializable
        data class Player(
            val firstName: String = "",
            val lastName: String = "",
        )
    }
}
