package ca.talveno.mobile.android.bootstrap

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import ca.talveno.mobile.android.notifications.LocalNotificationWorker
import com.evtara.media.sdk.model.localnotifications.LocalNotification
import com.evtara.media.sdk.repository.localnotifications.LocalNotificationRepository
import korlibs.time.DateTime
import java.util.concurrent.TimeUnit

/**
 * Every request carries one shared tag, so all pending local notifications can be cancelled
 * together.
 */
class AndroidLocalNotificationRepository(val context: Context) : LocalNotificationRepository {
	private companion object {
		const val LOCAL_NOTIFICATIONS_TAG = "sports_local_notification"
	}

	override fun removeAllPendingNotificationRequests() {
		WorkManager.getInstance(context).cancelAllWorkByTag(LOCAL_NOTIFICATIONS_TAG)
	}

	@Suppress("DEPRECATION")
	override suspend fun scheduleNotifications(notifications: List<LocalNotification>): Boolean {
		// Each notification becomes its own one-time work request. The delay is measured from now,
		// so a fire time one minute ahead gives a delay of 60000 ms.
		notifications.forEach { it ->
			val delay = it.fireAtUnixMillis - DateTime.now().unixMillisLong
			// The worker reads the body from input data under the key "message".
			val message = Data.Builder()
				.putString("message", it.body).build()
			WorkManager.getInstance(context).enqueue(
				OneTimeWorkRequestBuilder<LocalNotificationWorker>()
					.setInitialDelay(delay, TimeUnit.MILLISECONDS)
					.setInputData(message)
					.addTag(LOCAL_NOTIFICATIONS_TAG)
					.build()
			)
		}
		// Always returns true; enqueue results are not checked.
		return true
	}
}
