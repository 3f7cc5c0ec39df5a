package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Base for schedule game rows: resolves both team results once and builds the row's action and
 * list identity from the event.
 */
abstract class ScheduleGameViewModelImpl constructor(
    private val gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    leagueDatacrunchId: String,
    competitorId: Int?,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    widgetsListener: WidgetsListener
) : MutableViewModel(), ListItemViewModel {
    /**
     * First and second team results come from the use case, so subclasses read teams and outcomes
     * from here instead of the raw event.
     */
    protected val firstTeamResult = genericTeamGameStatusUseCase.getFirstTeamResult(
        leagueDatacrunchId,
        gameStatusEvent
    )
    protected val secondTeamResult = genericTeamGameStatusUseCase.getSecondTeamResult(
        leagueDatacrunchId,
        gameStatusEvent
    )
    protected val firstTeam: Competitor? = firstTeamResult.competitor
    protected val secondTeam: Competitor? = secondTeamResult.competitor

    // True when the given competitor is the event's home team (the second result for next-gen events)
    protected val isHome: Boolean = when (gameStatusEvent) {
        is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.sealedHomeResult.toTeamResult().competitor?.competitorId
        is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.secondResult?.toTeamResult()?.competitor?.competitorId
    } == competitorId

    protected val dateFormat = LocalizedDateTimeFormat.ShortDateDoubleDigitsDay
    /**
     * Tapping a row always navigates to event details for this event's id and league.
     */
    override var action: Publisher<ViewModelAction> =
        just(ViewModelAction { navigateToEventDetails(widgetsListener, this, leagueDatacrunchId, it) })
    /**
     * The event id is the row identity, so two rows for the same event compare as the same item.
     */
    override var comparableId: String = gameStatusEvent.eventId

    /**
     * Content is equal only when the wrapped events are equal; rows of any other view model type
     * never match.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        if (this === other) true
        else other is ScheduleGameViewModelImpl && this.gameStatusEvent == other.gameStatusEvent

    companion object {
        /**
         * The action argument is ignored; navigation depends only on the row's event and league.
         */
        private fun navigateToEventDetails(
            listener: WidgetsListener,
            viewModel: ScheduleGameViewModelImpl,
            leagueDatacrunchId: String,
            it: Any?
        ) = listener.navigateToEventDetails(viewModel.gameStatusEvent.eventId, leagueDatacrunchId)
    }
}
