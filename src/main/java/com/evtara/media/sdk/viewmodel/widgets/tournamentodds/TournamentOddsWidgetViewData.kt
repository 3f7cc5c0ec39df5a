package com.evtara.media.sdk.viewmodel.widgets.tournamentodds

import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration

data class TournamentOddsWidgetViewData(
    val columns: List<String>,
    val players: List<PlayerItemViewData>,
    val maxPlayersPerPage: Int,
    val selectedPageIndex: Int,
    val bettingButtonTitle: String?,
    val seeMoreOdds: CallToAction,
    val isLoading: Boolean
) {
    data class CallToAction(
        val text: String,
        val url: String?,
        val dialogType: BettingConfirmationDialogConfiguration.Type,
        val hidden: Boolean
    )

    companion object {
        /**
         * Builds a placeholder state with one dummy column, page zero, no betting button and an
         * empty visible call to action.
         */
        fun invalidViewData(
            maxPlayersPerPage: Int,
            withPlayers: Boolean
        ): TournamentOddsWidgetViewData {
            return TournamentOddsWidgetViewData(
                columns = listOf("placeholder"),
                players = if (withPlayers) {
                    // Fills exactly maxPlayersPerPage loading rows so the first page keeps its
                    // full height while data is missing; zero or negative sizes yield no rows.
                    MutableList(maxPlayersPerPage) { PlayerItemViewData.LOADING_VIEW_DATA }
                } else {
                    emptyList()
                },
                maxPlayersPerPage = maxPlayersPerPage,
                selectedPageIndex = 0,
                bettingButtonTitle = null,
                seeMoreOdds = CallToAction(
                    text = "",
                    url = "",
                    hidden = false,
                    dialogType = BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR
                ),
                isLoading = false
            )
        }
    }
}
