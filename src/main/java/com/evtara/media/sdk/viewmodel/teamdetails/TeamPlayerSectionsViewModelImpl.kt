package com.evtara.media.sdk.viewmodel.teamdetails

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.SectionsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.SectionViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewData
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N

class TeamPlayerSectionsViewModelImpl(
    navigationData: TeamSectionsNavigationData,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    sectionsUseCase: SectionsUseCase,
    configurationUseCase: ConfigurationUseCase,
    emptyViewModelFactory: EmptyViewModelFactory,
    emptyViewData: EmptyViewData,
    analyticsConst: String,
    teamDetailsListener: TeamDetailsListener
) : SectionsViewModelImpl(
    i18N,
    errorUseCase,
    analyticsUseCase,
    analyticsConst,
    createDataPublisher(navigationData, configurationUseCase, sectionsUseCase, teamDetailsListener),
    emptyViewModelFactory,
    emptyViewData
) {

    companion object {

        /**
         * When there is no league, the sport type becomes its empty value, the datacrunch id
         * becomes "" and a missing competitor id becomes -1, so the request is still made.
         */
        private fun createSectionsPublisher(suc: SectionsUseCase, data: TeamSectionsNavigationData,
             league: TeamEntity.League?, listener: TeamDetailsListener) =

            suc.getSectionViewModels(data.url, league?.sportType.orEmpty(), league?.datacrunchId ?: "", data.competitorId ?: -1, listener)


        /**
         * Team and league are read once from the configuration current at construction time. Later
         * configuration updates are not picked up, including a retry.
         */
        fun createDataPublisher(
            navigationData: TeamSectionsNavigationData,
            configurationUseCase: ConfigurationUseCase,
            sectionsUseCase: SectionsUseCase,
            teamDetailsListener: TeamDetailsListener
        ): IRetryablePublisher<DataState<List<SectionViewModel>, Throwable>> {

            // The current team of that current competition
            val team = configurationUseCase.currentConfiguration?.getTeamByLeagueAndCompetitorId(
                navigationData.leagueDatacrunchId,
                navigationData.competitorId
            )

            // The main league for that team
            val league = configurationUseCase.currentConfiguration?.getMainLeagueForTeamId(team?.id ?: "")

            // The lambda rebuilds the sections request on each retry, reusing the league captured
            // above.
            return RetryablePublisher {
                createSectionsPublisher(sectionsUseCase, navigationData, league, teamDetailsListener)
            }
        }
    }
}
