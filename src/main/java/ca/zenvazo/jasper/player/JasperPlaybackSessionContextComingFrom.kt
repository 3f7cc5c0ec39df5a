package ca.zenvazo.jasper.player

/**
 * Origins of a session. Reloads, codec switches and restored errors are listed separately so each
 * can be treated differently.
 */
enum class JasperPlaybackSessionContextComingFrom {
    INITIAL_PLAYBACK,
    UP_NEXT,
    EPISODE_SELECTOR,
    WATCH_AGAIN,
    RELATED_CONTENT,
    WATCH_NEXT,
    RELOAD_PLAYER,
    RELOAD_AFTER_ERROR,
    CAST,
    EXTERNAL,
    BLACKOUT,
    WIFI_ONLY_ERROR_RESTORED,
    SWITCHING_LANGUAGE,
    SWITCHING_AUDIO_CODEC_FOR_STEREO,
    SWITCHING_AUDIO_CODEC_FOR_SURROUND,
}
