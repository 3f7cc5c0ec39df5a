package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.model.configuration.navigation.page.TradeTrackerPage
import kotlinx.serialization.Serializable

/**
 * Serializable so it can be carried through navigation; the league id may be null.
 */
@Serializable
data class TradeTrackerNavigationData(
    val page: TradeTrackerPage,
    val leagueDatacrunchId: String?
)
