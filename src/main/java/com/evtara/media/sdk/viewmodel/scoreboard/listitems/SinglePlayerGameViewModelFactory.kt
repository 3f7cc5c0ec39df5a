package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.highlights.list.HiddenHorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

interface SinglePlayerGameViewModelFactory {
    /**
     * Parameters with defaults sit between required ones, so callers that skip them must pass the
     * later arguments by name.
     */
    fun createViewModel(
        leagueSportType: Sport,
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedPlayerEventStatus,
        action: ViewModelAction? = null,
        displayProjectedCutDivider: Boolean,
        horizontalHighlightList: HorizontalHighlightListViewModel = HiddenHorizontalHighlightListViewModel(),
        shouldHideMetadata: Boolean = false,
        identifier: String,
        titlePrefix: String? = null
    ): SinglePlayerGameViewModel
}
