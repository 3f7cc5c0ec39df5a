package com.evtara.media.sdk.datasource

/**
 * Reports whether push notifications are currently enabled, as a plain synchronous check.
 */
interface PushNotificationsDataSource {
    fun arePushNotificationsEnabled(): Boolean
}
