package ca.zenvazo.jasper.viewmodels.player.seekbar

/**
 * Which seek bar element holds TV focus; NOT_FOCUSED means none.
 */
enum class JasperTvSeekbarFocusState {
    PLAY_PAUSE_BUTTON,
    PLAY_PAUSE_BUTTON_LIVE_NO_DVR,
    SEEKBAR,
    NOT_FOCUSED
}
