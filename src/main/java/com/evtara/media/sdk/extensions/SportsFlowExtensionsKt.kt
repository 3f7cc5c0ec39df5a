package com.evtara.media.sdk.extensions

import co.touchlab.kermit.Logger
import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.reactive.asFlow
import org.reactivestreams.Publisher
import kotlin.time.Duration

/**
 * Transforms the StateFlow to another StateFlow.
 * If the source flow is a StateFlow, transform its value, otherwise, use the initial value.
 */
fun <T, R> Flow<T>.mapToStateFlowEagerly(coroutineScope: CoroutineScope, initialValue: T, transform: (value: T) -> R): StateFlow<R> {
    // A StateFlow already holds a current value, so that value is transformed instead of
    // initialValue.
    return if (this is StateFlow<T>) {
        mapToStateFlowEagerly(coroutineScope, transform)
    } else {
        map { transform(it) }.eagerlyStateIn(coroutineScope, transform(initialValue))
    }
}

/**
 * Transforms the StateFlow to another StateFlow.
 * If the source flow is a StateFlow, transform its value, otherwise, use the initial value.
 */
fun <T, R> StateFlow<T>.mapToStateFlowEagerly(coroutineScope: CoroutineScope, transform: (value: T) -> R): StateFlow<R> {
    // transform runs once here on the calling thread to seed the state, then again in the scope
    // for each collected value.
    return map { transform(it) }
        .eagerlyStateIn(coroutineScope, transform(value))
}

/**
 * Transforms the Flow<T> to Flow<Pair<T, VMDAnimation?>> where
 * the animation is used on value changes except for the first value of the flow.
 */
internal fun <T> Flow<T>.animateExceptFirstValue(animation: VMDAnimation): Flow<Pair<T, VMDAnimation?>> =
    withPreviousValue().map { (previousValue, currentValue) ->
        currentValue to if (previousValue == null) null else animation
    }

fun <T> Publisher<T>.asDataStateFlow(): Flow<DataState<T, Throwable>> = this.map { it.dataStateValue }.asFlow()

/**
 * Upstream operators run on SportsDispatchers.default; Eagerly starts collecting at once and keeps
 * collecting until the scope is cancelled.
 */
fun <T> Flow<T>.eagerlyStateIn(
    scope: CoroutineScope,
    initialValue: T,
): StateFlow<T> = flowOn(SportsDispatchers.default)
    .stateIn(scope = scope, started = SharingStarted.Eagerly, initialValue = initialValue)

/**
 * Lazily waits for the first subscriber before collecting, then never stops until the scope is
 * cancelled.
 */
fun <T> Flow<T>.lazilyStateIn(
    scope: CoroutineScope,
    initialValue: T,
): StateFlow<T> = flowOn(SportsDispatchers.default)
    .stateIn(scope = scope, started = SharingStarted.Lazily, initialValue = initialValue)

/**
 * Transforms the StateFlow to another StateFlow executing the transform on the [SportsDispatchers.default].
 * If the source flow is a StateFlow, transform its value, otherwise, use the initial value.
 */
fun <T, R> StateFlow<T>.mapToStateFlowLazily(
    coroutineScope: CoroutineScope,
    transform: (value: T) -> R,
): StateFlow<R> {
    return map { transform(it) }
        .lazilyStateIn(coroutineScope, transform(value))
}

fun <T> Flow<T>.printValue(prefix: String? = "") : Flow<T> =
    map {
        Logger.withTag("Flow").d("$prefix $it")
        it
    }

/**
 * Returned as read-only StateFlow, so callers cannot change the value unless they cast.
 */
fun <T> stateFlowOf(value: T): StateFlow<T> = MutableStateFlow(value)

fun <T> Flow<T>.throttleLatest(period: Duration): Flow<T> {
    // conflate keeps only the newest value while the delay runs, so at most one value is emitted
    // per period and the last one is never lost; e.g. with a 1s period, values at 0ms, 200ms and
    // 700ms emit the first at 0ms and the 700ms one at about 1s.
    return conflate().transform {
        emit(it)
        delay(period)
    }
}

/**
 * Cold flow that loops until its collector is cancelled; the delay is the cancellation point, so a
 * blocking actionBlock keeps the collector busy.
 */
fun <T> tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO, actionBlock: () -> T): Flow<T> = flow {
    delay(initialDelay)
    while (true) {
        // The period counts from the end of actionBlock, so the spacing between emissions is
        // period plus the block's run time.
        emit(actionBlock())
        delay(period)
    }
}

fun <T> T.toFlow(): Flow<T> = flowOf(this)

fun <T> T.toMutableStateFlow(): MutableStateFlow<T> = MutableStateFlow(this)

fun <T> T.toStateFlow(): StateFlow<T> = MutableStateFlow(this)
