package com.evtara.media.sdk.model.fdcyclops

import kotlinx.serialization.Serializable

@Serializable
class CyclopsChannel(
    val id: String,
    val index: String,
) {
    /**
     * Two channels are equal only when both id and index match; hashCode mixes the same two
     * strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyclopsChannel) return false

        if (id != other.id) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "CyclopsChannel(id=$id, index=$index)"
    }
}
