package ca.zenvazo.lib.vidi.player.ads

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle or Intent; custParams values may be null.
 */
data class PauseAd(val adUnit: String, val publisherProvidedId: String?, val custParams: Map<String, String?>?) : Serializable {
    // Parses a "key=value&key=value" string; a pair without '=' gets a null value
    constructor(adUnit: String, publisherProvidedId: String?, custParamsString: String?)
            : this(
        adUnit,
        publisherProvidedId,
        custParamsString?.split("&")
            ?.map { it.split("=").let { parts -> parts[0] to parts.getOrNull(1) } }
            ?.toMap()
    )
}
