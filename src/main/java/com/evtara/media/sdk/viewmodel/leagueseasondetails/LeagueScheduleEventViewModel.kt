package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

abstract class LeagueScheduleEventViewModel(
    private val leagueSeasonEventData: LeagueSeasonEventData,
    onTapAction: Publisher<ViewModelAction>,
) : MutableViewModel(), ListItemViewModel {

    /**
     * List item identity is the event id alone, independent of any other event field.
     */
    override var comparableId: String = leagueSeasonEventData.id
    override var action: Publisher<ViewModelAction> = onTapAction

    protected fun createEventName(): LabelViewModel = MutableRawValueLabelViewModel(leagueSeasonEventData.eventName)

    /**
     * Content equality rests only on leagueSeasonEventData, so two different subclasses holding
     * equal data count as the same content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean =
        when {
            this === other -> true
            other !is LeagueScheduleEventViewModel -> false
            else -> leagueSeasonEventData == other.leagueSeasonEventData
        }
}
