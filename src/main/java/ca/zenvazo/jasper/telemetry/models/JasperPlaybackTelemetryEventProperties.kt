package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo

/**
 * Playback event properties that carry the session info alongside the shared debug message.
 */
data class JasperPlaybackTelemetryEventProperties(
    override val debugMessage: String,
    val playbackSessionInfo: JasperPlaybackSessionInfo,
) : JasperTelemetryEventProperties
