package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

internal sealed class Viafoura {

    @Serializable
    data class Value(
        val commentsEnabled: Boolean,
    ): Viafoura(), java.io.Serializable

    /**
     * An unset value, distinct from a Value whose commentsEnabled is false.
     */
    data object NotSet: Viafoura()
}
