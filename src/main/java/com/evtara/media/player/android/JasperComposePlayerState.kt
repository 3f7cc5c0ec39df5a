package com.evtara.media.player.android

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Each property is backed by Compose state, so reads in composition recompose when the value
 * changes.
 */
@Stable
class JasperComposePlayerState(
    fullscreen: Boolean = false,
    overlaysAndControlsDisabled: Boolean = false
) {
    private val fullscreenState = mutableStateOf(fullscreen)
    var fullscreen: Boolean
        get() = fullscreenState.value
        set(value) {
            fullscreenState.value = value
        }

    private val overlaysAndControlsDisabledState = mutableStateOf(overlaysAndControlsDisabled)

    /**
     * properties that allows to specify if overlays should be shown above the player and if player
     * controls should be displayed in the overlays
     */
    var overlaysAndControlsDisabled: Boolean
        get() = overlaysAndControlsDisabledState.value
        set(value) {
            overlaysAndControlsDisabledState.value = value
        }

    /**
     * Playback-related setters are internal, so callers outside this module can read these values
     * but only the player wiring can update them.
     */
    private val playbackRequestState: MutableState<JasperPlaybackRequest?> = mutableStateOf(null)
    var playbackRequest: JasperPlaybackRequest?
        get() = playbackRequestState.value
        internal set(value) {
            playbackRequestState.value = value
        }

    private val contentMetadataState: MutableState<JasperContentMetadata?> = mutableStateOf(null)
    var contentMetadata: JasperContentMetadata?
        get() = contentMetadataState.value
        internal set(value) {
            contentMetadataState.value = value
        }

    /**
     * Starts at NOT_SET until the player reports its first state change.
     */
    private val playerStateState = mutableStateOf(JasperPlayerState.NOT_SET)
    var playerState: JasperPlayerState
        get() = playerStateState.value
        internal set(value) {
            playerStateState.value = value
        }

    private val jasperMobilePlayerViewState: MutableState<JasperMobilePlayerView?> =
        mutableStateOf(null)
    var jasperMobilePlayerView: JasperMobilePlayerView?
        get() = jasperMobilePlayerViewState.value
        internal set(value) {
            jasperMobilePlayerViewState.value = value
        }

    /**
     * Uses an int-specialized state to avoid boxing on frequent position updates; the value is
     * whole seconds and starts at 0.
     */
    private val playbackPositionInSecondsState: MutableIntState = mutableIntStateOf(0)
    var playbackPositionInSeconds: Int
        get() = playbackPositionInSecondsState.intValue
        internal set(value) {
            playbackPositionInSecondsState.intValue = value
        }

}
