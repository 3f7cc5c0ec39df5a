package com.evtara.media.sdk.usecase.notifications

import com.evtara.media.sdk.bootstrap.ThemeProvider
import kotlinx.coroutines.flow.Flow

interface SportEventsNotificationsUseCase {
    /**
     * The selected id is a Flow, so the league list can follow selection changes over time.
     */
    fun getLeagues(selectedLeagueDatacrunchId: Flow<String>, themeProvider: ThemeProvider): Flow<List<LeagueTabViewData>>
    fun getLeagueItemList(selectedLeagueDatacrunchId: String, themeProvider: ThemeProvider): Flow<List<SportItemTabViewData>>
    /**
     * Takes the current notification items as input and returns an updated list.
     */
    fun getMyNotificationsItemList(currentNotificationList: List<SportItemTabViewData>, themeProvider: ThemeProvider): Flow<List<SportItemTabViewData>>
}
