package com.evtara.media.um.extensions

import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.onErrorResumeNext
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * False for null, for non-HTTP errors and when the response is missing.
 */
fun Throwable?.isHttpErrorCode(code: Int): Boolean = (this as? HttpResponseException)?.httpResponse?.statusCode == code

/**
 * If either argument is null, the block never runs and the result is null.
 */
inline fun <A : Any, B : Any, R> multiLet(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

@JvmName("multiLetReceiver")
inline fun <A : Any, B : Any, R> A?.multiLet(b: B?, block: (A, B) -> R): R? = multiLet(this, b, block)

/**
 * Null pairs are skipped; with duplicate keys the later pair wins, as toMap does.
 */
fun <K, V> mapOfNotNull(vararg pairs: Pair<K, V>?): Map<K, V> = pairs.filterNotNull().toMap()

/**
 * Null counts as false, so it toggles to true: true→false, false→true, null→true.
 */
fun Boolean?.toggle(): Boolean = this != true

/**
 * On a 401 the current token is refreshed once, then the source is subscribed again (a ColdPublisher
 * builds its request anew, with the refreshed headers). A failed refresh ends with the refresh error.
 */
internal fun <T> Publisher<T>.retryAfterRefreshToken(tokenRepository: TokenRepository): Publisher<T> =
    onErrorResumeNext { error ->
        if (!error.isHttpErrorCode(401)) Publishers.error(error)
        else tokenRepository.refreshToken().afterRefresh { this }
    }

/**
 * Runs the block with the given token; on a 401 that token is refreshed and the block runs once more
 * with the new one. Without a token it fails with UserNotAuthenticatedException.
 */
internal fun <T> TokenRepository.retryAfterRefreshToken(token: Token.Value?, block: (Token.Value) -> Publisher<T>): Publisher<T> =
    if (token == null) Publishers.error(UserNotAuthenticatedException())
    else block(token).onErrorResumeNext { error ->
        if (!error.isHttpErrorCode(401)) Publishers.error(error)
        else refreshToken(token).afterRefresh(block)
    }

/**
 * Only the first settled state is used, so later token updates never re-run the block. The Pending
 * branch cannot be reached after the filter; never() only keeps the when exhaustive. The retried
 * publisher is not wrapped again, so a second 401 ends the stream with that error.
 */
private fun <T> Publisher<DataState<Token.Value, Throwable>>.afterRefresh(block: (Token.Value) -> Publisher<T>): Publisher<T> =
    filter { !it.isPending() }.first().switchMap { state ->
        when (state) {
            is DataState.Data -> block(state.value)
            is DataState.Error -> Publishers.error(state.error)
            is DataState.Pending -> Publishers.never()
        }
    }
