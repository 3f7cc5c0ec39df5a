package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import kotlinx.coroutines.flow.Flow

/**
 * Items, pickers and columns are separate lists; each Team's openingLineMap and betMap keys are
 * expected to line up with the column names for rendering.
 */
data class BettingFuturesViewData(
    val pickers: List<Pair<String, String>>,
    val columns: List<String>,
    val items: List<ItemViewData>,
    val seeMoreOdds: AdvancedBettingWidgetViewData.CallToAction
) {
    /**
     * Sealed, so a when over ItemViewData must handle both Team and Player with no else branch.
     */
    sealed interface ItemViewData {
        /**
         * Logo URLs arrive as a Flow, so a row can render before its logo resolves; isLoading
         * marks rows still waiting on bet data.
         */
        data class Team(val id: String, val sportIdentifier: SportIdentifier?, val teamLogoUrl: Flow<String>, val teamName: String, val openingLineMap: Map<String, String>, val betMap: Map<String, BetItem>, val isLoading: Boolean, val conferenceName: String? = null, val divisionName: String? = null) : ItemViewData
        data class Player(val id: String, val playerSportIdentifier: SportIdentifier?, val teamSportIdentifier: SportIdentifier?, val playerLogoUrl: String?, val teamLogoUrl: Flow<String>, val playerName: String, val openingLine: String?, val betItem: BetItem, val isLoading: Boolean) : ItemViewData
    }
}
