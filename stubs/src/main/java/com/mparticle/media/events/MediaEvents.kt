// Stand-in for the mParticle media SDK (com.mparticle:android-media, not served here): only the
// members the player calls.
package com.mparticle.media.events

import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.media.MediaSession

class Options(var currentPlayheadPosition: Long? = null, var customAttributes: Map<String, String?> = mapOf())

class MediaAdBreak(var id: String? = null, var title: String? = null, var duration: Long? = null)

class MediaAd(
    var id: String? = null,
    var title: String? = null,
    var duration: Long? = null,
    var position: Int? = null,
    var advertiser: String? = null,
    var placement: String? = null,
)

class MediaSegment(var title: String? = null, var index: Int = 0, var duration: Long = 0)

class MediaEvent(val mediaSession: MediaSession, val eventName: String, var options: Options? = null) {
    fun toMPEvent(): MPEvent = MPEvent.Builder(eventName, MParticle.EventType.Other)
        .customAttributes(options?.customAttributes.orEmpty().filterValues { it != null }.mapValues { it.value!! })
        .build()
}
