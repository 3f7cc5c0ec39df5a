package com.evtara.media.sdk.environment

/**
 * Picked per environment class; the staging environment uses STAGING.
 */
enum class VideoPlayerEnvironment {
    STAGING,
    PRODUCTION
}
