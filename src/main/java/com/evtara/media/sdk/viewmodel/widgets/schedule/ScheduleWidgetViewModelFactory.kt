package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener

/**
 * Both builders take the same inputs; only the kind of game view model returned differs, so one
 * schedule can mix both.
 */
interface ScheduleWidgetViewModelFactory {
    fun createMainGameViewModel(
        gameStatusEvent: SealedGameEventStatus.NextGenGameStatus,
        leagueDatacrunchId: String,
        competitorId: Int?,
        widgetsListener: WidgetsListener,
        logoType: LogoType
    ): ScheduleMainGameViewModel

    fun createOtherGameViewModel(
        gameStatusEvent: SealedGameEventStatus.NextGenGameStatus,
        leagueDatacrunchId: String,
        competitorId: Int?,
        widgetsListener: WidgetsListener,
        logoType: LogoType
    ): ScheduleOtherGameViewModel
}
