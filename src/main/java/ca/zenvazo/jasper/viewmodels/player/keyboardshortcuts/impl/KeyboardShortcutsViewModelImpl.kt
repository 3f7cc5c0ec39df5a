package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.impl

import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.JasperKeyboardShortcutsViewModel
import ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts.JasperKeyboardShortcutsViewModelDependenciesProvider
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Maps keyboard keys to player commands through the dependencies provider; each key is exposed as
 * a publisher emitting one fixed action.
 */
public class KeyboardShortcutsViewModelImpl(
    keyboardShortcutsDependencies: JasperKeyboardShortcutsViewModelDependenciesProvider,
) : JasperKeyboardShortcutsViewModel {
    private val dependenciesProvider: JasperKeyboardShortcutsViewModelDependenciesProvider =
        keyboardShortcutsDependencies

    override val spacebarAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onSpacebarPressed(it)
            },
        )

    override val enterAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onEnterPressed(it)
            },
        )

    override val fKeyAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onFullscreenKeyPressed(it)
            },
        )

    /**
     * The action's argument must be the pressed digit as an Int, since the seek handler casts it
     * to Int.
     */
    override val numKeyAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onNumKeyPressed(it)
            },
        )

    override val escapeKeyAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onEscapePressed(it)
            },
        )

    override val mKeyAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onMuteKeyPressed(it)
            },
        )

    override val upArrowAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onUpArrowPressed(it)
            },
        )

    override val downArrowAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onDownArrowPressed(it)
            },
        )

    override val rightArrowAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onRightArrowPressed(it)
            },
        )

    override val leftArrowAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onLeftArrowPressed(it)
            },
        )

    override val cKeyAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onCKeyPressed(it)
            },
        )

    override val dKeyAction: Publisher<ViewModelAction?> =
        just(
            ViewModelAction {
                onDKeyPressed(it)
            },
        )

    private fun onSpacebarPressed(context: Any?) {
        dependenciesProvider.togglePlayPause()
    }

    private fun onEnterPressed(context: Any?) {
        dependenciesProvider.togglePlayPause()
    }

    private fun onEscapePressed(context: Any?) {
        dependenciesProvider.closeOpenedPanel()
    }

    /**
     * Does nothing when fullscreen is disabled. The current fullscreen state is read before
     * toggling so that the reported interaction matches the direction of the change.
     */
    private fun onFullscreenKeyPressed(context: Any?) {
        if (!dependenciesProvider.isFullscreenEnabled) return
        Promise
            .from(dependenciesProvider.isFullscreen)
            .onSuccess { isFullscreen -> toggleFullscreen(isFullscreen) }
    }

    private fun toggleFullscreen(isFullscreen: Boolean) {
        dependenciesProvider.toggleFullscreen()
        dependenciesProvider.onUserInteraction(
            if (isFullscreen) {
                JasperUserInteractionType.EXIT_FULLSCREEN
            } else {
                JasperUserInteractionType.ENTER_FULLSCREEN
            }.toUserInteraction(),
        )
    }

    /**
     * Waits for the first values of both volume and mute state, then toggles mute once.
     */
    private fun onMuteKeyPressed(context: Any?) {
        Promise
            .from(safeCombine(dependenciesProvider.volume, dependenciesProvider.isMuted))
            .onSuccess { (volumeProgress, isMuted) -> toggleMute(volumeProgress.toInt(), isMuted) }
    }

    private fun toggleMute(
        volumeProgress: Int,
        isMuted: Boolean,
    ) {
        // Unmuting at zero volume would stay silent, so the volume is raised to 10 first.
        if (isMuted && volumeProgress == 0) {
            dependenciesProvider.setVolume(10)
        }

        dependenciesProvider.setMute(!isMuted)
        dependenciesProvider.onUserInteraction(
            if (isMuted) {
                JasperUserInteractionType.UNMUTE
            } else {
                JasperUserInteractionType.MUTE
            }.toUserInteraction(),
        )
    }

    private fun onUpArrowPressed(context: Any?) {
        Promise
            .from(safeCombine(dependenciesProvider.volume, dependenciesProvider.isMuted))
            .onSuccess { (volume, isMuted) -> increaseVolume(volume.toInt(), isMuted) }
    }

    /**
     * A muted player is unmuted first. A volume of 0 is left unchanged here, though toggleMute has
     * already set it to 10 when the player was muted.
     */
    private fun increaseVolume(
        volume: Int,
        isMuted: Boolean,
    ) {
        if (isMuted) {
            toggleMute(volume, isMuted)
        }

        // Steps up by 10 and caps at 100, so 95 becomes 100.
        if (volume != 0) {
            val increasedVolume = (volume + 10).coerceAtMost(100)
            dependenciesProvider.setVolume(increasedVolume)
        }
    }

    private fun onDownArrowPressed(context: Any?) {
        Promise
            .from(safeCombine(dependenciesProvider.volume, dependenciesProvider.isMuted))
            .onSuccess { (volume, isMuted) -> decreaseVolume(volume.toInt(), isMuted) }
    }

    /**
     * Unmutes first, then steps down by 10 with a floor of 0. Reaching 0 mutes again, so pressing
     * down while muted at 5 ends muted at 0.
     */
    private fun decreaseVolume(
        volumeProgress: Int,
        isMuted: Boolean,
    ) {
        if (isMuted) {
            toggleMute(volumeProgress, isMuted)
        }

        val decreasedVolume = (volumeProgress - 10).coerceAtLeast(0)
        dependenciesProvider.setVolume(decreasedVolume)

        if (decreasedVolume == 0) {
            dependenciesProvider.setMute(true)
        }
    }

    private fun onRightArrowPressed(context: Any?) {
        dependenciesProvider.skipForward()
    }

    private fun onLeftArrowPressed(context: Any?) {
        dependenciesProvider.skipBackward()
    }

    private fun onCKeyPressed(context: Any?) {
        Promise
            .from(dependenciesProvider.isClosedCaptionsActive)
            .onSuccess { isClosedCaptionsActive ->
                toggleClosedCaptions(isClosedCaptionsActive)
            }
    }

    private fun toggleClosedCaptions(isClosedCaptionsActive: Boolean) {
        dependenciesProvider.setClosedCaptionsActive(!isClosedCaptionsActive)
    }

    private fun onDKeyPressed(context: Any?) {
        Promise
            .from(dependenciesProvider.isDescribedVideoActive)
            .onSuccess { isDescribedVideoActive ->
                toggleDescribedVideo(isDescribedVideoActive)
            }
    }

    private fun toggleDescribedVideo(isDescribedVideoActive: Boolean) {
        dependenciesProvider.setDescribedVideoActive(!isDescribedVideoActive)
    }

    private fun onNumKeyPressed(context: Any?) {
        Promise
            .from(dependenciesProvider.mediaDuration)
            .onSuccess { mediaDuration ->
                onMediaDurationResolved(context, mediaDuration)
            }
    }

    /**
     * An empty duration skips the seek, so a numeric key does nothing until the length of the
     * media is known.
     */
    private fun onMediaDurationResolved(
        context: Any?,
        totalDuration: JasperOptional<Duration>,
    ) {
        totalDuration.value?.let {
            seekToPosition(context as Int, it)
        }
    }

    /**
     * Seeks to pressedKey tenths of the total. For a 120 000 ms duration, key 3 gives 36 000 ms
     * and key 0 goes to the start.
     */
    private fun seekToPosition(
        pressedKey: Int,
        totalDuration: Duration,
    ) {
        val positionMs: Long = totalDuration.toDouble(DurationUnit.MILLISECONDS).times(pressedKey).div(10).toLong()
        dependenciesProvider.seekTo(positionMs) { }
    }

    public companion object
}
