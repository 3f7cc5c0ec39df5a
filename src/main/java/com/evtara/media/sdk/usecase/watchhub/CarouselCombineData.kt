package com.evtara.media.sdk.usecase.watchhub

import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.getFirstError
import com.dralanor.trikot.datasources.extensions.isAnyDataStateError
import com.dralanor.trikot.datasources.extensions.isAnyDataStatePending
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CarouselCombineData(
    private val flows: Array<Flow<DataState<ScheduleResponseData, Throwable>>>
) : Flow<DataState<Array<ScheduleResponseData>, Throwable>> {
    override suspend fun collect(collector: FlowCollector<DataState<Array<ScheduleResponseData>, Throwable>>) {
        // Emits only once every schedule flow has emitted at least once, then again on each later
        // emission from any of them.
        combineTransform<DataState<ScheduleResponseData, Throwable>, DataState<Array<ScheduleResponseData>, Throwable>>(
            *flows
        ) { states ->
            emitCombined(states)
        }.collect(collector)
    }

    // Pending wins over error, error over data; the available values are always carried along.
    private suspend fun FlowCollector<DataState<Array<ScheduleResponseData>, Throwable>>.emitCombined(
        states: Array<DataState<ScheduleResponseData, Throwable>>
    ) {
        // Values are taken from every state, pending or error included, so the array may be
        // shorter than the flow count. Example: three flows with one still pending and no value
        // give a two-element array.
        val values = collectValues(states)
        emit(
            when {
                isAnyDataStatePending(*states) -> DataState.pending(values)
                // Only the first error is reported; errors from other flows are dropped.
                isAnyDataStateError(*states) -> DataState.error(getFirstError(*states) as Throwable, values)
                else -> DataState.data(values)
            }
        )
    }

    private fun collectValues(
        states: Array<DataState<ScheduleResponseData, Throwable>>
    ): Array<ScheduleResponseData> =
        states.mapNotNull { it.value() }.toTypedArray()
}
