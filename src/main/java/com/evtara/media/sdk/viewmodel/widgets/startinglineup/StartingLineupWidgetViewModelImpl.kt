package com.evtara.media.sdk.viewmodel.widgets.startinglineup

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StartingLineupWidget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.StartingLineupWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetPlayerDetailsViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel

internal class StartingLineupWidgetViewModelImpl(
    private val params: WidgetParams<StartingLineupResponse, StartingLineupWidget>,
    startingLineupWidgetUseCase: StartingLineupWidgetUseCase,
    sportType: Sport,
    startingLineupViewModelFactory: StartingLineupViewModelFactory,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    leagueDatacrunchId: String
) : WidgetViewModelImpl<StartingLineupResponse, StartingLineupWidget>(params),
    StartingLineupWidgetViewModel {

    /**
     * Read once at construction, so the lineups below reflect the data at that moment and never
     * update afterwards.
     */
    private val response = dataState.value()

    // When the league lists the home team second, the away lineup is shown on top
    private val topLineup = if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) response?.away else response?.home
    /**
     * Must mirror the top choice, so that each team appears exactly once; a null response gives
     * null for both.
     */
    private val bottomLineup = if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) response?.home else response?.away

    /**
     * Both sides use the same hidden flag, so the two lineups are always shown or hidden together.
     */
    override val topPlayerDetails: WidgetPlayerDetailsViewModel = startingLineupViewModelFactory.createPlayerDetailsViewModel(
        startingLineupWidgetUseCase.createPlayerDetailsData(topLineup, sportType, params.logoType),
        isInvalid = false,
        hidden = shouldHideContent
    )
    override val bottomPlayerDetails: WidgetPlayerDetailsViewModel = startingLineupViewModelFactory.createPlayerDetailsViewModel(
        startingLineupWidgetUseCase.createPlayerDetailsData(bottomLineup, sportType, params.logoType),
        isInvalid = false,
        hidden = shouldHideContent
    )

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is StartingLineupWidgetViewModelImpl -> false
            // The logo type affects the rendered details even when the data is equal, so it has to
            // match as well.
            params.logoType != other.params.logoType -> false
            else -> haveTheSameData(dataState, other.dataState)
        }
    }

    override val type: WidgetViewModelType = WidgetViewModelType.STARTING_LINEUP
}
