package ca.zenvazo.lib.vidi.player.cast

/** What the cast receiver is doing, as CastManager last heard. */
enum class CastPlayState { IDLE, LOADING, BUFFERING, PLAYING_CONTENT, PLAYING_AD, PAUSED, FINISHED_PLAYING, ERROR }
