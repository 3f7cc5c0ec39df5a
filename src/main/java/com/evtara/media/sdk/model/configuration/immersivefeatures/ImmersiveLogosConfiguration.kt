package com.evtara.media.sdk.model.configuration.immersivefeatures

import java.io.Serializable

/**
 * The name is fully qualified because java.io.Serializable is imported under the same simple name.
 */
@kotlinx.serialization.Serializable
class ImmersiveLogosConfiguration internal constructor(
    val duration5gViewSeconds: Int? = null,
    val duration4dReplaySeconds: Int? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImmersiveLogosConfiguration) return false

        if (duration5gViewSeconds != other.duration5gViewSeconds) return false
        if (duration4dReplaySeconds != other.duration4dReplaySeconds) return false

        return true
    }

    override fun hashCode(): Int {
        // A null duration adds 0, so (null, 5) and (0, 5) both hash to 5, yet they are not equal.
        var result = duration5gViewSeconds?.hashCode() ?: 0
        result = 31 * result + (duration4dReplaySeconds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImmersiveLogosConfiguration(duration5gViewSeconds=$duration5gViewSeconds, duration4dReplaySeconds=$duration4dReplaySeconds)"
    }
}
