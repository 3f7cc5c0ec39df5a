package com.evtara.media.sdk.repository.localnotifications

import com.evtara.media.sdk.model.localnotifications.LocalNotification

interface LocalNotificationRepository {
    /**
     * Returns whether scheduling succeeded; the list may be empty, and what that yields depends on
     * the implementation.
     */
    suspend fun scheduleNotifications(notifications: List<LocalNotification>): Boolean
    fun removeAllPendingNotificationRequests()
}
