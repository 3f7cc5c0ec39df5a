package ca.talveno.mobile.android.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.main.activity.MainActivity
import kotlin.random.Random

class LocalNotificationWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * The missing-permission warning is suppressed here; before API 33 posting needs no runtime
     * permission.
     */
    @SuppressLint("MissingPermission")
    override fun doWork(): Result {
        val message = inputData.getString(KEY_MESSAGE)

        val intent = Intent(context, MainActivity::class.java)
        // A random id lets each notification stay apart instead of replacing the previous one.
        val notificationId = Random.nextInt()
        // The action is set to the id so each intent differs; with request code 0 and
        // FLAG_UPDATE_CURRENT, matching intents would otherwise share one PendingIntent.
        intent.action = notificationId.toString();
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // A null message gives a notification with no content text.
        val builder =
            NotificationCompat.Builder(context, "com.rds.multisportsLocalNotificationsChannel")
                .setSmallIcon(R.drawable.ic_brand_logo)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            notify(notificationId, builder.build())
        }

        return Result.success()
    }

    companion object {
        const val KEY_MESSAGE = "message"
    }
}
