package com.evtara.media.sdk.viewmodel.widgets

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Selected bets Flow representation.
 * This Flow is used to send only the bet set and filter out all other fields contained in the object
 */
internal class CreateWidgetBetsFlow2(private val source: Flow<Any?>, private val data: WidgetsNavigationData) :
    Flow<Set<BetData>> {
    /**
     * Cold flow: nothing is read from source until collect is called, and each call starts its own
     * collection of source with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Set<BetData>>) {
        source.collect(CreateWidgetBetsFlow2Collector(collector, data))
    }
}
