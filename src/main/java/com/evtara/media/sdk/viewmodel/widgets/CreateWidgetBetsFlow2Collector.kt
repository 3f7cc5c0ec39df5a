package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Selected bets collector.
 * Forwards only the bet set of the navigated event, or an empty set when the event has no betting slip
 */
internal class CreateWidgetBetsFlow2Collector<T>(
    private val collector: FlowCollector<Set<BetData>>,
    private val data: WidgetsNavigationData,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every source value must be a UserBettingData; a null or any other type throws
        // ClassCastException here and ends the collection.
        val betsSlip = (value as UserBettingData).gameBettingSlips[data.eventId]
        val bets = betsSlip?.bets
        // One set is emitted for every upstream value, including repeats; a missing event or slip
        // gives an empty set rather than skipping.
        collector.emit(bets.orEmpty())
    }
}
