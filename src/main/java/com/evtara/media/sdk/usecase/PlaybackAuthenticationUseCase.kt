package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import org.reactivestreams.Publisher

interface PlaybackAuthenticationUseCase {

    /**
     * Sealed so a `when` over the result must handle every screen; adding a case breaks exhaustive
     * callers until they cover it.
     */
    sealed interface NextPlaybackScreen {
        object Play : NextPlaybackScreen
        object ContactProviders : NextPlaybackScreen

        /**
         * Entitlement lists carry the codes the next screen needs; an empty list is still a valid
         * value.
         */
        data class LinkOrUpgrade(val entitlements: List<String>) : NextPlaybackScreen
        data class ChangePlan(val entitlements: List<String>) : NextPlaybackScreen
        data class Subscribe(val entitlements: List<String>) : NextPlaybackScreen
        data class SignInOrSubscribe(val entitlements: List<String>) : NextPlaybackScreen
        data class ManageSubscriptionDialog(
            val serializedData: String
        ) : NextPlaybackScreen

        /**
         * Failures arrive as a screen value instead of a Publisher error, so subscribers keep
         * receiving.
         */
        data class Error(val error: Throwable) : NextPlaybackScreen
    }

    fun nextPlaybackScreen(gameStatusEvent: SealedGameEventStatus,): Publisher<NextPlaybackScreen>
    /**
     * requireAuth defaults to true, so callers must pass false explicitly to skip authentication.
     */
    fun nextPlaybackScreen(resourceCodes: List<String>, requireAuth: Boolean = true): Publisher<NextPlaybackScreen>
    fun contactProviderDialogSerializedData(): String
    fun hasAccessToInlineStream(gameStatusEvent: SealedGameEventStatus): Publisher<Boolean>
    fun canPlayAuthenticatedContent(resourceCodes: List<String>, requireAuth: Boolean = true): Publisher<Boolean>
}
