package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.dralanor.pilot.components.PilotRemoteImage
import kotlinx.coroutines.flow.StateFlow

/**
 * Groups a set of futures rows under one id; groupingKey may be null, so nothing here forces every
 * content block to belong to a group.
 */
data class FuturesItemContent(
    val id: String,
    val groupingKey: String?,
    val items: List<FuturesItem>,
) {
    sealed interface FuturesItem {
        val id: String
        /**
         * Equality and copy cover every field, including the lambda and the StateFlow references,
         * so two Team rows match only when they share those exact instances.
         */
        data class Team(
            override val id: String,
            val teamLogo: StateFlow<PilotRemoteImage?>,
            val teamName: String,
            val openingLine: String?,
            val bet: StateFlow<BetItem?>,
            val isLoading: Boolean,
            val tapAction: () -> Unit
        ) : FuturesItem

        /**
         * Unlike Team, playerLogo is a plain value while teamLogo stays a StateFlow, and player
         * and team taps are handled separately.
         */
        data class Player(
            override val id: String,
            val playerLogo: PilotRemoteImage,
            val teamLogo: StateFlow<PilotRemoteImage?>,
            val playerName: String,
            val openingLine: String?,
            val bet: StateFlow<BetItem?>,
            val isLoading: Boolean,
            val playerTapAction: () -> Unit,
            val teamTapAction: () -> Unit
        ) : FuturesItem
    }
}
