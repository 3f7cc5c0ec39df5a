package ca.zenvazo.jasper.telemetry.models

/**
 * Types of ad telemetry events, grouped by playback, single ad, ad break, pause ads, click-through
 * and error.
 */
enum class JasperAdEventType : JasperTelemetryEventType {
    // Ad Playback
    AD_PLAYBACK_PLAYING,
    AD_PLAYBACK_PAUSED,
    AD_PLAYBACK_ENDED,

    // Ad
    AD_STARTED,
    AD_ENDED,

    // Ad Break
    AD_BREAK_STARTED,
    AD_BREAK_ENDED,

    // Pause Ads
    PAUSE_AD_LOADED,
    PAUSE_AD_FAILED_LOADING,

    // Ad clicked
    AD_CLICK_THROUGH,

    // Ad error
    AD_ERROR
}
