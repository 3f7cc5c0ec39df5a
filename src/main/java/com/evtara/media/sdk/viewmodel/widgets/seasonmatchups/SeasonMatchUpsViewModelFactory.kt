package com.evtara.media.sdk.viewmodel.widgets.seasonmatchups

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Builds match-up row view models so the widget does not need the use cases and formatters itself.
 */
interface SeasonMatchUpsViewModelFactory {
    fun createEvent(
        event: SealedGameEventStatus.SealedTeamEventStatus,
        action: ViewModelAction,
        leagueDatacrunchId: String,
        selected: Boolean,
        logoType: LogoType,
    ): SeasonMatchUpsEventViewModel
}
