package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl

import ca.zenvazo.jasper.api.config.models.isFullscreenEnabled
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.JasperKeyboardShortcutsViewModelDependenciesProvider
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * Adapts a JasperKorePlayer to the shortcut dependencies by forwarding its streams and method
 * references; only closeOpenedPanel comes from the caller, since the player does not own panels.
 */
public class KeyboardShortcutsViewModelDependenciesProviderImpl(
    player: JasperKorePlayer,
    public override val closeOpenedPanel: () -> Unit,
) : JasperKeyboardShortcutsViewModelDependenciesProvider {

    override val isClosedCaptionsActive: Publisher<Boolean> = player.textTrackActive
    override val isDescribedVideoActive: Publisher<Boolean> = player.isDescribedVideoActive
    override val isFullscreen: Publisher<Boolean> = player.isFullscreen
    /**
     * Evaluated once from the brand configuration at construction, so fullscreen availability
     * stays fixed for this instance's lifetime.
     */
    override val isFullscreenEnabled: Boolean = player.brandConfiguration.playerConfiguration.isFullscreenEnabled()
    override val isMuted: Publisher<Boolean> = player.isMuted
    override val mediaDuration: Publisher<JasperOptional<Duration>> = player.mediaDuration
    override val volume: Publisher<Int> = player.volume

    /**
     * Bound method references are typed as KFunction, which is a subtype of the function types
     * declared in the interface, so these overrides satisfy it.
     */
    override val setMute: KFunction1<Boolean, Unit> = player::setMute
    override val seekTo: KFunction2<Long, () -> Unit, Unit> = player::seekTo
    override val setVolume: KFunction1<Int, Unit> = player::setVolume
    /**
     * Closed captions map to the player's text track, matching isClosedCaptionsActive reading
     * textTrackActive.
     */
    override val setClosedCaptionsActive: KFunction1<Boolean, Unit> = player::setTextTrackActive
    override val setDescribedVideoActive: KFunction1<Boolean, Unit> = player::setDescribedVideoActive
    override val skipBackward: KFunction0<Unit> = player::skipBackward
    override val skipForward: KFunction0<Unit> = player::skipForward
    override val togglePlayPause: KFunction0<Unit> = player::togglePlayPause
    override val toggleFullscreen: KFunction0<Unit> = player::toggleFullscreen
    override val onUserInteraction: KFunction1<JasperUserInteraction, Unit> = player::onUserInteraction
}
