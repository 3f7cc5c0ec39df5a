package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import ca.zenvazo.jasper.advertising.JasperDisplayAdData
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

/**
 * Contract between the player and the view hosting it. Most calls are notifications from the
 * player; several return whether the view consumed the request.
 */
interface JasperPlayerViewInterface {

    /**
     * Context of the player view
     */
    val playerViewContext: Context

    /**
     * Use this function to set/update the Jasper [ExoPlayer] to be attached to the player view
     *
     * @param player the [ExoPlayer] to attach to the [PlayerView]
     */
    fun setPlayer(player: ExoPlayer?)

    /**
     * Use this function to trigger the play action on the player attached
     */
    fun play()

    /**
     * Use this function to trigger a pause action on the player attached
     */
    fun pause()

    /**
     * Use this function to trigger a player state change
     *
     * @param state the new [JasperPlayerState]
     */
    fun onPlayerStateChanged(state: JasperPlayerState)

    /**
     * Use this function to trigger a player position change
     *
     * @param positionInSeconds the new [Int]
     */
    fun onPlayerPositionChanged(positionInSeconds: Int)

    /**
     * Use this function to trigger a player error update
     *
     * @param error the [JasperPlayerError]
     *
     * @return Whether the error was handled internally as an error message or if the error should be forwarded to the host application
     */
    fun handleError(error: JasperPlayerError): Boolean

    /**
     * Use this function to handle navigation to SignIn
     */
    fun handleNavigationToSignIn()

    /**
     * Use this function to handle navigation to Subscription
     */
    fun handleNavigationToSubscription(contentId: String)

    /**
     * Use this function to handle navigation to SignIn for Up Next
     */
    fun handleNavigationToSignInForUpNext(context: JasperUpNextContext)

    /**
     * Use to navigate back to the previous screen from player
     */
    fun navigateBack()

    /**
     * Use to open multiplex player
     */
    fun openMultiplex()

    /**
     * Use this function to handle interactions between the player and the container
     *
     * @param userInteraction the type of interaction to handle
     *
     * @see JasperUserInteraction
     */
    fun onUserInteraction(userInteraction: JasperUserInteraction)

    /**
     * Use this function to trigger a player item change
     *
     * @param contentMetadata The [JasperContentMetadata] related to the new player item
     */
    fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?)

    /**
     * Use this function to trigger player playback session end
     */
    fun onPlayerPlaybackSessionEnded()

    /**
     * Use this function to toggle fullscreen mode
     */
    fun toggleFullscreen()

    /**
     * Use this function to prepare the pause ad
     */
    fun preparePauseAd(adData: JasperDisplayAdData)

    /**
     * This is to get playerView
     */
    fun getPlayerView(): PlayerView

    /**
     * This is to get playerAdView
     */
    fun getPlayerAdView(): ViewGroup?

    /**
     * This is to handle ad SDK calls
     */
    fun onAdEvent(event: JasperAdEvent)

    /**
     * This is to show/hide ad overlay
     */
    fun showOrHideAdOverlay()

    /**
     * This is to notify that the controls overlay visibility changed
     */
    fun onControlsOverlayVisibilityChanged(isVisible: Boolean)

    /**
     * Use this function to register obstructions for opened overlays/views that needs to appear above ad fullscreen container
     */
    fun registerFriendlyObstructions(adDisplayContainer: AdDisplayContainer, imaSdkFactory: ImaSdkFactory)

    /**
     * Use this function to show/hide subtitle view
     */
    fun showSubtitleView(shouldShow: Boolean)

    /**
     * Use this function to set Overlays and controls UI is disabled or not
     */
    fun setOverlaysAndControlsDisabled(disabled: Boolean)

    /**
     * Use this function to configure TV cc style
     */
    fun configureTvClosedCaptionsStyle(closedCaptionsStyle: JasperTvCaptionsStyleConfiguration)

    /**
     * Allow host application to start PiP for the player
     */
    fun startPictureInPicture(): Boolean
}
