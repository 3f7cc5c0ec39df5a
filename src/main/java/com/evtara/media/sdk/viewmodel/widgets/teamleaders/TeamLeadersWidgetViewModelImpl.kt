package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TeamLeadersWidget
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenEventTeamLeadersResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.TeamLeadersStatData
import com.evtara.media.sdk.usecase.widgets.TeamLeadersWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * The stat rows are built once, as a default argument, so they are ready before the superclass is
 * given the content flag.
 */
internal class TeamLeadersWidgetViewModelImpl(
    private val params: WidgetParams<NextGenEventTeamLeadersResponse, TeamLeadersWidget>,
    private val sportType: Sport,
    configurationUseCase: ConfigurationUseCase,
    teamLeadersWidgetUseCase: TeamLeadersWidgetUseCase,
    leagueDatacrunchId: String,
    teamLeadersViewModelFactory: TeamLeadersViewModelFactory,
    statsElements: List<TeamLeadersStatViewModel> = buildStatViewModels(
        params,
        sportType,
        configurationUseCase,
        teamLeadersWidgetUseCase,
        leagueDatacrunchId,
        teamLeadersViewModelFactory
    )
) : WidgetViewModelImpl<NextGenEventTeamLeadersResponse, TeamLeadersWidget>(
    params,
    hasContent(statsElements, params.dataState),
),
    TeamLeadersWidgetViewModel {

    companion object {
        private fun buildStatViewModels(
            params: WidgetParams<NextGenEventTeamLeadersResponse, TeamLeadersWidget>,
            sportType: Sport,
            configurationUseCase: ConfigurationUseCase,
            teamLeadersWidgetUseCase: TeamLeadersWidgetUseCase,
            leagueDatacrunchId: String,
            teamLeadersViewModelFactory: TeamLeadersViewModelFactory
        ): List<TeamLeadersStatViewModel> {
            // An empty statsType counts as no template, and the widget then gets no rows.
            val template = params.widgetItem.widget.statsType.takeIf { it.isNotEmpty() }
            return if (template != null) {
                // With no loaded value in the data state, the result is null, which becomes an
                // empty list below.
                params.dataState.value()?.run {
                    teamLeadersWidgetUseCase.createStatsData(
                        this,
                        configurationUseCase.getTeamLeadersWidgetConfiguration(sportType, template),
                        leagueDatacrunchId,
                        params.widgetsListener
                    ).map {
                        teamLeadersViewModelFactory.createTeamLeadersStatViewModel(it)
                    }
                }
            } else {
                null
            } ?: emptyList()
        }

        /**
         * The widget counts as having content when it has rows, or when noDataAvailable holds for
         * the data state.
         */
        private fun hasContent(statsElements: List<TeamLeadersStatViewModel>, dataState: DataState<*, *>) =
            statsElements.isNotEmpty() || dataState.noDataAvailable()
    }

    /**
     * The list hides its content when it is empty, according to shouldHideContent.
     */
    override val stats: ListViewModel<TeamLeadersStatViewModel> =
        MutableRawValueListViewModel(statsElements, rawHidden = shouldHideContent)
    override val type = WidgetViewModelType.TEAM_LEADERS

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is TeamLeadersWidgetViewModelImpl) return false

        // Two widgets with different logo types are different content even when their data
        // matches.
        if (params.logoType != other.params.logoType) return false
        return dataState.haveTheSameData(other.dataState)
    }
}
