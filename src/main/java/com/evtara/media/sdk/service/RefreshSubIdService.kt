package com.evtara.media.sdk.service

import com.evtara.media.sdk.extensions.toDuration
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.usecase.ZenvaZoError
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.um.model.SubId
import com.evtara.media.um.repository.NetworkInformationRepository
import com.evtara.media.um.repository.TokenRepository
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
import korlibs.time.DateTime
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.reactivestreams.Publisher

class RefreshSubIdService(
    private val timerFactory: TimerFactory,
    private val tokenRepository: TokenRepository,
    private val networkInformationRepository: NetworkInformationRepository,
    environmentRepository: EnvironmentRepository,
    private val errorUseCase: ErrorUseCase,
    applicationStatePublisher: Publisher<ApplicationState> = ApplicationStatePublisher(),
) {

    private val subIdExpirationSeconds = environmentRepository.currentEnvironment.nsiSubIdExpiration
    private val cancellableManagerProvider = CancellableManagerProvider()

    private val currentCancellableManager =
        AtomicReference(cancellableManagerProvider.cancelPreviousAndCreate())

    private val applicationStateRef: AtomicReference<ApplicationState?> = AtomicReference(null)
    private val refreshInProgressRef: AtomicReference<Boolean> = AtomicReference(false)

    private val backoffPolicy = ExponentialBackoffPolicy(
        10.toDuration(DurationUnit.SECONDS),
        20,
        1.toDuration(DurationUnit.MINUTES),
        1.5,
    )

    init {
        // switchMap drops the previous subId subscription on each app state change, and
        // distinctUntilChanged skips repeated (state, subId) pairs so the same value does not
        // restart refresh logic.
        applicationStatePublisher
            .switchMap { appState ->
                tokenRepository.subId.map {
                    when (it) {
                        is SubId.Value -> appState to SubId.Value(it.subId, it.subIdDate)
                        else -> appState to SubId.NotSet()
                    }
                }
            }
            .distinctUntilChanged()
            .subscribe(CancellableManager()) { (applicationState, subId) ->
                applicationStateRef.setOrThrow(applicationStateRef.value, applicationState)

                val refreshInProgress = refreshInProgressRef.value

                // Must run before refreshOnForeground: it swaps the cancellable manager, and any
                // timer or request started afterwards has to land in the new one rather than be
                // cancelled with the old.
                cancelRefreshIfInactive(applicationState, refreshInProgress)
                refreshOnForeground(subId, applicationState, refreshInProgress)
            }
    }

    private fun replaceCancellableManager() {
        currentCancellableManager.setOrThrow(
            currentCancellableManager.value,
            cancellableManagerProvider.cancelPreviousAndCreate()
        )
    }

    // Cancel ongoing request when we are going in background
    private fun cancelRefreshIfInactive(applicationState: ApplicationState, refreshInProgress: Boolean) {
        // The manager is also replaced whenever no refresh is running, which cancels pending
        // timers so a fresh schedule replaces them instead of stacking.
        if (applicationState == ApplicationState.BACKGROUND || !refreshInProgress) {
            replaceCancellableManager()
            refreshInProgressRef.setOrThrow(refreshInProgressRef.value, false)
        }
    }

    private fun refreshOnForeground(
        subId: SubId,
        applicationState: ApplicationState,
        refreshInProgress: Boolean,
    ) {
        if (applicationState == ApplicationState.FOREGROUND && subId is SubId.Value && !refreshInProgress) {
            // A foreground return starts a new retry sequence, so earlier failed attempts do not
            // lengthen the next delays.
            backoffPolicy.reset()

            scheduleOrRefreshNow(subId)
        }
    }

    // We use an exponential backoff retry strategy with specific conditions:
    // - Do not retry if the error code is 404.
    // In this case, we invalidate the subID.
    // - Retry for any other errors.
    // - maxAttempts = 20
    // - initial delay = 10 seconds
    // - multiplier = 1.5
    // - maxDelay = 60 seconds
    private fun refreshSubIdNow(currentSubIdValue: SubId.Value) {
        // Re-checked because a timer may fire slightly early or the subId may have changed since
        // scheduling.
        val refreshDelay: Duration = computeRefreshDelay(currentSubIdValue)

        if (refreshDelay.isPositive()) {
            scheduleRefresh(refreshDelay)
        } else {
            // Set before the request so state events arriving meanwhile neither cancel this
            // request nor start a second one.
            refreshInProgressRef.setOrThrow(refreshInProgressRef.value, true)

            val backoffPublisher = networkInformationRepository.fetchNetworkSubId()
                .filter { !it.isPending() }
                .first()

            // Tied to the current manager so going to background cancels the in-flight request.
            backoffPublisher.subscribe(currentCancellableManager.value) { sidState ->
                refreshInProgressRef.setOrThrow(refreshInProgressRef.value, false)

                when (sidState) {
                    is DataState.Error -> {
                        val errorCode = errorUseCase.mapError(sidState.error)
                        val smallErrorMessage = errorUseCase.mapErrorToShortMessageString(sidState.error)

                        if (isTransientError(errorCode)) {
                            tokenRepository.addMessageToSubId(smallErrorMessage)

                            val backoffDelay = backoffPolicy.nextBackoff()

                            // Once the policy is exhausted no further retry is scheduled; the next
                            // foreground event resets it.
                            when (backoffDelay) {
                                is Backoff.Next -> scheduleRefresh(backoffDelay.duration)
                                else -> Unit
                            }
                        } else { // clear subId if the error is permanent
                            tokenRepository.clearSubId(smallErrorMessage)
                        }
                    }
                    is DataState.Data -> {
                        backoffPolicy.reset()
                        tokenRepository.saveSubId(sidState.value)
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun scheduleOrRefreshNow(currentSubIdValue: SubId.Value) {
        val refreshDelay: Duration = computeRefreshDelay(currentSubIdValue)

        if (refreshDelay.isPositive()) {
            scheduleRefresh(refreshDelay)
        } else {
            refreshSubIdNow(currentSubIdValue)
        }
    }

    private fun getCurrentSubIdValue(): SubId.Value? {
        val currentSubId = tokenRepository.currentSubId

        return if (currentSubId is SubId.Value) {
            currentSubId
        } else {
            null
        }
    }

    // Time left before the subId expires
    private fun computeRefreshDelay(subIdValue: SubId.Value): Duration {
        // Remaining lifetime is the expiration window plus the subId's age, which is negative.
        // Example: expiration 3600 s, subId issued 3000 s ago gives 3600 + (-3000) = 600 s; issued
        // 4000 s ago gives -400 s, which means refresh now.
        return (subIdExpirationSeconds + (subIdValue.subIdDate - DateTime.now().utc)).toDuration()
    }

    private fun scheduleRefresh(duration: Duration) {
        val timer = timerFactory.single(duration) {
            // Check subId is still up to date before refreshing
            val currentSubIdValue = getCurrentSubIdValue()

            if (currentSubIdValue != null) {
                refreshSubIdNow(currentSubIdValue)
            }
        }

        // Registering the timer here lets replaceCancellableManager cancel it.
        currentCancellableManager.value.add {
            timer.cancel()
        }
    }
}

/**
 *  In case of an error, we need to also distinguish between transient and
 *  permanent errors. A permanent error is defined for a 404 error,
 *  any other errors are considered transient.
 */
private fun isTransientError(errorCode: ZenvaZoError): Boolean {
    return errorCode != ZenvaZoError.HTTP_404
}
