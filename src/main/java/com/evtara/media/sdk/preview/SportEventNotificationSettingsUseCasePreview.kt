package com.evtara.media.sdk.preview

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.model.configuration.LeagueTab
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import com.evtara.media.sdk.usecase.notifications.LeagueTabViewData
import com.evtara.media.sdk.usecase.notifications.SportEventsNotificationsUseCase
import com.evtara.media.sdk.usecase.notifications.SportItemTabViewData
import kotlinx.coroutines.flow.Flow

/**
 * Fixed sample data for previews; every method ignores its arguments and returns the same three
 * teams and three league tabs on each call.
 */
class SportEventNotificationSettingsUseCasePreview : SportEventsNotificationsUseCase {
    /**
     * The selected league id and theme provider are unused, so every league tab shows the same
     * three teams, two switched on and Blue Jays switched off.
     */
    override fun getLeagueItemList(
        selectedLeagueDatacrunchId: String,
        themeProvider: ThemeProvider,
    ) = listOf(
        SportItemTabViewData(
            "1",
            "Montreal Canadiens",
            true.toFlow(),
            TeamIdentifier("", null, null)
        ),
        SportItemTabViewData(
            "2",
            "Juventus",
            true.toFlow(),
            TeamIdentifier("", null, null)
        ),
        SportItemTabViewData(
            "3",
            "Blue Jays",
            false.toFlow(),
            TeamIdentifier("", null, null)
        ),
    ).toFlow()

    /**
     * Only the "My Notifications" tab is selected; the flow is one list and does not react to
     * changes in the selected league id.
     */
    override fun getLeagues(
        selectedLeagueDatacrunchId: Flow<String>,
        themeProvider: ThemeProvider,
    ): Flow<List<LeagueTabViewData>> {
        return listOf(
            LeagueTabViewData(
                LeagueTab(
                    datacrunchId = "MY_NOTIFICATIONS_TAB_ID",
                    title = "My Notifications"
                ),
                selected = true.toFlow()
            ),
            LeagueTabViewData(
                LeagueTab(
                    datacrunchId = "2",
                    title = "NHL"
                ),
                selected = false.toFlow()
            ),
            LeagueTabViewData(
                LeagueTab(
                    datacrunchId = "3",
                    title = "UCL"
                ),
                selected = false.toFlow()
            )
        ).toFlow()
    }

    /**
     * The current notification list is ignored, so toggling a team in the preview never changes
     * what this returns.
     */
    override fun getMyNotificationsItemList(
        currentNotificationList: List<SportItemTabViewData>,
        themeProvider: ThemeProvider
    ) = listOf(
        SportItemTabViewData(
            "1",
            "Montreal Canadiens",
            true.toFlow(),
            TeamIdentifier("", null, null)
        ),
        SportItemTabViewData(
            "2",
            "Juventus",
            true.toFlow(),
            TeamIdentifier("", null, null)
        ),
        SportItemTabViewData(
            "3",
            "Blue Jays",
            false.toFlow(),
            TeamIdentifier("", null, null)
        ),
    ).toFlow()
}
