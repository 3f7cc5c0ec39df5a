package com.evtara.media.sdk.usecase.analytics.provider

/**
 * Event categories that can be passed to logEvent for mParticle.
 */
enum class MParticleEventType {
    USER_PREFERENCE, OTHER, SEARCH;
}
