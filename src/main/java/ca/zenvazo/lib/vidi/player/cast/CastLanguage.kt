package ca.zenvazo.lib.vidi.player.cast

/**
 * Separate language codes for the receiver's interface and for playback.
 */
data class CastLanguage (
    val ui: String,
    val playback: String
)
