package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.extensions.toNullableString
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StatsTableWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.viewmodel.widgets.StartingGridWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.startinggrid.StartingGridItemViewModelFactory
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.koin.core.annotation.Single

@Single
internal class StartingGridWidgetUseCaseImpl(
    private val startingGridItemViewModelFactory: StartingGridItemViewModelFactory,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val dateParserFactory: DateParserFactory
) : StartingGridWidgetUseCase() {

    override fun createDataItems(
        data: RacingTournamentResponse?,
        leagueDatacrunchId: String,
        widget: StatsTableWidget,
        listener: WidgetsListener,
        eventId: String,
        logoType: LogoType
    ): List<ListItemViewModel> = data?.events?.find {
        (it as SealedGameEventStatus.GameStatusEvent).eventId == eventId
    }?.let {
        // The cast assumes every event in the response is a game status event; any other type
        // throws a ClassCastException in the search above or here.
        groupStartingGrid(it as SealedGameEventStatus.GameStatusEvent).mapIndexed { index, statsList ->
            startingGridItemViewModelFactory.createStartingGridItemGroupViewModel(
                index, createGridItems(statsList, logoType)
            )
        }
    } ?: emptyList()

    /**
     * Unparseable or null qualifying times are skipped; with no valid time the result is null. The
     * minimum of the parsed times is formatted back in the same "m:ss.SSS" pattern.
     */
    private fun getFastestQualifyingTime(
        statsList: SealedGameEventStatus.GameStatusEvent.PlayerEventStatsList
    ) = listOfNotNull(
        statsList.qualifyingTimeOne,
        statsList.qualifyingTimeTwo,
        statsList.qualifyingTimeThree
    ).mapNotNull { time ->
        dateParserFactory.createDateParser(
            dateTimeFormatPattern = "m:ss.SSS"
        ).tryParseDateOrNull(time)?.utc
    }.minOrNull()?.toString("m:ss.SSS")

    /**
     * Drivers without an integer start position are excluded, which makes the non-null assertion
     * in the sort safe. Sorting by the integer rather than the string keeps "10" after "9".
     */
    private fun groupStartingGrid(event: SealedGameEventStatus.GameStatusEvent) =
        event.playerEventStatsList.filter {
            it.startPosition?.toIntOrNull() != null
        }.sortedBy { it.startPosition!!.toInt() }.chunked(10)

    private fun createGridItems(
        statsList: List<SealedGameEventStatus.GameStatusEvent.PlayerEventStatsList>,
        logoType: LogoType
    ) = statsList.map {
        StartingGridItemViewModelFactory.StartingGridItemViewModelData(
            headshotUrl = imageProviderUseCase.getRemoteImagePlayerHeadshotUrl(
                seoId = it.player.seoIdentifier, size = 256
            ),
            teamUrl = it.player.teamSeoIdentifier?.let { teamSeoIdentifier ->
                imageProviderUseCase.getRemoteImageTeamUrl(
                    seoIdentifier = teamSeoIdentifier,
                    size = 150,
                    logoType = logoType
                )
            },
            name = it.player.lastName,
            teamColor = it.player.teamColor,
            number = it.player.number.toNullableString(),
            startPosition = it.startPosition,
            bestTime = getFastestQualifyingTime(it),
            playerId = it.player.playerId
        )
    }

    internal companion object
}
