package ca.zenvazo.jasper.player.helper.impl

import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation

import org.reactivestreams.Publisher

/**
 * Applies stored user settings to the player, first those that hold for any content, then those
 * that depend on liveness and player state.
 */
interface PlatformPlayerUserSettingsHelper {

    fun applyInitialUserSettings(playbackInformation: JasperPlaybackInformation)

    fun applyInitialContentDependentUserSettings(isLive: Publisher<Boolean>, playerState: Publisher<JasperPlayerState>)
}
