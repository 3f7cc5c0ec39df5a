package com.evtara.media.sdk.viewmodel.widgets.playerprops

import com.evtara.media.sdk.model.configuration.sports.PlayerIdentifier
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem

data class PlayerPropViewData(
    val id: String,
    val name: String,
    val teamLogoUrl: String,
    val playerImageUrl: String,
    val betList: List<BetItem>,
    val isLoading: Boolean,
    val navigationPlayerIdentifier: PlayerIdentifier? = null,
) {
    companion object {
        /**
         * Shared placeholder row shown while loading, with three default bets so the layout keeps
         * its shape. Image URLs are empty and there is no navigation target.
         */
        val LOADING_VIEW_DATA = PlayerPropViewData(
            id = "id",
            name = "Placeholder name",
            teamLogoUrl = "",
            playerImageUrl = "",
            betList = List(size = 3) { BetItem.DEFAULT_VALUE },
            isLoading = true,
            navigationPlayerIdentifier = null,
        )
    }
}
