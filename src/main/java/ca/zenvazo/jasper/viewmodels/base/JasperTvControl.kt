package ca.zenvazo.jasper.viewmodels.base

/**
 * Controls a focus delegate can be asked to focus.
 */
enum class JasperTvControl {
    SEEKBAR,
    PLAY_PAUSE,
    INFO_PANEL,
    AUDIO_BUTTON,
    TEXT_TRACK_BUTTON,
    PLAYBACK_SPEED_BUTTON,
}
