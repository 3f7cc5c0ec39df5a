// Stand-in for the mParticle media SDK (com.mparticle:android-media, not served here): only the
// members the player calls. It keeps the session's values and sends nothing.
package com.mparticle.media

import com.mparticle.MParticle
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaSegment
import com.mparticle.media.events.Options
import java.util.UUID

class MediaSession private constructor() {
    var mparticle: MParticle? = null; private set
    var title: String = ""; private set
    var mediaContentId: String = ""; private set
    var contentType: String = ""; private set
    var duration: Long? = null; private set
    var streamType: String = ""; private set
    val sessionId: String? = UUID.randomUUID().toString()
    val mediaSessionAdObjects: MutableList<String> = mutableListOf()
    var mediaSessionAdTotal: Int = 0; private set
    /**
     * The time-spent fields stay 0.0 here, while the mParticle SDK works them out from the logged
     * events.
     */
    val mediaAdTimeSpentRate: Double = 0.0
    val mediaTotalAdTimeSpent: Double = 0.0
    var mediaSessionSegmentTotal: Int = 0; private set
    var mediaContentComplete: Boolean = false; private set
    val mediaContentTimeSpent: Double = 0.0
    val mediaTimeSpent: Double = 0.0
    var mediaSessionStartTimestamp: Double = 0.0; private set
    var mediaSessionEndTimestamp: Double = 0.0; private set

    fun logMediaSessionStart(options: Options? = null) { mediaSessionStartTimestamp = System.currentTimeMillis().toDouble() }
    fun logMediaSessionEnd(options: Options? = null) { mediaSessionEndTimestamp = System.currentTimeMillis().toDouble() }
    fun logMediaContentEnd(options: Options? = null) { mediaContentComplete = true }
    fun logPlay(options: Options? = null) {}
    fun logPause(options: Options? = null) {}
    fun logSeekStart(positionInMs: Long, options: Options? = null) {}
    fun logSeekEnd(positionInMs: Long, options: Options? = null) {}
    fun logAdBreakStart(adBreak: MediaAdBreak, options: Options? = null) {}
    fun logAdBreakEnd(options: Options? = null) {}
    fun logAdStart(ad: MediaAd, options: Options? = null) { mediaSessionAdTotal++; ad.id?.let { mediaSessionAdObjects.add(it) } }
    fun logAdEnd(options: Options? = null) {}
    fun logAdClick(options: Options? = null) {}
    fun logSegmentStart(segment: MediaSegment, options: Options? = null) { mediaSessionSegmentTotal++ }
    fun logSegmentEnd(options: Options? = null) {}

    class Builder internal constructor(private val session: MediaSession) {
        fun setMparticle(mparticle: MParticle?) { session.mparticle = mparticle }
        fun setTitle(title: String) { session.title = title }
        fun setMediaContentId(id: String) { session.mediaContentId = id }
        fun setContentType(type: String) { session.contentType = type }
        fun setDuration(duration: Long?) { session.duration = duration }
        fun setStreamType(type: String) { session.streamType = type }
        /**
         * The limit and logging flags are ignored here, though the mParticle SDK honours them;
         * this stub sends nothing anyway.
         */
        fun setMediaContentCompleteLimit(limit: Int) {}
        fun setLogMediaEvents(enabled: Boolean) {}
        fun setLogMPEvents(enabled: Boolean) {}

        // The chained form of the same setters.
        fun title(title: String) = apply { setTitle(title) }
        fun mediaContentId(id: String) = apply { setMediaContentId(id) }
        fun contentType(type: String) = apply { setContentType(type) }
        fun duration(duration: Long?) = apply { setDuration(duration) }
        fun streamType(type: String) = apply { setStreamType(type) }
        fun mediaContentCompleteLimit(limit: Int) = apply { setMediaContentCompleteLimit(limit) }
        fun logMediaEvents(enabled: Boolean) = apply { setLogMediaEvents(enabled) }
        fun logMPEvents(enabled: Boolean) = apply { setLogMPEvents(enabled) }
        fun build(): MediaSession = session
    }

    companion object {
        fun builder(init: Builder.() -> Unit): MediaSession = MediaSession().also { Builder(it).init() }
        fun builder(mparticle: MParticle?): Builder = Builder(MediaSession()).apply { setMparticle(mparticle) }
    }
}
