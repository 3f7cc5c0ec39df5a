package ca.talveno.mobile.android.common.utility

import ca.zenvazo.jasper.api.config.models.JasperAdZoneConfiguration
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Determines whether JasperPlayerState is active (playing, loading, buffering or paused)
 */
fun JasperPlayerState.isActive(): Boolean {
    // Ad states count as active too, so a paused ad or a pending request still holds the player as
    // in use; every other state returns false.
    return when(this) {
        JasperPlayerState.PLAYING, JasperPlayerState.PLAYING_AD, JasperPlayerState.LOADING_PLAYBACK_REQUEST,
        JasperPlayerState.BUFFERING, JasperPlayerState.PAUSED, JasperPlayerState.PAUSED_AD -> true
        else -> false
    }
}

/**
 * Determines whether JasperPlayerState is currently playing
 */
fun JasperPlayerState.isPlaying(): Boolean = this == JasperPlayerState.PLAYING || this == JasperPlayerState.PLAYING_AD

/**
 * Applies adCategories if present then the playback request. If null keeps current ad categories.
 */
fun JasperMobilePlayerView.setPlaybackRequest(playbackRequest: JasperPlaybackRequest, adCategories: String? = null) {
    // A null adCategories skips the override, leaving whatever ad zone was set before in place for
    // this request.
    adCategories?.let {
        // override existing ad categories
        this.setAdZoneOverride(JasperAdZoneConfiguration(true, adCategories))
    }

    // Runs after the override so the new ad categories are in place when the request is applied.
    this.setPlaybackRequest(playbackRequest)
}
