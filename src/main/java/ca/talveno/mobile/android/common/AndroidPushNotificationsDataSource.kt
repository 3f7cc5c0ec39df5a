package ca.talveno.mobile.android.common

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.evtara.media.sdk.datasource.PushNotificationsDataSource

internal class AndroidPushNotificationsDataSource(context: Context) : PushNotificationsDataSource {

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * Reports the app-level notification switch only; it says nothing about individual channels or
     * whether a push token exists.
     */
    override fun arePushNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()
}
