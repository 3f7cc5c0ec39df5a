package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

/**
 * Every callback has an empty default body, so implementers override only the events they handle.
 */
interface JasperPlayerEventListener {
    fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {}
    fun onPlayerStateChanged(state: JasperPlayerState) {}
    fun onPlayerPlaybackSessionEnded() {}
    fun onPlayerPositionChanged(positionInSeconds: Int) {}
    fun onControlsOverlayVisibilityChanged(isVisible: Boolean) {}
    fun onAdEvent(event: JasperAdEvent) {}
    fun onUserInteraction(userInteraction: JasperUserInteraction) {}
    fun handleNavigationToSignIn() {}
    fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) {}
    /**
     * Receives the id of the content that needs a subscription.
     */
    fun handleNavigationToSubscription(contentId: String) {}
    fun handleNavigationToWifiOnlySetting() {}
    fun navigateBack() {}
    fun toggleFullscreen() {}
    fun openMultiplex() {}
}
