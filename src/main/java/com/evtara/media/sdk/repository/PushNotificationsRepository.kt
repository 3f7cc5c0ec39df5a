package com.evtara.media.sdk.repository

/**
 * This is a synchronous check of the current notification permission state.
 */
interface PushNotificationsRepository {
    fun arePushNotificationsEnabled(): Boolean
}
