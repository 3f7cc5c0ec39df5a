package com.evtara.media.articles.extensions

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import com.dralanor.trikot.datasources.DataState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Emits pending first, then data or an error for each response; thrown exceptions become an error
 * state instead of ending the flow with a failure.
 */
inline fun <D : Operation.Data, R> Flow<ApolloResponse<D>>.mapApolloResponse(crossinline block: (D) -> R?): Flow<DataState<R, Throwable>> {
    return this
        .map<ApolloResponse<D>, DataState<R, Throwable>> {
            // The block runs only when the response carries data.
            val data = it.data?.let { responseData -> block.invoke(responseData) }

            when {
                // Errors take priority, but any partial data is kept with the error.
                it.hasErrors() -> DataState.error(ApolloException("The response has errors: ${it.errors}"), data)
                data != null -> DataState.data(data)
                else -> DataState.error(ApolloException("The server did not return any data"))
            }
        }
        .catch { emit(DataState.error(it)) }
        .onStart { emit(DataState.pending<R, Throwable>()) }
}
