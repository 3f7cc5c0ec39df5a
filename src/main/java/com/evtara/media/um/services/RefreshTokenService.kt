package com.evtara.media.um.services

import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.UmErrorUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.backoff.Backoff
import com.dralanor.trikot.streams.reactive.backoff.ExponentialBackoffPolicy
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Created at start so the subscription in init begins with the app and not on first injection.
 */
@Single(createdAtStart = true)
internal class RefreshTokenService(
    private val timerFactory: TimerFactory,
    private val tokenRepository: TokenRepository,
    private val errorUseCase: UmErrorUseCase,
    applicationStatePublisher: Publisher<ApplicationState> = ApplicationStatePublisher(),
    private val configurationRepository: ConfigurationRepository
) {
    private val cancellableManagerProvider = CancellableManagerProvider()
    private val cancellableManagerRef = AtomicReference(cancellableManagerProvider.cancelPreviousAndCreate())
    private val lastApplicationState: AtomicReference<ApplicationState?> = AtomicReference(null)
    private val refreshInProgress: AtomicReference<Boolean> = AtomicReference(false)

    private val backoffPolicy = ExponentialBackoffPolicy(
        baseDuration = 1.seconds,
        maxRetries = 20,
        maxDuration = 1.minutes,
        scaleFactor = 2.0
    )

    companion object {
        // Default fraction of the token lifetime kept as margin; the ratio actually used comes
        // from the configuration.
        const val DEFAULT_REFRESH_REMAINING_TIME_RATIO: Double = 0.1
    }

    init {
        // switchMap resubscribes to the token on every distinct state change, so each foreground
        // or background transition re-evaluates the current token.
        applicationStatePublisher
            .distinctUntilChanged()
            .switchMap { state ->
                tokenRepository.token.map { token -> state to token }
            }.subscribe(CancellableManager()) { (state, token) ->
                lastApplicationState.setOrThrow(
                    lastApplicationState.value,
                    state
                )
                // Going to background cancels pending timers and any in-flight refresh. A new
                // state or token with no refresh running also cancels the old timer, so at most
                // one schedule stays live.
                resetRefreshStateIfNeeded(state, refreshInProgress.value)
                refreshIfForeground(token, state, refreshInProgress.value)
            }
    }

    private fun resetCancellableManager() {
        cancellableManagerRef.setOrThrow(
            cancellableManagerRef.value,
            cancellableManagerProvider.cancelPreviousAndCreate()
        )
    }

    private fun resetRefreshStateIfNeeded(state: ApplicationState, refreshInProgress: Boolean) {
        if (state == ApplicationState.BACKGROUND || !refreshInProgress) {
            resetCancellableManager()
            this.refreshInProgress.compareAndSet(refreshInProgress, false)
        }
    }

    private fun currentTokenValue(): Token.Value? {
        return (tokenRepository.currentToken as? Token.Value)
    }

    // Lifetime of the token minus the configured fraction kept as a safety margin before expiry
    private fun computeRefreshLeadTime(value: Token.Value): Duration {
        val timeUntilExpires = value.expiresIn
        val refreshTimeBeforeExpire =
            timeUntilExpires * configurationRepository.configuration.refreshTimeRemainingRatio
        // For example, expiresIn of 60 minutes with ratio 0.1 gives 54 minutes after creation.
        return timeUntilExpires - refreshTimeBeforeExpire
    }

    private fun timeUntilRefresh(value: Token.Value): Duration {
        val now = Clock.System.now().toEpochMilliseconds()
        // createdDate minus now is the negative elapsed time. For example, created 50 minutes ago
        // with a 54-minute lead gives 4 minutes; zero or less means refresh now.
        return (value.createdDate - now).milliseconds + computeRefreshLeadTime(value)
    }

    private fun refreshTokenNow(currentTokenValue: Token.Value) {
        val timeUntilRefresh = timeUntilRefresh(currentTokenValue)
        // A timer can fire before the target time, so it reschedules for the remainder instead of
        // refreshing early.
        if (timeUntilRefresh.isPositive()) {
            scheduleTimer(timeUntilRefresh)
            return
        }

        // Set before subscribing so token emissions caused by the refresh do not start a second
        // one through refreshIfForeground.
        refreshInProgress.setOrThrow(refreshInProgress.value, true)
        tokenRepository
            .refreshToken()
            .filter { !it.isPending() }
            .first()
            .subscribe(cancellableManagerRef.value) { tokenState ->
                refreshInProgress.setOrThrow(refreshInProgress.value, false)
                // Only the first non-pending state is handled, so each call reacts exactly once.
                when(tokenState) {
                    is DataState.Data -> {
                        // Reset after a success so the next failure starts again from the base
                        // delay.
                        backoffPolicy.reset()
                        // Clearing the flag above lets this reschedule from the new token while
                        // the app is still in foreground.
                        lastApplicationState.value?.let { applicationState ->
                            refreshIfForeground(
                                tokenState.value,
                                applicationState,
                                refreshInProgress.value
                            )
                        }
                    }
                    is DataState.Error -> {
                        val mappedError = errorUseCase.mapError(tokenState.error)
                        if (mappedError.isRetryable()) {
                            val backoff = backoffPolicy.nextBackoff()
                            // When retries are exhausted nothing is scheduled and refreshing stops
                            // until the next state or token change.
                            if (backoff is Backoff.Next) {
                                scheduleTimer(backoff.duration)
                            }
                        } else {
                            // Client errors make retrying pointless, so the stored token data is
                            // dropped.
                            tokenRepository.clearData()
                        }
                    }
                    else -> Unit
                }
            }
    }

    private fun scheduleRefresh(tokenValue: Token.Value) {
        val timeUntilRefresh = timeUntilRefresh(tokenValue)
        when (timeUntilRefresh.isPositive()) {
            true -> scheduleTimer(timeUntilRefresh)
            else -> refreshTokenNow(tokenValue)
        }
    }

    private fun refreshIfForeground(
        token: Token?,
        state: ApplicationState?,
        refreshInProgress: Boolean
    ) {
        if (state == ApplicationState.FOREGROUND && token is Token.Value && !refreshInProgress) {
            // A fresh foreground or token event starts retries from the base delay.
            backoffPolicy.reset()
            scheduleRefresh(token)
        }
    }

    private fun scheduleTimer(duration: Duration) {
        val timer = timerFactory.single(duration){
            // Reads the token when the timer fires, not when it was scheduled, so a token replaced
            // in the meantime is used.
            currentTokenValue()?.let(::refreshTokenNow)
        }

        // Tying the timer to the current manager lets resetCancellableManager cancel it.
        cancellableManagerRef.value.add {
            timer.cancel()
        }
    }
}
