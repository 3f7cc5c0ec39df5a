package com.evtara.media.sdk.viewmodel.autoplay

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.um.model.Token
import com.evtara.media.um.model.subscriptions
import com.evtara.media.um.repository.TokenRepository

abstract class NextPlayBackAutoPlayCallback(
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val onAuthenticated: () -> Unit,
    private val tokenRepository: TokenRepository,
) : AutoPlayCallback {

    /**
     * Maps a computed screen to an action; sign-in and link screens are left to other code.
     */
    fun nextPlayBackScreenAction(initialPlaybackScreen: NextPlaybackScreen?, nextPlaybackScreen: NextPlaybackScreen) {
        when (nextPlaybackScreen) {
            NextPlaybackScreen.Play -> onAuthenticated.invoke()

            is NextPlaybackScreen.SignInOrSubscribe, is NextPlaybackScreen.LinkOrUpgrade -> {
                //nothing to do
            }

            is NextPlaybackScreen.Subscribe, is NextPlaybackScreen.ChangePlan, is NextPlaybackScreen.Error -> {
                // A non-Value token means no signed-in user, so these screens are silently
                // dropped.
                val currentToken = tokenRepository.currentToken
                if (currentToken is Token.Value) {
                    // User is authenticated with at least one subscription
                    if (currentToken.accessTokenInfo.subscriptions.isNotEmpty() && initialPlaybackScreen != nextPlaybackScreen) {
                        // This callback is registered for a retry before the error screen is
                        // shown.
                        playbackAuthenticationListener.requireAuthentication(this, nextPlaybackScreen)
                        playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
                    }
                }
            }

            // These screens are always shown, with no token or previous-step check.
            NextPlaybackScreen.ContactProviders,
            is NextPlaybackScreen.ManageSubscriptionDialog,
            -> {
                playbackAuthenticationListener.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
            }
        }
    }
}
