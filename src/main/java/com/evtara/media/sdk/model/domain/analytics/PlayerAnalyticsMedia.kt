package com.evtara.media.sdk.model.domain.analytics

import io.ktor.http.URLParserException
import kotlinx.serialization.Serializable
import io.ktor.http.Url
import java.io.Serializable as JavaSerializable

@Serializable
class PlayerAnalyticsMedia(
    val contentPackageId: Int,
    val contentName: String,
    val contentLength: Int,
    val isLive: Boolean,
    val contentSrc: String,
    val streamingServerUrl: String,
    val isDrm: Boolean
) : JavaSerializable {

    /**
     * Both labels depend on isLive alone: false gives "highlight" and "VOD", true gives "stream"
     * and "LIVE".
     */
    val mediaType
        get() = if (isLive) "stream" else "highlight"

    val modeLabel
        get() = if (isLive) "LIVE" else "VOD"

    // Parses the server URL and keeps only its host; falls back to the raw value when it cannot be parsed
    val normalizedServerUrl
        get() = try {
            Url(streamingServerUrl).host
        } catch (e: URLParserException) {
            // Only URLParserException falls back to the raw string; any other exception thrown
            // while parsing reaches the caller.
            streamingServerUrl
        }

    /**
     * Value equality over all seven constructor properties; the derived getters are not compared.
     * Keep this in step with hashCode when fields change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerAnalyticsMedia) return false

        if (contentPackageId != other.contentPackageId) return false
        if (contentName != other.contentName) return false
        if (contentLength != other.contentLength) return false
        if (isLive != other.isLive) return false
        if (contentSrc != other.contentSrc) return false
        if (streamingServerUrl != other.streamingServerUrl) return false
        if (isDrm != other.isDrm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentPackageId.hashCode()
        result = 31 * result + contentName.hashCode()
        result = 31 * result + contentLength.hashCode()
        // Booleans contribute 1 or 0, so flipping isLive alone changes the hash.
        result = 31 * result + (if (isLive) 1 else 0)
        result = 31 * result + contentSrc.hashCode()
        result = 31 * result + streamingServerUrl.hashCode()
        result = 31 * result + (if (isDrm) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PlayerAnalyticsMedia(contentPackageId=$contentPackageId, " +
                "contentName=$contentName, contentLength=$contentLength, " +
                "isLive=$isLive, contentSrc=$contentSrc, streamingServerUrl=$streamingServerUrl, " +
                "isDrm=$isDrm)"
    }
}
