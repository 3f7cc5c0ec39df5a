package ca.zenvazo.jasper.utils

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Data states hold the list in their value; states that are not data are filtered out before this
 * runs.
 */
private fun <T> unwrapDataValue(data: DataState.Data<List<T>, Throwable>): List<T> = data.value

fun <T, R> Publisher<List<T>>.switchMapNewItems(block: (T) -> Publisher<R>): Publisher<List<R>> {
    return SwitchMapNewItemsProcessor(
        this,
        block
    )
}

fun <T, R> Publisher<DataState<List<T>, Throwable>>.switchMapNewItemsDataState(block: (T) -> Publisher<R>): Publisher<DataState<List<R>, Throwable>> {
    // Only data states drive the mapping, so loading and error states from upstream never reach
    // the result.
    return this.filterIsData().map { unwrapDataValue(it) }.switchMapNewItems(block).mapToDataState()
}
