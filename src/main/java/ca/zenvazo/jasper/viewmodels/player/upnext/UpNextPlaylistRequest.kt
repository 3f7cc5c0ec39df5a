package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

/**
 * Pairs the playing request with the one that follows it.
 */
data class UpNextPlaylistRequest(
    val current: JasperPlaybackRequest,
    val next: JasperPlaybackRequest
)
