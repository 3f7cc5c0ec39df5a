package com.evtara.media.sdk.viewmodel.widgets.matchups

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.MatchUpsWidget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.usecase.widgets.MatchUpsUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Widget view model for match-ups; the stats rows are built once at construction from the current
 * data state and never rebuilt here.
 */
class MatchUpsViewModelImpl(
    private val params: WidgetParams<MatchUpGamingResponse, MatchUpsWidget>,
    sportType: Sport,
    matchUpsUseCase: MatchUpsUseCase,
    matchUpsViewModelFactory: MatchUpsViewModelFactory,
    private val leagueDataCrunchId: String,
    statsElements: List<MatchUpsStatsViewModel> = createStatsElements(
        params,
        matchUpsUseCase,
        sportType,
        matchUpsViewModelFactory,
        leagueDataCrunchId
    )
) : WidgetViewModelImpl<MatchUpGamingResponse, MatchUpsWidget>(
    params = params,
    isContentValid = hasStatsOrNoData(statsElements, params.dataState)
), MatchUpsViewModel {
    companion object {
        private fun createStatsElements(
            params: WidgetParams<MatchUpGamingResponse, MatchUpsWidget>,
            matchUpsUseCase: MatchUpsUseCase,
            sportType: Sport,
            matchUpsViewModelFactory: MatchUpsViewModelFactory,
            leagueDataCrunchId: String,
        ): List<MatchUpsStatsViewModel> {
            val dataState = params.dataState
            // With no value in the data state, or a use case result with no stats, the list is
            // empty rather than null.
            return dataState.value()?.let {
                matchUpsUseCase.createMatchUpsData(
                    data = it,
                    sportType = sportType,
                    listener = params.widgetsListener,
                    leagueDataCrunchId = leagueDataCrunchId,
                    logoType = params.logoType
                ).stats.takeIf { it.isNotEmpty() }?.map { matchUpsViewModelFactory.createMatchUpsStats(it) }
            } ?: emptyList()
        }

        /**
         * Content counts as present when the state reports no data, so the widget can still show
         * its empty state; otherwise at least one stats row is required.
         */
        private fun hasStatsOrNoData(statsElements: List<MatchUpsStatsViewModel>, dataState: DataState<MatchUpGamingResponse, Throwable>) =
            dataState.noDataAvailable() || statsElements.isNotEmpty()
    }

    /**
     * Runs during construction, after the superclass is initialised, so dataState and
     * widgetsListener from the superclass are already readable.
     */
    override val statsHeader = createStatsHeader(
        widgetsListener = widgetsListener,
        matchUpsUseCase = matchUpsUseCase,
        sportType = sportType,
        matchUpsViewModelFactory = matchUpsViewModelFactory
    )

    /**
     * The use case is called a second time here, separately from the stats list, to build the
     * header input; a null response yields null header data.
     */
    private fun createStatsHeader(
        widgetsListener: WidgetsListener,
        matchUpsUseCase: MatchUpsUseCase,
        sportType: Sport,
        matchUpsViewModelFactory: MatchUpsViewModelFactory
    ): MatchUpsHeaderStatsViewModel {
        val response = dataState.value()
        return matchUpsViewModelFactory.createMatchUpsStatsHeader(
            matchUpsData = response?.let {
                matchUpsUseCase.createMatchUpsData(
                    data = it,
                    sportType = sportType,
                    listener = widgetsListener,
                    leagueDataCrunchId = leagueDataCrunchId,
                    logoType = params.logoType
                )
            },
            hidden = shouldHideContent
        )
    }

    override val stats: ListViewModel<MatchUpsStatsViewModel> =
        MutableRawValueListViewModel(statsElements, rawHidden = shouldHideContent)

    override val type: WidgetViewModelType = WidgetViewModelType.MATCH_UPS

    /**
     * Two instances match when the logo type and the underlying data are equal; other constructor
     * inputs such as the sport are not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is MatchUpsViewModelImpl) return false
        if (params.logoType != other.params.logoType) return false
        return dataState.haveTheSameData(other.dataState)
    }
}
