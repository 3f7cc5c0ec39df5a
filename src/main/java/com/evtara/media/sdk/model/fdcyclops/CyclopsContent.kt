package com.evtara.media.sdk.model.fdcyclops

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads the JSON key "group_info"; equality and hash defer entirely to groupInfo.
 */
@Serializable
internal class CyclopsContent(
    @SerialName("group_info")
    val groupInfo: CyclopsGroupInfo
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyclopsContent) return false

        if (groupInfo != other.groupInfo) return false

        return true
    }

    override fun hashCode(): Int {
        return groupInfo.hashCode()
    }

    override fun toString(): String {
        return "CyclopsContent(groupInfo=$groupInfo)"
    }
}
