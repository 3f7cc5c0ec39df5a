package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.player.request.JasperOfflineData
import kotlinx.serialization.Serializable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Two request kinds: Streaming, which is serializable, and Offline, which carries downloaded data
 * and is not serializable; isOffline and asStreamingRequest tell them apart.
 */
sealed class JasperPlaybackRequest {
    /**
     * Common component for [JasperPlaybackRequest].
     */
    abstract val contentId: String

    /**
     * Start position in seconds for the playback of content.
     */
    abstract val startPositionInSeconds: Long?

    val isOffline get() = this is Offline

    /**
     * Returns null for Offline requests, so callers must handle the null branch.
     */
    fun asStreamingRequest(): Streaming? = this as? Streaming

    @Serializable
    data class Streaming(
        override val contentId: String,
        val location: JasperLocation? = null,
        override val startPositionInSeconds: Long? = null,
        val shareUrl: String? = null,
        val startMuted: Boolean = false,
        val thumbnailUrl: String? = null,
    ) : JasperPlaybackRequest() {
        /**
         * Start position in milliseconds for the playback of content.
         */
        val startPositionInMilliseconds: Long? =
            startPositionInSeconds?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

        /**
         * Create a copy of this [Streaming] with the
         * [Streaming.startMuted] attribute forced to `true`.
         */
        fun forceStartMuted() = Streaming(
            contentId,
            location,
            startPositionInSeconds,
            shareUrl,
            startMuted = true,
            thumbnailUrl,
        )
    }

    data class Offline(
        override val contentId: String,
        override val startPositionInSeconds: Long? = null,
        val data: JasperOfflineData,
        val metadata: JasperOfflineContentMetadata? = null,
    ) : JasperPlaybackRequest()

    /**
     * none has an empty contentId; callers detect the no-request case by comparing against this
     * value.
     */
    companion object {
        /**
         * A singleton instance referencing an empty [Streaming] request.
         */
        val none = Streaming(contentId = "")
    }
}
