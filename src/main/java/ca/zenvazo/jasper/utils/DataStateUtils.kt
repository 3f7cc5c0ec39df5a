package ca.zenvazo.jasper.utils

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

internal object DataStateUtils {

    fun <V> data(value: V): DataState<V, Throwable> = DataState.data(value)
    fun <V> error(error: Throwable): DataState<V, Throwable> = DataState.error(error)
    fun <V> pending(value: V? = null): DataState<V, Throwable> = DataState.pending(value)

    fun <V, T> DataState<V, Throwable>.handleDataState(
        pending: (value: V?) -> T,
        data: (value: V) -> T,
        error: (value: V?, throwable: Throwable) -> T,
    ): T {
        // The when must cover every DataState subtype; a pending or error state may still carry a
        // previous value.
        return when (this) {
            is DataState.Pending -> pending(value)
            is DataState.Data -> data(value)
            is DataState.Error<V, Throwable> -> error(value, this.error)
        }
    }

    fun <V, T> Publisher<DataState<V, Throwable>>.mapDataState(
        pending: (value: V?) -> T,
        data: (value: V) -> T,
        error: (value: V?, throwable: Throwable) -> T,
    ) = map {
        // Each emission is folded into one result type by the handler matching its state.
        it.handleDataState(
            pending,
            data,
            error
        )
    }

    fun <V, T> Publisher<DataState<V, Throwable>>.switchMapDataState(
        pending: (value: V?) -> Publisher<T>,
        data: (value: V) -> Publisher<T>,
        error: (value: V?, throwable: Throwable) -> Publisher<T>,
    ) = switchMap {
        // A new state cancels the inner publisher chosen for the previous one.
        it.handleDataState(
            pending,
            data,
            error
        )
    }

    /** The same as [handleDataState], with the state passed as the first argument. */
    @JvmName("handleDataStateOf")
    fun <V, T> handleDataState(
        state: DataState<V, Throwable>,
        pending: (value: V?) -> T,
        data: (value: V) -> T,
        error: (value: V?, throwable: Throwable) -> T,
    ): T = state.handleDataState(pending, data, error)

    /** The same as [switchMapDataState], with the publisher passed as the first argument. */
    @JvmName("switchMapDataStateOf")
    fun <V, T> switchMapDataState(
        publisher: Publisher<DataState<V, Throwable>>,
        pending: (value: V?) -> Publisher<T>,
        data: (value: V) -> Publisher<T>,
        error: (value: V?, throwable: Throwable) -> Publisher<T>,
    ) = publisher.switchMapDataState(pending, data, error)
}
