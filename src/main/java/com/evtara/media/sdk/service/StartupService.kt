package com.evtara.media.sdk.service

/**
 * Runs one-time startup work. execute must not block, because it is called at application startup.
 */
interface StartupService {
    fun execute()
}
