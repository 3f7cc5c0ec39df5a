package com.evtara.media.sdk.usecase.analytics.receiver

/**
 * Supplies the attributes attached to every analytics event on a platform.
 */
interface AnalyticsPlatformAttributesProvider {
    fun createGenericAttributes(): Map<String, Any>
}
