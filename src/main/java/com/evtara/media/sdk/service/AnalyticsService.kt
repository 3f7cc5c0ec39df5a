package com.evtara.media.sdk.service

/**
 * Implementations must tolerate repeated calls to initialize.
 */
interface AnalyticsService {
    fun initialize()
}
