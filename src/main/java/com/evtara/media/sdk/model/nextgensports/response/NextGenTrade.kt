package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.BrandValue
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.nextgensports.DateTimeTzDeserializer
import korlibs.time.DateTimeTz
import kotlinx.serialization.Serializable

/**
 * A trade between two teams: what each team acquired (players, draft picks, considerations) and
 * per-brand notes.
 */
@Serializable
data class NextGenTrade(
    val id: String,
    val tradeId: Int,
    @Serializable(with = DateTimeTzDeserializer::class)
    val tradeDate: DateTimeTz,
    val competitorOne: Team,
    val competitorTwo: Team,
    val tradeAcquisitions: TradeAcquisitions = TradeAcquisitions(),
    val informations: LocalizeText = LocalizeText("", ""),
    val url: LocalizeText = LocalizeText("", ""),
    val isMajorTrade: BrandValue<Boolean?> = BrandValue(false, false),
    val isCanadianTrade: Boolean = false,
) {
    /**
     * The team is given by its seo identifier only. competitorOne and competitorTwo pair with the
     * same-named lists in TradeAcquisitions, so swapping the two teams means swapping their
     * acquisitions too.
     */
    @Serializable
    data class Team(val seoIdentifier: String = "")

    /** What the first and the second team acquired. */
    @Serializable
    data class TradeAcquisitions(
        val competitorOne: List<Acquisition> = emptyList(),
        val competitorTwo: List<Acquisition> = emptyList(),
    )

    /** A player, a draft pick (year and round) or a consideration (named in playerName). */
    @Serializable
    data class Acquisition(
        val playerId: Int? = null,
        val playerName: String? = null,
        val position: LocalizeText = LocalizeText("", ""),
        val draftPickRound: Int? = null,
        val draftPickYear: Int? = null,
        val isFutureConsideration: Boolean? = null,
        val isConditional: Boolean? = null,
    )
}
