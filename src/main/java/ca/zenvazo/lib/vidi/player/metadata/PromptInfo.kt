package ca.zenvazo.lib.vidi.player.metadata

import java.io.Serializable

/**
 * Holds prompt timing values; all default to zero and the class is Serializable so it can be
 * passed in bundles.
 */
data class PromptInfo(
    var promptTime: Int = 0,
    var promptLength: Int = 0,
    var newPromptTime: Int = 0
) : Serializable
