package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts

import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * Everything the keyboard shortcuts need from the player, exposed as publishers for state and
 * plain functions for commands, so shortcut logic can be built without a player instance.
 */
public interface JasperKeyboardShortcutsViewModelDependenciesProvider {
    public val isClosedCaptionsActive: Publisher<Boolean>
    public val isDescribedVideoActive: Publisher<Boolean>
    public val isFullscreen: Publisher<Boolean>
    /**
     * Read once as a plain value rather than a publisher, so a change after creation is not
     * observed.
     */
    public val isFullscreenEnabled: Boolean
    public val mediaDuration: Publisher<JasperOptional<Duration>>
    public val isMuted: Publisher<Boolean>
    public val volume: Publisher<Int>
    public val closeOpenedPanel: () -> Unit
    public val onUserInteraction: (JasperUserInteraction) -> Unit
    /**
     * Takes a target position and a callback passed along with the seek request.
     */
    public val seekTo: (Long, () -> Unit) -> Unit
    public val setClosedCaptionsActive: (Boolean) -> Unit
    public val setDescribedVideoActive: (Boolean) -> Unit
    public val setMute: (Boolean) -> Unit
    public val setVolume: (Int) -> Unit
    public val skipBackward: () -> Unit
    public val skipForward: () -> Unit
    public val toggleFullscreen: () -> Unit
    public val togglePlayPause: () -> Unit
}
