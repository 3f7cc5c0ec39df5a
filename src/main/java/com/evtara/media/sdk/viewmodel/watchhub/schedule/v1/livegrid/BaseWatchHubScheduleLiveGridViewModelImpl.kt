package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base for the live grid view model, holding only the observable live indicator span.
 */
abstract class BaseWatchHubScheduleLiveGridViewModelImpl(
    liveIndicatorSpanInitialValue: Int? = null,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(
    coroutineScope
), WatchHubScheduleLiveGridViewModel {
    /**
     * Lazy so the property is created on first access, after the superclass has finished
     * constructing; null is the default initial value.
     */
    private val liveIndicatorSpanDelegate: VMDFlowProperty<Int?> by lazy {
        emit(liveIndicatorSpanInitialValue, this, coroutineScope)
    }

    override var liveIndicatorSpan: Int? by liveIndicatorSpanDelegate

    // Registers the live indicator span delegate under its property name
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also { it["liveIndicatorSpan"] = liveIndicatorSpanDelegate }
    }

    /**
     * The bound flow may emit null, which sets the span to null.
     */
    fun bind(liveIndicatorSpan: Flow<Int?>) {
        updateProperty(this::liveIndicatorSpan, liveIndicatorSpan)
    }

    fun bindLiveIndicatorSpan(flow: Flow<Int?>) {
        updateProperty(this::liveIndicatorSpan, flow)
    }

    /**
     * Emits span changes, whether set directly or through a bound flow.
     */
    fun flowForLiveIndicatorSpan(): Flow<Int?> = flowForProperty(this::liveIndicatorSpan)
}
