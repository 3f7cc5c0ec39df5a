package ca.zenvazo.jasper.cast

/**
 * Entries are in alphabetical order, so ordinals don't follow playback flow. Inserting an entry
 * shifts the ordinals of later ones.
 */
enum class JasperCastPlayerState {
    BUFFERING,
    COMPLETED_PLAYING_AD,
    ENDED,
    ERROR,
    IDLE,
    LOADING,
    PAUSED,
    PAUSED_AD,
    PLAYING,
    PLAYING_AD,
    UNKNOWN
}
