package ca.zenvazo.lib.vidi.video

import java.io.Serializable

/**
 * adTarget is the only optional field; revShare is repeated here separately from AdUnit.
 */
data class ImaKeyValue(
    val pageTitle: String,
    val mediaType: String,
    val contentType: String,
    val adTarget: String? = null,
    val revShare: String
): Serializable
