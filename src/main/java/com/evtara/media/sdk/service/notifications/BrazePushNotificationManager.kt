package com.evtara.media.sdk.service.notifications

/**
 * SDK-owned contract for the Braze push behaviour the
 * BrazePushNotificationService uses. The Braze SDK integration itself
 * is provided elsewhere and bound here by Koin.
 */
interface BrazePushNotificationManager {
    /** Identifies the user with [userId] to Braze. */
    fun changeUser(userId: String)

    /** Clears the local Braze user data. */
    fun wipeData()

    /** Enables or disables Braze push notifications. */
    fun setPushEnabled(enabled: Boolean)

    /** Uploads [tags] to Braze for push segmentation. */
    fun sendTags(tags: Set<String>)
}
