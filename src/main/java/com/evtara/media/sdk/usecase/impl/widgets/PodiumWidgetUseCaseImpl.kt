package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.widgets.PodiumWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.podium.PodiumCompetitorData
import com.evtara.media.sdk.viewmodel.widgets.podium.PodiumViewModelFactory
import com.dralanor.trikot.viewmodels.ListItemViewModel

import org.koin.core.annotation.Single

@Single
class PodiumWidgetUseCaseImpl(
    private val podiumViewModelFactory: PodiumViewModelFactory,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val brand: Brand
) : PodiumWidgetUseCase() {

    private companion object {
        const val MAX_ITEMS = 3
    }

    /**
     * Only the event whose id matches eventId is used; no match or no stats list gives an empty
     * list.
     */
    override fun createDataItems(
        data: RacingTournamentResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> = data?.events.orEmpty()
        .find { event ->
            event.eventId == eventId
        }?.playerEventStatsList?.take(MAX_ITEMS)?.mapIndexed { i, item ->
            podiumViewModelFactory.createPodiumCompetitorViewModel(
                createPodiumCompetitor(item, i, logoType)
            )
        }.orEmpty()

    /**
     * index is the position among the kept entries; only index 0 is marked as first.
     */
    private fun createPodiumCompetitor(
        item: SealedGameEventStatus.GameStatusEvent.PlayerEventStatsList,
        index: Int,
        logoType: LogoType
    ): PodiumCompetitorData = PodiumCompetitorData(
        position = item.place.orEmpty(),
        thumbnailUrl = imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(
            seoId = item.player.seoIdentifier,
            size = 256
        ),
        teamUrl = item.player.teamSeoIdentifier?.let {
            // The team logo is only requested when the player has a team identifier; otherwise it
            // stays null.
            imageProviderUseCase.getRemoteImageTeamUrl(it, size = 150, logoType = logoType)
        },
        teamColor = item.player.teamColor,
        number = item.player.number?.toString().orEmpty(),
        firstName = item.player.firstName,
        lastName = item.player.lastName,
        time = item.localizeTimeDifference.get(brand),
        winner = index == 0
    )
}
