package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.localnotifications.LocalNotification
import java.util.UUID
import korlibs.time.DateTimeTz

internal class ScheduleTestNotificationAction(
  private val viewModel: DebugViewModelImpl
) {
  suspend operator fun invoke() {
    // The id is random on every call, so repeated taps schedule separate notifications rather than
    // replacing one.
    viewModel.localNotificationRepository.scheduleNotifications(listOf(
      LocalNotification.Event(
        UUID.randomUUID().toString(),
        viewModel.i18N.get(KWordTranslation.DEBUG_TEST_LOCAL_NOTIFICATION_TEXT),
        // Fires five seconds from now
        DateTimeTz.nowLocal().utc.unixMillisLong + 5000,
        "",
        listOf("https://images.example/ImageProvider/AssetImage?seoId=265-nba-pistons&width=192&height=192")
      )
    ))
  }
}
