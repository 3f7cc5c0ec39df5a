package ca.zenvazo.jasper.player.provider

import ca.zenvazo.jasper.player.helper.PlatformPlayerCastHelper
import ca.zenvazo.jasper.player.helper.PlatformPlayerPlaybackHelper
import ca.zenvazo.jasper.player.helper.PlatformPlayerTracksHelper
import ca.zenvazo.jasper.player.helper.impl.PlatformPlayerUserSettingsHelper

/**
 * Groups the per-player helpers built by providePlatformPlayerHelperProvider, all sharing that
 * call's player and cancellable manager.
 */
interface PlatformPlayerHelperProvider {
    val castHelper: PlatformPlayerCastHelper
    val playbackHelper: PlatformPlayerPlaybackHelper
    val tracksHelper: PlatformPlayerTracksHelper
    val userSettingsHelper: PlatformPlayerUserSettingsHelper
}
