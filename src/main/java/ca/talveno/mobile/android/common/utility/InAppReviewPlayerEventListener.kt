package ca.talveno.mobile.android.common.utility

import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.JasperPlayerEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

/**
 * Player listener that tracks the current content so player state changes can be reported with it.
 * Every other callback only defers to the interface default.
 */
class InAppReviewPlayerEventListener : JasperPlayerEventListener {
    private var currentContentMetadata: JasperContentMetadata? = null

    override fun handleNavigationToSignIn() {
        super.handleNavigationToSignIn()
    }

    override fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) {
        super.handleNavigationToSignInForUpNext(context)
    }

    override fun handleNavigationToSubscription(subscription: String) {
        super.handleNavigationToSubscription(subscription)
    }

    override fun handleNavigationToWifiOnlySetting() {
        super.handleNavigationToWifiOnlySetting()
    }

    override fun navigateBack() {
        super.navigateBack()
    }

    override fun onAdEvent(event: JasperAdEvent) {
        super.onAdEvent(event)
    }

    override fun onControlsOverlayVisibilityChanged(visible: Boolean) {
        super.onControlsOverlayVisibilityChanged(visible)
    }

    override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {
        // Null updates are ignored, so state changes keep the last known content rather than
        // losing it mid-session.
        if (contentMetadata != null) {
            currentContentMetadata = contentMetadata
        }
    }

    override fun onPlayerPlaybackSessionEnded() {
        super.onPlayerPlaybackSessionEnded()
    }

    override fun onPlayerPositionChanged(position: Int) {
        super.onPlayerPositionChanged(position)
    }

    override fun onPlayerStateChanged(state: JasperPlayerState) {
        // Before any non-null item change, this passes null metadata.
        VideoPlayerHelper.instance.onStateChanged(state, currentContentMetadata)
    }

    override fun onUserInteraction(interaction: JasperUserInteraction) {
        super.onUserInteraction(interaction)
    }

    override fun openMultiplex() {
        super.openMultiplex()
    }

    override fun toggleFullscreen() {
        super.toggleFullscreen()
    }
}
