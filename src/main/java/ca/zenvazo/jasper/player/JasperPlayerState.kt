package ca.zenvazo.jasper.player

enum class JasperPlayerState {
    BUFFERING,
    BUFFERING_AD,
    CREATED,
    LOADING_PLAYBACK_REQUEST,
    DESTROYED,
    ENDED,
    ERROR,
    IDLE,
    NOT_SET,
    PAUSED,
    PAUSED_AD,
    PLAYING,
    PLAYING_AD,
    READY_TO_PLAY,
    SWITCHING_CONTENT,
    BLACKOUT;

    /**
     * Counts both content and ad playback as playing.
     */
    val isPlaying: Boolean
        get() = this == PLAYING || this == PLAYING_AD
    internal val isCreatedOrLoadingRequestOrReady: Boolean
        get() = this == CREATED || this == LOADING_PLAYBACK_REQUEST || this == READY_TO_PLAY
    /**
     * Every state except IDLE and DESTROYED is active, including ERROR, ENDED and NOT_SET.
     */
    internal val isActive: Boolean
        get() = this != IDLE && this != DESTROYED
    /**
     * Covers playing, paused and buffering during an ad.
     */
    internal val isPlayingAd: Boolean
        get() = this == PLAYING_AD || this == PAUSED_AD || this == BUFFERING_AD
    internal val isPaused: Boolean
        get() = this == PAUSED || this == PAUSED_AD
    internal val isBuffering: Boolean
        get() = this == BUFFERING || this == BUFFERING_AD
    internal val isBlackout: Boolean
        get() = this == BLACKOUT
    internal val allowsPictureInPicture: Boolean
        get() = PICTURE_IN_PICTURE_ALLOWED_STATES.contains(this)

    companion object {
        // ERROR, ENDED, IDLE, DESTROYED, NOT_SET, SWITCHING_CONTENT and BLACKOUT are left out, so
        // picture-in-picture is refused in those states.
        val PICTURE_IN_PICTURE_ALLOWED_STATES = listOf(
            CREATED,
            LOADING_PLAYBACK_REQUEST,
            BUFFERING, BUFFERING_AD,
            READY_TO_PLAY,
            PAUSED, PAUSED_AD,
            PLAYING, PLAYING_AD
        )
    }
}
