package ca.zenvazo.lib.vidi.player.cast

/**
 * Only the list of enabled break types is sent; anything absent counts as not skipped.
 */
data class CastConfigSkipBreaks(val enable: List<String>)
