package ca.zenvazo.jasper.telemetry.models

/**
 * Enum class for playback telemetry event types.
 * This enum represents the different types of playback telemetry events that can be emitted.
 */
enum class JasperPlaybackTelemetryEventType : JasperTelemetryEventType {
    /**
     * The playback states a playback telemetry event can report, one per state the player enters.
     */
    IDLE,
    BUFFERING,
    PAUSED,
    PLAYING,
    DESTROYED,
    ERROR,
    ENDED,
    READY_TO_PLAY,
    SWITCHING_CONTENT
}
