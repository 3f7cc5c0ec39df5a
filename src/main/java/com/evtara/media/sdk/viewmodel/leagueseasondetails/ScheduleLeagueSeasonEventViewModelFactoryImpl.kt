package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleFutureEventViewModelImpl
import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.ScheduleMainEventViewModelImpl
import com.evtara.media.sdk.viewmodel.leagueseasondetails.schedule.SchedulePastEventViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin keeps one shared factory instance per container.
 */
@Single
internal class ScheduleLeagueSeasonEventViewModelFactoryImpl(private val i18n: I18N) : ScheduleLeagueSeasonEventViewModelFactory {
    override fun createGolfingEventViewModel(data: LeagueSeasonEventData, index: Int, isSelected: Publisher<Boolean>, onEventTappedListener: OnLeagueSeasonEventTappedListener): LeagueScheduleEventViewModel {
        // The when covers every classification. A new classification needs a branch here and in
        // the racing method.
        return when (data.classification) {
            // Past rows are the only ones that receive i18n.
            LeagueSeasonEventData.Classification.PAST -> SchedulePastEventViewModelImpl(data, isSelected, onTapAction = createTapAction(onEventTappedListener, index), i18N = i18n)
            LeagueSeasonEventData.Classification.CURRENT -> ScheduleMainEventViewModelImpl(data, isSelected, onTapAction = createTapAction(onEventTappedListener, index))
            LeagueSeasonEventData.Classification.FUTURE -> ScheduleFutureEventViewModelImpl(data, isSelected, onTapAction = createTapAction(onEventTappedListener, index))
        }
    }

    /**
     * Same mapping as golf, except for future events.
     */
    override fun createRacingEventViewModel(data: LeagueSeasonEventData, index: Int, isSelected: Publisher<Boolean>, onEventTappedListener: OnLeagueSeasonEventTappedListener): LeagueScheduleEventViewModel {
        return when (data.classification) {
            LeagueSeasonEventData.Classification.PAST -> SchedulePastEventViewModelImpl(data, isSelected, onTapAction = createTapAction(onEventTappedListener, index), i18N = i18n)
            LeagueSeasonEventData.Classification.CURRENT -> ScheduleMainEventViewModelImpl(data, isSelected, onTapAction = createTapAction(onEventTappedListener, index))
            // Uses the constructor defaults: isSelected emits false and the tap action is none.
            LeagueSeasonEventData.Classification.FUTURE -> ScheduleFutureEventViewModelImpl(data)
        }
    }

    /**
     * The index is fixed when the row is created, so a tap always reports that creation-time
     * position. just wraps the single action in a publisher.
     */
    private fun createTapAction(listener: OnLeagueSeasonEventTappedListener, index: Int): Publisher<ViewModelAction> {
        return just(
            ViewModelAction {
                listener.onEventTapped(index)
            }
        )
    }
}
