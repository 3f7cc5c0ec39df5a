package ca.zenvazo.lib.vidi.video

import java.io.Serializable

/**
 * Serializable like AdUnit, so the whole IMA targeting payload can be passed as one object.
 */
data class ImaAxisContent(
    val genres: List<String>,
    val adUnit: AdUnit,
): Serializable
