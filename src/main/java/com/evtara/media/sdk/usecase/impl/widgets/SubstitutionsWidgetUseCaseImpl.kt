package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.SubstitutionsResponse
import com.evtara.media.sdk.viewmodel.widgets.SubstitutionsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.SoccerPlayListItemViewModelFactory
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
internal class SubstitutionsWidgetUseCaseImpl(
    private val viewModelFactory: SoccerPlayListItemViewModelFactory,
) : SubstitutionsWidgetUseCase() {
    /**
     * Maps each substitution to a row for the team whose competitorId it carries. A null response
     * or null list yields an empty list.
     */
    override fun createDataItems(
        data: SubstitutionsResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType,
    ): List<ListItemViewModel> = data?.substitutions?.mapIndexedNotNull { index, substitution ->
        when (substitution.competitorId) {
            // The team is matched by id rather than position, so order in the response doesn't
            // matter.
            data.homeTeam.competitorId -> {
                viewModelFactory.createSubstitutionListItemViewModel(
                    substitution,
                    data.homeTeam,
                    listener,
                    index % 2 == 1,
                    logoType,
                )
            }
            data.awayTeam.competitorId -> {
                viewModelFactory.createSubstitutionListItemViewModel(
                    substitution,
                    data.awayTeam,
                    listener,
                    index % 2 == 1,
                    logoType,
                )
            }
            else -> null
        }
    } ?: listOf()
}
