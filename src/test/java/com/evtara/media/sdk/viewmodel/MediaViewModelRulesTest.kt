package com.evtara.media.sdk.viewmodel

import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase.NextPlaybackScreen
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayCallback
import com.evtara.media.sdk.viewmodel.autoplay.NextPlayBackAutoPlayCallback
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.um.repository.TokenRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Playback gating of the auto-play callbacks: what the next playback screen lets through. */
class MediaViewModelRulesTest {

    /**
     * These record what the listener is asked to show and how often the play action ran.
     */
    private val shown = mutableListOf<NextPlaybackScreen>()
    private var played = 0

    private val listener = object : PlaybackAuthenticationListener {
        override fun requireAuthentication(callback: AutoPlayCallback, previousStep: NextPlaybackScreen?) = Unit
        override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: NextPlaybackScreen) {
            shown += nextPlaybackScreen
        }
    }

    // A signed-out user: no current token.
    private val signedOut = Proxy.newProxyInstance(
        TokenRepository::class.java.classLoader, arrayOf(TokenRepository::class.java)
    ) { _, _, _ -> null } as TokenRepository

    /**
     * executeActionIfAuthenticated is a no-op, so only nextPlayBackScreenAction drives this test.
     */
    private val callback = object : NextPlayBackAutoPlayCallback(listener, { played++ }, signedOut) {
        override fun executeActionIfAuthenticated(initialStep: NextPlaybackScreen?) = Unit
    }

    @Test
    fun onlyPlayStartsPlaybackAndASignedOutUserGetsNoSubscribeScreen() {
        // With no token, both subscribe screens are dropped: nothing is shown and nothing plays.
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.Subscribe(listOf("tsn")))
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.SignInOrSubscribe(listOf("tsn")))
        assertEquals(0, played)
        assertEquals(emptyList<NextPlaybackScreen>(), shown)

        // ContactProviders is handed to the listener, and only Play runs the play action, exactly
        // once.
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.ContactProviders)
        callback.nextPlayBackScreenAction(null, NextPlaybackScreen.Play)
        assertEquals(1, played)
        assertEquals(listOf<NextPlaybackScreen>(NextPlaybackScreen.ContactProviders), shown)
    }
}
