package com.evtara.media.sdk.extensions

import co.touchlab.kermit.Logger
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.exception.ApolloException
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Logs the failure, then emits it as an error state; the flow completes after that emission.
 */
fun <T> Flow<DataState<T, Throwable>>.catchErrors(logger: Logger = Logger): Flow<DataState<T, Throwable>> = catch {
    logger.e(it) { "Unhandled flow error" }
    emit(DataState.error(it))
}

infix fun <T> DataState<T, Throwable>.haveTheSameData(otherDataState: DataState<T, Throwable>): Boolean =
    if (otherDataState.value() == this.value()) {
        // With equal values, a pending state and a data state count as the same, so switching
        // between them with an unchanged value is not treated as new data.
        val bothPendingOrWithData = (otherDataState.isPending() || otherDataState.hasData()) && (isPending() || hasData())
        val bothError = otherDataState.isError() && isError()
        bothPendingOrWithData || bothError
    } else {
        // Values differ, so the states match only if the two DataState objects are equal as a
        // whole.
        otherDataState == this
    }

/**
 * The same comparison as [haveTheSameData] on [dataState], for callers that pass both states.
 */
@JvmName("haveTheSameDataOf")
fun <T> haveTheSameData(dataState: DataState<T, Throwable>, otherDataState: DataState<T, Throwable>): Boolean =
    dataState.haveTheSameData(otherDataState)

fun <D : Operation.Data, R> Flow<ApolloResponse<D>>.mapApolloResponse(block: (D) -> R?): Flow<DataState<R, Throwable>> =
    map<ApolloResponse<D>, DataState<R, Throwable>> { response ->
        val responseValue = response.data?.let(block)
        when {
            // Errors in the response win even when data came back; that partial data is kept as
            // the error's value.
            response.hasErrors() -> DataState.error(
                ApolloException("The response has errors: ${response.errors}"),
                responseValue
            )
            // A response with no errors but with null data, or a block returning null, falls
            // through to a "no data" error.
            responseValue != null -> DataState.data(responseValue)
            else -> DataState.error(ApolloException("The server did not return any data"))
        }
    }
        .catch { emit(DataState.error(it)) }
        .onStart { emit(DataState.pending()) }

/**
 * Each state keeps its kind; block runs only when a value exists, and an error keeps its original
 * error.
 */
suspend inline fun <T, R, E : Throwable> DataState<T, E>.mapDataSuspend(block: suspend T.() -> R): DataState<R, E> = when (this) {
    is DataState.Pending -> DataState.Pending(this.value?.run { block() })
    is DataState.Data -> DataState.Data(value.run { block() })
    is DataState.Error -> DataState.Error(error, value?.run { block() })
}

inline fun <T, R, E : Throwable> Flow<DataState<T, E>>.mapErrorAndData(
    crossinline errorBlock: (DataState<T, E>) -> DataState<R, E>,
    crossinline valueBlock: T.() -> R
): Flow<DataState<R, E>> =
    map {
        // Only error states go to errorBlock, which may change the state kind; pending and data
        // states map their value with valueBlock.
        when (it) {
            is DataState.Pending -> DataState.Pending(it.value?.valueBlock())
            is DataState.Data -> DataState.Data(it.value.valueBlock())
            is DataState.Error -> errorBlock(it)
        }
    }

@Suppress("NestedBlockDepth")
inline fun <VALUE, SUCCESS : VMDViewModel, PENDING : VMDViewModel, ERROR : VMDViewModel> DataState<VALUE, Throwable>.mapToStateViewModel(
    successState: (VALUE) -> SUCCESS,
    pendingState: () -> PENDING,
    errorState: (Throwable) -> ERROR,
    coroutineScope: CoroutineScope
): VMDStateViewModelImpl<SUCCESS, PENDING, ERROR> {
    return when (this) {
        is DataState.Pending -> {
            val pendingValue = this.value
            // A pending state that still carries a value shows the success model, so cached
            // content stays on screen while reloading.
            if (pendingValue != null) VMDStateViewModelImpl(
                successModel = successState(pendingValue),
                coroutineScope = coroutineScope
            ) else VMDStateViewModelImpl(
                pendingModel = pendingState(),
                coroutineScope = coroutineScope
            )
        }
        is DataState.Data -> VMDStateViewModelImpl(
            successModel = successState(this.value),
            coroutineScope = coroutineScope
        )
        is DataState.Error -> VMDStateViewModelImpl(
            errorModel = errorState(this.error),
            coroutineScope = coroutineScope
        )
    }
}
