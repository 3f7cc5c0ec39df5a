package ca.zenvazo.lib.vidi.player.cast

/**
 * Feature switches passed to the cast receiver configuration.
 */
data class CastFeatures(
    val enableUpnext: Boolean,
    val enableSurroundSound: Boolean,
    val quality: String,
    val skipBreaks: CastConfigSkipBreaks
)
