package com.evtara.media.articles.analytics.utilities

/**
 * Sealed with no subclasses shown, so the names are used only through the companion constants.
 */
sealed class AcMParticleEventNames: AcMParticleConstants {
    companion object{
        const val CONTENT_SHARED = "content_shared"
        const val SCREEN_VIEWED = "screen_viewed"
    }
}
