package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isPlaybackSpeedEnabled
import ca.zenvazo.jasper.api.config.models.getPlaybackSpeedsOrDefault
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Applies stored user settings (volume, mute, playback speed, quality) to the platform player; a
 * missing stored value leaves the player's own setting untouched, except quality, which is always
 * set.
 */
class PlatformPlayerUserSettingsHelperImpl(
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val platformPlayer: JasperPlatformPlayer,
    private val userSettingsUseCase: JasperUserSettingsUseCase,
    private val nativePlayer: Publisher<Any>,
    private val cancellableManager: CancellableManager
) : PlatformPlayerUserSettingsHelper {

    override fun applyInitialContentDependentUserSettings(
        isLive: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>
    ) {
        // Speed waits for playback to start while quality is set up front, so both can be called
        // before content is known.
        applyPlaybackSpeedWhenPlaying(isLive, playerState)
        applyQualityLevel()
    }

    override fun applyInitialUserSettings(playbackInformation: JasperPlaybackInformation) {
        applyVolume()
        applyStartMuted(playbackInformation.startMuted)
    }

    private fun applyStartMuted(shouldStartMuted: Boolean) {
        if (shouldStartMuted) {
            platformPlayer.setMute(true)
        } else {
            // A forced start-muted always wins; otherwise the stored mute flag is applied only
            // when one exists, so a null leaves the player as is.
            userSettingsUseCase.muted?.let(platformPlayer::setMute)
        }
    }

    private fun applyPlaybackSpeedWhenPlaying(
        isLive: Publisher<Boolean>,
        playerState: Publisher<JasperPlayerState>
    ) {
        // A Promise takes only the first combined value, so the speed is applied once, at the
        // first PLAYING state after isLive and the native player have both emitted.
        Promise.from(
            safeCombine(
                isLive,
                nativePlayer,
                playerState.filter { it.isPlaying }
            ),
            cancellableManager
        ).onSuccess(::applyStoredPlaybackSpeed)
    }

    private val JasperPlayerState.isPlaying get() = this == JasperPlayerState.PLAYING

    private fun applyStoredPlaybackSpeed(triple: Triple<Boolean, Any, JasperPlayerState>) {
        // Live content keeps its default speed
        if (triple.first) {
            return
        }

        // The stored speed is applied only when the brand configuration exists, enables playback
        // speed and lists that exact value; otherwise the player keeps its default.
        userSettingsUseCase.playbackSpeed?.let { speed ->
            brandPlayerConfiguration
                ?.takeIf { it.isPlaybackSpeedEnabled() }
                ?.let { configuration ->
                    if (configuration.getPlaybackSpeedsOrDefault().contains(speed)) {
                        platformPlayer.setPlaybackSpeed(speed)
                    }
                }
        }
    }

    private fun applyQualityLevel() {
        // Without a stored level, null is still passed so the player always receives an initial
        // quality choice.
        userSettingsUseCase.qualityLevel?.let { qualityLevel ->
            platformPlayer.setInitialQualityLevel(JasperVideoQuality.fromString(qualityLevel))
        } ?: platformPlayer.setInitialQualityLevel(null)
    }

    private fun applyVolume() {
        // The stored volume is truncated toward zero by toInt, so 0.9 becomes 0.
        userSettingsUseCase.volume?.toInt()?.let(platformPlayer::setVolume)
    }
}
