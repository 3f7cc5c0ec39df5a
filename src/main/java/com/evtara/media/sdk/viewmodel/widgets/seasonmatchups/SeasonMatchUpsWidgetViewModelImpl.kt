package com.evtara.media.sdk.viewmodel.widgets.seasonmatchups

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonMatchUpsWidget
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

internal class SeasonMatchUpsWidgetViewModelImpl(
    private val params: WidgetParams<List<SealedGameEventStatus.SealedTeamEventStatus>, SeasonMatchUpsWidget>,
    private val leagueDatacrunchId: String,
    seasonMatchUpsViewModelFactory: SeasonMatchUpsViewModelFactory,
    private val eventId: String,
) : WidgetViewModelImpl<List<SealedGameEventStatus.SealedTeamEventStatus>, SeasonMatchUpsWidget>(params),
    SeasonMatchUpsWidgetViewModel {

    private companion object {
        const val MAX_EVENTS_COUNT = 5
    }

    override val type = WidgetViewModelType.SEASON_MATCH_UPS
    /**
     * Rows are built once from the data state at construction; a missing value gives an empty
     * list.
     */
    override val items: ListViewModel<SeasonMatchUpsEventViewModel> = MutableRawValueListViewModel(
        rawElements =
        dataState.value()
            ?.let { eventList ->
                eventList
                    .limitUpcomingEvents()
                    .map { event ->
                        val isCurrentEvent = eventId == event.eventId
                        seasonMatchUpsViewModelFactory.createEvent(
                            event = event,
                            action = createEventAction(
                                event,
                                isCurrentEvent,
                            ),
                            leagueDatacrunchId = leagueDatacrunchId,
                            selected = isCurrentEvent,
                            logoType = params.logoType,
                        )
                    }
            } ?: emptyList(),
        rawHidden = shouldHideContent,
    )

    /**
     * The row for the event already on screen gets no action, so tapping it does not navigate to
     * the same page again.
     */
    private fun createEventAction(event: SealedGameEventStatus, isCurrentEvent: Boolean): ViewModelAction {
        return if (isCurrentEvent) {
            ViewModelAction.none
        } else {
            ViewModelAction {
                widgetsListener.navigateToEventDetails(event.eventId, leagueDatacrunchId)
            }
        }
    }

    // Keeps at most `count` events, starting at the first pre-game or in-progress one.
    private fun List<SealedGameEventStatus.SealedTeamEventStatus>.limitUpcomingEvents(
        count: Int = MAX_EVENTS_COUNT,
    ): List<SealedGameEventStatus.SealedTeamEventStatus> {
        // Events before the first pre-game or in-progress one are dropped, so finished games are
        // hidden unless they come later in the list.
        val eventIndex = indexOfFirst {
            it.status == EventStatus.PRE_GAME ||
                it.status == EventStatus.IN_PROGRESS
        }
        return if (eventIndex != -1) {
            // The end is clamped to size, e.g. size 7 and index 4 gives subList(4, 7) with three
            // events instead of running past the end.
            subList(eventIndex, (count + eventIndex).coerceAtMost(size))
        } else {
            // When every event is finished, nothing is shown.
            emptyList()
        }
    }

    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is SeasonMatchUpsWidgetViewModelImpl) return false
        // Logo type is compared as well because it changes the image URLs even when the event data
        // is equal.
        if (params.logoType != other.params.logoType) return false
        return dataState.haveTheSameData(other.dataState)
    }
}
