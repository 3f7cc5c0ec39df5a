package ca.zenvazo.jasper.viewmodels.cast

/**
 * Action the play/pause button performs for the current cast playback state.
 */
enum class JasperCastPlayButtonAction {
    PLAY,
    PAUSE,
    WATCH_AGAIN,
}
