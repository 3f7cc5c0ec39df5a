package ca.zenvazo.lib.vidi.video

import java.io.Serializable

/**
 * Serializable so it can travel inside intents or bundles alongside the ad settings.
 */
internal data class SuperImaConfig(val platform: String, val platformType: String, val axisContent: ImaAxisContent) :
    Serializable
