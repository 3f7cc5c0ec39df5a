package ca.talveno.mobile.android.notifications.braze

import android.content.Context

import com.evtara.media.sdk.service.notifications.BrazePushNotificationManager
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType

/**
 * Android Braze specific implementation of [BrazePushNotificationManager].
 */
public class AndroidBrazePushNotificationManager(context: Context) :
    BrazePushNotificationManager {

    private val braze: Braze = Braze.getInstance(context)
    private val appContext = context.applicationContext

    /**
     * Read on every access, so calls made after changeUser act on the new current user; when Braze
     * has no current user the setters below do nothing.
     */
    private val currentUser: BrazeUser? get() = braze.currentUser

    override fun changeUser(userId: String) {
        braze.changeUser(userId)
    }

    override fun sendTags(tags: Set<String>) {
        currentUser?.setCustomAttributeArray("Alert Categories", tags.toTypedArray())
    }

    override fun setPushEnabled(enabled: Boolean) {
        currentUser?.setPushNotificationSubscriptionType(
            if (enabled) {
                NotificationSubscriptionType.SUBSCRIBED
            } else {
                NotificationSubscriptionType.UNSUBSCRIBED
            }
        )
    }

    override fun wipeData() {
        // wipeData leaves the SDK disabled, so it is re-enabled straight away to keep later calls
        // working.
        Braze.wipeData(appContext)
        Braze.enableSdk(appContext)
    }

}
