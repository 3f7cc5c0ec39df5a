package ca.zenvazo.jasper.extension

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import org.reactivestreams.Publisher

/**
 * Filters the DataState and just broadcast the event if it is not pending
 */
public fun <T : Any, E : Throwable> Publisher<DataState<T, E>>.filterNotPending(): Publisher<DataState<T, E>> =
    filter { it.isPending().not() }
