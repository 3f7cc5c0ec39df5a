package com.evtara.media.sdk.extensions

import com.evtara.media.sdk.http.exceptions.HttpApiException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.delay
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.merge
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.skip
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ViewModel
import kotlin.time.Duration
import org.reactivestreams.Publisher

// Returns the value emitted synchronously on subscription, if any.
fun <T> Publisher<T>.getOrNull(): T? {
    // Only a value delivered during subscribe is captured, because the subscription is cancelled
    // right after; otherwise null is returned.
    var result: T? = null
    val cancellableManager = CancellableManager()
    this.subscribe(cancellableManager) { result = it }
    cancellableManager.cancel()
    return result
}

@JvmName("getOrNullOf")
fun <T> getOrNull(publisher: Publisher<T>): T? = publisher.getOrNull()

fun <T> Publisher<T>.wrapApiException(apiIdentifier: String, callIdentifier: String? = null): Publisher<T> = this
    .onErrorResumeNext { throwable ->
        if (throwable is HttpResponseException) {
            // Only HttpResponseException is wrapped with the identifiers; any other error is
            // passed on unchanged.
            Publishers.error(HttpApiException(apiIdentifier, callIdentifier, throwable))
        } else {
            Publishers.error(throwable)
        }
    }

fun <T> List<Publisher<T>>.allMatch(value: T): Publisher<Boolean> =
    safeCombineList(this)
        .map { list -> list.all { it == value } }

fun combineHidden(vararg viewModels: ViewModel): Publisher<Boolean> =
    viewModels.map { it.hidden }.allMatch(true)

// The first element is the receiver's value, the rest come from the given list.
@Suppress("UNCHECKED_CAST")
fun <T, R> Publisher<T>.combineList(list: List<Publisher<R>>): Publisher<Pair<T, List<R>>> =
    combine(list).map {
        // Index 0 holds the receiver's value because combine puts the receiver first; the casts
        // rely on that order.
        val head = it[0] as T
        val tail = it.subList(1, it.size) as List<R>
        Pair(head, tail)
    }

/**
 * The first value passes through at once; only later values are debounced, since skip(1) drops the
 * value first() already took.
 */
fun <T> Publisher<T>.debounceAfterFirst(
    timeout: Duration,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory
): Publisher<T> = shared().let {
    it.first().merge(it.skip(1).debounce(timeout, timerFactory))
}

inline fun <reified R : Any> Publisher<*>.filterIs():
    Publisher<R> =
    filter { it is R }
        .map { it as R }

fun <T, R, E : Throwable> Publisher<DataState<T, E>>.mapDataStateValue(block: (T) -> R): Publisher<DataState<R, E>> = map { state -> state.mapData(block) }

/**
 * When a Pending or Error state carries no value, the last value of the previous state is kept so
 * consumers do not lose data while reloading or after a failure.
 */
fun <T> Publisher<DataState<T, Throwable>>.withPreviousDataStateValue(): Publisher<DataState<T, Throwable>> =
    withPreviousValue()
        .map { (previousState, currentState) ->
            when (currentState) {
                is DataState.Pending -> if (currentState.value == null) DataState.pending(previousState?.value()) else currentState
                is DataState.Error -> if (currentState.value == null) DataState.error(currentState.error, previousState?.value()) else currentState
                is DataState.Data -> currentState
            }
        }

fun <T> safeCombineList(
    publishers: List<Publisher<T>>
): Publisher<List<T>> = publishers.combine().map { list ->
    list.filterNotNull()
}

@JvmName("safeCombineListOf")
fun <T> List<Publisher<T>>.safeCombineList(): Publisher<List<T>> = safeCombineList(this)

fun <T> Publisher<T>.subscribe(cancellableManager: CancellableManager) {
    subscribe(cancellableManager) { }
}

/**
 * Emits only once the timer has fired, so the first value is held back until at least timeout has
 * passed; later values pass through without added delay.
 */
fun <T> Publisher<T>.minimumDelay(
    timeout: Duration,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory
): Publisher<T> = safeCombine(Unit.just().delay(timeout, timerFactory)).map { it.first }
