package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.DateWithTimeDeserializer
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipOddType
import korlibs.time.DateTimeTz
import kotlinx.serialization.Serializable

/**
 * One bet of the user's bet slip as the betting feed describes it: the market and outcome, what
 * it is on (a matchup, a team or a player), its odds and the game's state. A bet without a title
 * is no longer offered.
 */
@Serializable
data class BetSlipInfoResponse(
    val marketId: String,
    val betId: String,
    val title: String? = null,
    val betName: String? = null,
    val betType: String? = null,
    val oddType: BetSlipOddType? = null,
    val favoritePointsOrTotal: String? = null,
    val odds: String? = null,
    val decimalOdds: String? = null,
    val topCompetitor: Competitor? = null,
    val bottomCompetitor: Competitor? = null,
    val competitor: Competitor? = null,
    val playerSeoIdentifier: String? = null,
    val broadcast: String? = null,
    @Serializable(with = DateWithTimeDeserializer::class)
    val dateGMT: DateTimeTz? = null,
    val isEventLive: Boolean = false,
    val isExpired: Boolean? = null,
    val isPlayer: Boolean? = null,
)
