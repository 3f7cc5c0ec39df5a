package com.evtara.media.sdk.viewmodel.widgets.tournamentodds

import com.evtara.media.sdk.viewmodel.widgets.VMDWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.tournamentodds.content.TournamentOddsWidgetContentViewModel

interface TournamentOddsWidgetViewModel : VMDWidgetViewModel {
    /**
     * Content view model that renders the tournament odds widget.
     */
    override val content: TournamentOddsWidgetContentViewModel
}
