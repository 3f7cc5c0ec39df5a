package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.TeamUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.TeamDetailsNavigationData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import kotlinx.coroutines.CoroutineScope
import org.reactivestreams.Publisher

/**
 * Resolves the team and its league from the configuration, then loads the team details to feed the
 * navigation bar.
 */
class TeamDetailsViewModelImpl(
    viewModelFactory: ViewModelFactory,
    teamDetailsNavigationData: TeamDetailsNavigationData,
    toolbarListener: ToolbarListener,
    analyticsContext: Publisher<AnalyticsContext>,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    configurationUseCase: ConfigurationUseCase,
    teamUseCase: TeamUseCase,
    themeProvider: ThemeProvider,
    coroutineScope: CoroutineScope
) : MutableViewModel(), TeamDetailsViewModel {

    /**
     * Emits only when a team is found in the configuration; while none matches, nothing downstream
     * runs.
     */
    private val teamPublisher = configurationUseCase.configuration.filterNotNull { findTeam(teamDetailsNavigationData, it) }

    /**
     * Any configuration change re-resolves the league, and switchMap drops the previous request so
     * only the latest league's details arrive. Only loaded values pass filterValue, identical
     * competitors are not emitted twice, and shared lets the navigation bar subscribe without
     * starting a second request.
     */
    private val teamDetailsPublisher =
        configurationUseCase.configuration
            .safeCombine(teamPublisher)
            .map { (configuration, team) -> findLeague(teamDetailsNavigationData, configuration, team) }
            .filterNotNull { league -> toLeague(league) }
            .switchMap { league -> fetchTeamDetails(teamUseCase, teamDetailsNavigationData, league) }
            .filterValue()
            .map { response -> extractCompetitor(response) }
            .distinctUntilChanged()
            .shared()

    override val navigationBarViewModel: NavigationBarViewModel = navigationBarViewModelFactory.createTeamDetailsNavigationBar(
        toolbarListener,
        analyticsContext,
        teamPublisher,
        teamDetailsPublisher,
        coroutineScope
    )

    override val headerViewModel: TeamDetailsHeaderViewModel = viewModelFactory.createTeamDetailsHeaderViewModel(teamDetailsNavigationData, themeProvider)

    private companion object {
        // The explicit team id wins. The league and competitor pair is only tried when there is no
        // id or the id has no match.
        private fun findTeam(data: TeamDetailsNavigationData, configuration: Configuration): TeamEntity.Team? {
            return data.id?.let { configuration.getTeamById(it) }
                ?: configuration.getTeamByLeagueAndCompetitorId(data.leagueDatacrunchId, data.competitorId)
        }

        // A league given in the navigation data takes precedence, and the team's main league is
        // the fallback.
        private fun findLeague(data: TeamDetailsNavigationData, configuration: Configuration, team: TeamEntity.Team): TeamEntity.League? {
            return data.leagueDatacrunchId?.let { configuration.getLeagueByDatacrunchId(it) }
                ?: configuration.getMainLeagueForTeamId(team.id)
        }

        // Identity mapping, so filterNotNull drops emissions where no league was resolved.
        private fun toLeague(league: TeamEntity.League?): TeamEntity.League? {
            return league
        }

        // The navigation league id is preferred over the resolved league's own datacrunch id.
        private fun fetchTeamDetails(teamUseCase: TeamUseCase, data: TeamDetailsNavigationData, league: TeamEntity.League) =
            teamUseCase.getTeamDetails(league.useNextGenSportsApi, league.sportType, data.leagueDatacrunchId ?: league.datacrunchId, data.competitorId)

        private fun extractCompetitor(response: NextGenTeamDetailsResponse): Competitor {
            return response.competitor
        }
    }
}
