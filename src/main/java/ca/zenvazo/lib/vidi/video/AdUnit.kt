package ca.zenvazo.lib.vidi.video

import java.io.Serializable

/**
 * Serializable so an ad unit can travel with its content in a Bundle or Intent; every field except
 * keyValue is a plain string.
 */
data class AdUnit(
    val product: String,
    val heroBrand: String,
    val pageType: String,
    val revShare: String,
    val title: String,
    val keyValue: ImaKeyValue
): Serializable
