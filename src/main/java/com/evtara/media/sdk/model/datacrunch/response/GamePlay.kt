package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.model.Labeled
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.datacrunch.Player
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Every field is optional so partial play records still decode; derived values below are
 * recomputed after decoding.
 */
@Serializable
data class GamePlay(
    @SerialName("playId")
    val optionalPlayId: Int? = null,
    val playType: String? = null,
    val playTypeFr: String? = null,
    val time: String? = null,
    val clock: String? = null,
    val homeScore: Int? = null,
    val awayScore: Int? = null,
    val playTitle: String? = null,
    val playTitleFr: String? = null,
    val playDetails: String? = null,
    val playDetailsFr: String? = null,
    val formattedTime: String? = null,
    val formattedTimeFr: String? = null,
    val conversionData: GamePlay? = null,
    val round: Int? = null,
    override val goal: Boolean? = null,
    val isOwnGoal: Boolean? = null,
    val homeAway: String? = null,
    val highlightsTsn: List<EventVideoInfo.Value> = emptyList(),
    val highlightsRds: List<EventVideoInfo.Value> = emptyList(),
    val competitorId: Int? = null,
    val player: Player? = null,
    val period: Int? = null
) : SealedScoringSummaryPlay {
    /** The play's id as callers read it; the feed's "playId" may be absent. */
    val playId: Int? get() = optionalPlayId

    /**
     * Missing English or French titles become empty strings, so LocalizeText never receives null.
     */
    @Transient
    val titleText = LocalizeText(playTitle ?: "", playTitleFr ?: "")
    @Transient
    val detailsText = LocalizeText(playDetails ?: "", playDetailsFr ?: "")
    /** The play's title and details as the scoring summary columns read them. */
    val localizedPlayTitle: LocalizeText get() = titleText
    val localizedPlayDetails: LocalizeText get() = detailsText
    @Transient
    val type = PlayType.values().firstOrNull { playType.orEmpty().equals(it.label, true) } ?: PlayType.UNKNOWN
    @Transient
    override val isShootout = type == PlayType.SHOOTOUT

    // Serialized, but not part of equals/hashCode/toString/copy
    val localizedPlayType: LocalizeText = LocalizeText(playType.orEmpty(), playTypeFr.orEmpty())

    @Transient
    val formattedTimeText = LocalizeText(formattedTime ?: "", formattedTimeFr ?: "")
    /** The play's time as the win probability plays read it. */
    val localizedFormattedTime: LocalizeText get() = formattedTimeText
    @Transient
    val isHome = homeAway?.lowercase(Locale.ROOT)?.run { this == "home" }

    /**
     * Throws NullPointerException when the play has no playId; use optionalPlayId where a missing
     * id is possible.
     */
    fun requirePlayId(): Int = optionalPlayId!!

    /**
     * Only TSN and RDS have highlight lists; any other brand gets an empty list rather than an
     * error.
     */
    fun highlights(brand: Brand) = when (brand) {
        Brands.TSN -> highlightsTsn
        Brands.RDS -> highlightsRds
        else -> emptyList()
    }

    val hasNoCompetitorId get() = competitorId == null

    enum class PlayType(override val label: String) : Labeled<String> {
        BLOCKED_SHOT("Blocked Shot"),
        FACEOFF("Faceoff"),
        GIVEAWAY("Giveaway"),
        GOAL("Goal"),
        HIT("Hit"),
        MISSED_SHOT("Missed Shot"),
        PENALTY("Penalty"),
        PERIOD_START("Period Start"),
        PERIOD_END("Period End"),
        SHOOTOUT("Shootout"),
        SHOT_ON_GOAL("Shot On Goal"),
        STOPPAGE("Stoppage"),
        TAKEAWAY("Takeaway"),
        UNKNOWN("Unknown")
    }
}
