package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Stat
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerStatsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.viewmodel.widgets.PlayerStatsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.list.ListWidgetItemViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.list.PlayerStatsItemViewModelFactory
import com.dralanor.trikot.viewmodels.ListItemViewModel

import org.koin.core.annotation.Single

@Single
class PlayerStatsWidgetUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val itemViewModelFactory: PlayerStatsItemViewModelFactory
) : PlayerStatsWidgetUseCase() {
    override fun createDataItems(
        data: NextGenPlayerStatsResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> {
        // No data or no configured league for this id gives an empty list.
        data ?: return emptyList()
        val league = findLeague(leagueDatacrunchId) ?: return emptyList()
        val stats = configurationUseCase.getPlayerStatsWidgetConfiguration(league.sportType)
        val orderedStats =
            stats.getStatsBy(data.category).mapNotNull {
                val stat = data.stats[it.valueKey]
                // Configured stats absent from the response are skipped rather than shown blank.
                stat?.let { value -> Stat(it.title, value.statData) }
            }

        val statItems = itemViewModelFactory.createTableListItems(
            ListWidgetItemViewModelFactory.PlayerStatsData(orderedStats, data.competitorColor),
            stats,
            widget,
            listener
        )

        // A null result from the factory is treated as no rows.
        return statItems.orEmpty()
    }

    private fun findLeague(leagueDatacrunchId: String): TeamEntity.League? {
        // Null when no configuration is loaded yet or no league has this datacrunch id.
        return configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
    }
}
