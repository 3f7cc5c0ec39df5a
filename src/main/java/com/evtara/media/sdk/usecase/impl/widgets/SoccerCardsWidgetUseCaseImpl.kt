package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.SoccerCardsResponse
import com.evtara.media.sdk.usecase.widgets.SoccerCard
import com.evtara.media.sdk.viewmodel.widgets.SoccerCardsWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.soccerplays.SoccerPlayListItemViewModelFactory
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
internal class SoccerCardsWidgetUseCaseImpl(
    private val viewModelFactory: SoccerPlayListItemViewModelFactory
) : SoccerCardsWidgetUseCase() {

    /**
     * Cards of unknown type are dropped; a null response or null card list yields an empty list.
     */
    override fun createDataItems(
        data: SoccerCardsResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> = data?.cards?.filter { it.cardType != SoccerCard.CardType.UNKNOWN }?.map {
        viewModelFactory.createSoccerCardListItemViewModel(
            soccerCard = it,
            team = when (it.competitorId) {
                // Any card whose competitor id does not match the home team is assigned to the
                // away team, including ids matching neither team.
                data.homeTeam.competitorId -> data.homeTeam
                else -> data.awayTeam
            },
            listener = listener,
            logoType = logoType
        )
    } ?: emptyList()
}
