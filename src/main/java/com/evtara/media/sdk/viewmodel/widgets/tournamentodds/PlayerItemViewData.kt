package com.evtara.media.sdk.viewmodel.widgets.tournamentodds

import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse.PlayerOdds.BetType
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem

/**
 * Display data for one player row. The bet map is keyed by bet type.
 */
data class PlayerItemViewData(
    val id: String,
    val name: String,
    val countryLogoUrl: String,
    val playerImageUrl: String,
    val betMap: Map<BetType, BetItem>,
    val isLoading: Boolean
) {
    companion object {
        /**
         * Built once and shared. It fills every BetType with the default bet item so loading rows
         * lay out like real ones.
         */
        val LOADING_VIEW_DATA: PlayerItemViewData = run {
            PlayerItemViewData(
                id = "id",
                name = "Placeholder name",
                countryLogoUrl = "",
                playerImageUrl = "",
                betMap = BetType.entries.associateWith { BetItem.DEFAULT_VALUE },
                isLoading = true
            )
        }
    }
}
