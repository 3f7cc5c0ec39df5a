package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo

/**
 * playbackSessionInfo is nullable, so an event can be sent with no session info attached.
 */
data class JasperPlaybackSessionChangedTelemetryEventProperties(
        override val debugMessage : String,
        val playbackSessionInfo : JasperPlaybackSessionInfo?) : JasperTelemetryEventProperties
