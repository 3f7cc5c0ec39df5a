package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScheduleWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.usecase.widgets.ScheduleData
import com.evtara.media.sdk.usecase.widgets.ScheduleWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

class ScheduleWidgetViewModelImpl(
    private val params: WidgetParams<NextGenScheduleResponse, ScheduleWidget>,
    scheduleWidgetUseCase: ScheduleWidgetUseCase,
    private val scheduleWidgetViewModelFactory: ScheduleWidgetViewModelFactory,
    leagueDatacrunchId: String,
    competitorId: Int?,
    // Built as a default argument so the games can be passed to hasContentToShow in the superclass constructor call.
    games: List<ScheduleGameViewModel> = createGames(
        params,
        scheduleWidgetUseCase,
        leagueDatacrunchId,
        competitorId,
        scheduleWidgetViewModelFactory
    )
) : WidgetViewModelImpl<NextGenScheduleResponse, ScheduleWidget>(
    params,
    hasContentToShow(
        games,
        params.dataState
    )
),
    ScheduleWidgetViewModel {

    /**
     * Shares the hide flag computed by the superclass from hasContentToShow, so the list hides
     * along with the widget.
     */
    override val items: ListViewModel<ScheduleGameViewModel> = MutableRawValueListViewModel(
        games,
        rawHidden = shouldHideContent
    )

    override val type = WidgetViewModelType.SCHEDULE

    /**
     * Two schedule widgets match only when the logo type and the data state match; the built game
     * list is not compared, since it comes from that data.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScheduleWidgetViewModelImpl) return false
        // A logo type change must count as different content, because every game view model is
        // built with it.
        if (params.logoType != other.params.logoType) return false
        return haveTheSameData(dataState, other.dataState)
    }

    companion object {
        /**
         * Treats the widget as having content while there is no data yet, so it is not hidden
         * before the schedule arrives; once data exists, an empty game list hides it.
         */
        private fun hasContentToShow(
            games: List<ScheduleGameViewModel>,
            dataState: DataState<NextGenScheduleResponse, Throwable>
        ): Boolean {
            return noDataAvailable(dataState) || games.isNotEmpty()
        }

        /**
         * The when covers both game kinds, so a new kind of game must be added here too.
         */
        private fun createGameViewModel(
            leagueDatacrunchId: String,
            competitorId: Int?,
            game: ScheduleData.Game,
            scheduleWidgetViewModelFactory: ScheduleWidgetViewModelFactory,
            widgetsListener: WidgetsListener,
            logoType: LogoType
        ): ScheduleGameViewModel =
            when (game) {
                is ScheduleData.Game.Main -> {
                    scheduleWidgetViewModelFactory.createMainGameViewModel(
                        game.gameStatusEvent,
                        leagueDatacrunchId,
                        competitorId,
                        widgetsListener,
                        logoType
                    )
                }

                is ScheduleData.Game.Other -> {
                    scheduleWidgetViewModelFactory.createOtherGameViewModel(
                        game.gameStatusEvent,
                        leagueDatacrunchId,
                        competitorId,
                        widgetsListener,
                        logoType
                    )
                }
            }

        private fun createGames(
            params: WidgetParams<NextGenScheduleResponse, ScheduleWidget>,
            scheduleWidgetUseCase: ScheduleWidgetUseCase,
            leagueDatacrunchId: String,
            competitorId: Int?,
            scheduleWidgetViewModelFactory: ScheduleWidgetViewModelFactory
        ): List<ScheduleGameViewModel> {
            // With no value in the data state yet, whatever the use case returns for a missing
            // response decides the list; game order is kept as the use case returns it.
            return scheduleWidgetUseCase.getScheduleData(params.dataState.value(), competitorId).games.map { game ->
                createGameViewModel(
                    leagueDatacrunchId,
                    competitorId,
                    game,
                    scheduleWidgetViewModelFactory,
                    params.widgetsListener,
                    params.logoType
                )
            }
        }
    }
}
