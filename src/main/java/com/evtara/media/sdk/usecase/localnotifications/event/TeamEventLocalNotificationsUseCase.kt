package com.evtara.media.sdk.usecase.localnotifications.event

import com.evtara.media.sdk.model.domain.LocalNotificationSetting
import com.evtara.media.sdk.model.localnotifications.LocalNotification
import korlibs.time.DateTimeTz
import kotlinx.coroutines.flow.Flow

/**
 * Produces local notifications for upcoming events of the team described by a notification
 * setting.
 */
interface TeamEventLocalNotificationsUseCase {
    fun eventNotifications(
        setting: LocalNotificationSetting.Team,
        limit: Int,
        now: DateTimeTz
    ): Flow<List<LocalNotification.Event>>
}
