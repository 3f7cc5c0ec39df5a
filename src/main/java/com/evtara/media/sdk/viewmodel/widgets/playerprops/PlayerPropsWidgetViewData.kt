package com.evtara.media.sdk.viewmodel.widgets.playerprops

import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerPropsConfiguration

data class PlayerPropsWidgetViewData(
    val selectedPickerValue: String,
    val allPickerItems: List<PlayerPropsConfiguration.SportConfiguration.Category>,
    val players: List<PlayerPropViewData>,
    val maxPlayerPerPage: Int,
    val selectedPageIndex: Int,
    val bettingButtonTitle: String?,
) {
    companion object {
        /**
         * Placeholder state with a single placeholder category on the first page. When withPlayers
         * is true it holds one loading row per page slot, for example 4 loading rows when
         * maxPlayerPerPage is 4. Otherwise the player list is empty.
         */
        fun invalidViewData(maxPlayerPerPage: Int, withPlayers: Boolean): PlayerPropsWidgetViewData =
            PlayerPropsWidgetViewData(
                selectedPickerValue = "placeholder",
                allPickerItems = listOf(
                    PlayerPropsConfiguration.SportConfiguration.Category(
                        "placeholder",
                        "placeholder"
                    )
                ),
                players = if (withPlayers) List(maxPlayerPerPage) { PlayerPropViewData.LOADING_VIEW_DATA } else emptyList(),
                maxPlayerPerPage = maxPlayerPerPage,
                selectedPageIndex = 0,
                bettingButtonTitle = null
            )
    }
}
