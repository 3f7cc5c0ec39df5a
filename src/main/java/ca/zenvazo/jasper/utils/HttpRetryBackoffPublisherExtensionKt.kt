package ca.zenvazo.jasper.utils

import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.backoff.Backoff
import com.dralanor.trikot.streams.reactive.backoff.BackoffPolicy
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.retryWhen
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Applies an HTTP Retry Backoff
 */
@Suppress("MagicNumber")
fun <T> Publisher<T>.applyHttpRetryBackoff(
    enabled: Boolean,
    backoffPolicy: BackoffPolicy,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory
): Publisher<T> =
    if (enabled) {
        applyBackoff(this, backoffPolicy, timerFactory)
    } else {
        this
    }

fun <T> Publisher<T>.applyHttpRetryBackoff(
    enabled: Publisher<Boolean>,
    backoffPolicy: Publisher<BackoffPolicy>,
    timerFactory: TimerFactory = FoundationConfiguration.timerFactory
): Publisher<T> =
    enabled.safeCombine(backoffPolicy).switchMap<Pair<Boolean, BackoffPolicy>, T> { pair ->
        applyBackoffIfEnabled(this, timerFactory, pair)
    }

private fun <T> applyBackoffIfEnabled(
    publisher: Publisher<T>,
    factory: TimerFactory,
    pair: Pair<Boolean, BackoffPolicy>
): Publisher<T> {
    val (isEnabled, policy) = pair
    return if (isEnabled) {
        applyBackoff(publisher, policy, factory)
    } else {
        publisher
    }
}

/**
 * Only HTTP errors with a retryable status are delayed; anything else, or a policy that says stop,
 * is rethrown and ends the retries.
 */
internal fun backoffForError(backoffPolicy: BackoffPolicy, timerFactory: TimerFactory, error: Throwable): Publisher<*> =
    if (error is HttpResponseException) {
        if (isRetryableStatus(error.httpResponse.statusCode)) {
            when (val backoff = backoffPolicy.nextBackoff()) {
                is Backoff.Stop -> Publishers.error(error)
                is Backoff.Next -> {
                    // The timer's emission is what triggers retryWhen to resubscribe after the
                    // backoff delay.
                    Publishers.timer(backoff.duration, timerFactory)
                }
            }
        } else {
            Publishers.error(error)
        }
    } else {
        Publishers.error<Any>(error)
    }

private fun <T> applyBackoff(
    publisher: Publisher<T>,
    backoffPolicy: BackoffPolicy,
    timerFactory: TimerFactory
): Publisher<T> {
    return publisher.retryWhen({ error -> retryOnError(backoffPolicy, timerFactory, error) })
}

@Suppress("MagicNumber")
private fun isRetryableStatus(statusCode: Int): Boolean {
    // Timeout and server-side gateway or availability statuses; client errors other than 408 are
    // never retried.
    return listOf(408, 500, 502, 503, 504).contains(statusCode)
}

private fun retryOnError(
    backoffPolicy: BackoffPolicy,
    timerFactory: TimerFactory,
    error: Publisher<Throwable>
): Publisher<*> {
    // The same policy instance is consulted for every error, so its state carries across retries.
    return error.switchMap { backoffForError(backoffPolicy, timerFactory, it) }
}
