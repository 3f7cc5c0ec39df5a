package com.evtara.media.sdk.model.fdcyclops

import kotlinx.serialization.Serializable

/**
 * Wrapper whose equals and hashCode defer to content, so a response hashes exactly like its
 * content.
 */
@Serializable
internal class CyclopsContentResponse(
    val content: CyclopsContent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyclopsContentResponse) return false

        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        return content.hashCode()
    }

    override fun toString(): String {
        return "CyclopsContentResponse(content=$content)"
    }
}
