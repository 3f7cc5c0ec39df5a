package com.evtara.media.sdk.usecase.localnotifications

import com.evtara.media.sdk.model.domain.LocalNotificationSetting

interface LocalNotificationSchedulerUseCase {
    /**
     * Suspends while collecting the combined notification flows, so callers should run it in its
     * own coroutine.
     */
    suspend fun scheduleEventNotifications(
        settings: List<LocalNotificationSetting>,
        limitPerSetting: Int
    )
}
