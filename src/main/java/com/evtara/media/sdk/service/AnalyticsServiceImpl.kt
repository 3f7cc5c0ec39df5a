package com.evtara.media.sdk.service

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsAggregator
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import org.koin.core.annotation.Single

@Single
class AnalyticsServiceImpl(
    private val tokenRepository: TokenRepository,
    private val analyticsAggregator: AnalyticsAggregator,
    private val applicationStatePublisher: ApplicationStatePublisher,
    private val favouritesUseCase: FavouritesUseCase,
) : AnalyticsService {

    private val initialized = AtomicReference(false)
    private val signInState = AtomicReference(SignInState.UNKNOWN)

    /**
     * Token changes arriving while the app is in the background are dropped, so sign-in
     * transitions are only detected in the foreground.
     */
    private fun onTokenStateChanged(tokenState: Pair<Token, ApplicationState>) {
        val (token, applicationState) = tokenState

        if (applicationState === ApplicationState.BACKGROUND) {
            return
        }

        analyticsAggregator.onAuthenticationTokenChanged(token)
        updateSignInState(token)
    }

    private fun onFavouritesChanged(favourites: List<TeamEntity>) {
        analyticsAggregator.onFavouritesChanged(favourites)
    }

    private fun updateSignInState(token: Token) {
        val newState = when (token) {
            is Token.Value -> SignInState.SIGNED_IN
            is Token.NotSet -> SignInState.SIGNED_OUT
        }

        // Sign-in and sign-out events fire only on a real transition; the first token seen from
        // UNKNOWN sets the state without reporting either.
        if (signInState.value == SignInState.SIGNED_OUT && newState == SignInState.SIGNED_IN) {
            analyticsAggregator.onUserSignInSuccess(token)
        }

        if (signInState.value == SignInState.SIGNED_IN && newState == SignInState.SIGNED_OUT) {
            analyticsAggregator.onUserSignOut()
        }

        // Compare-and-set against the value just read; it throws if another thread changed the
        // state in between.
        signInState.setOrThrow(signInState.value, newState)
    }

    override fun initialize() {
        // A second call returns early so the subscriptions are never duplicated.
        if (initialized.value) {
            return
        }
        // Throws if a concurrent caller already flipped the flag, so only one caller subscribes.
        initialized.setOrThrow(false, true)

        // Monitor changes in the authentication token
        tokenRepository.token.safeCombine(applicationStatePublisher)
            .distinctUntilChanged()
            .subscribe(CancellableManager()) {
                // Each fresh CancellableManager is never cancelled, so these subscriptions live
                // for the whole process.
                this.onTokenStateChanged(it)
            }

        // Monitor changes in the favourites
        favouritesUseCase.getFavouriteTeamEntities().distinctUntilChanged()
            .subscribe(CancellableManager()) {
                this.onFavouritesChanged(it)
            }
    }

    private enum class SignInState {
        UNKNOWN, SIGNED_OUT, SIGNED_IN
    }
}
