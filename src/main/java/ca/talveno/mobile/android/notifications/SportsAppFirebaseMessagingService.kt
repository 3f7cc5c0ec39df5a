package ca.talveno.mobile.android.notifications

import com.appboy.Appboy
import com.appboy.AppboyFirebaseMessagingService
import com.appboy.configuration.AppboyConfigurationProvider
import com.appboy.support.AppboyLogger
import com.appboy.support.StringUtils
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * An extension of [FirebaseMessagingService] for receiving Firebase Cloud Messages.
 */
class SportsAppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Logs the Firebase push token and registers it with Braze.
     */
    private fun registerPushToken(token: String) {
        val apiKey = Appboy.getConfiguredApiKey(this)

        // Using the API key as a proxy to see if the SDK is already initialized.
        if (StringUtils.isNullOrEmpty(apiKey)) {
            AppboyLogger.v(logTag, "No configured API key, not registering token in onNewToken.")
            return
        }

        val appboyConfigurationProvider = AppboyConfigurationProvider(this)

        // Don't register a new token if an app has disabled it.
        if (!appboyConfigurationProvider.isFirebaseCloudMessagingRegistrationEnabled()) {
            AppboyLogger.v(
                logTag,
                "Automatic Firebase registration disabled, not registering token in onNewToken."
            )
            return
        }

        AppboyLogger.v(logTag, "Registering Firebase push token in onNewToken. Token: $token")
        // This is reached only after both checks pass, so Braze never receives a token while it is
        // unconfigured or has registration turned off.
        Appboy.getInstance(this).registerAppboyPushMessages(token)
    }

    /**
     * This method is invoked to handle incoming messages.
     *
     * @param remoteMessage the [RemoteMessage] received by the message handler.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Braze messages and all other messages both reach the base handler first.
        super.onMessageReceived(remoteMessage)

        // If the push notification was sent from Braze, let Braze handle it.
        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
        }
    }

    /**
     * Called when Firebase issues or rotates the token. Every new token goes through the same key
     * and config checks before it reaches Braze.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        registerPushToken(newToken)
    }

    companion object {
        /**
         * Borrows the Braze messaging service's log tag, so these lines appear next to the SDK's
         * own push logs.
         */
        private val logTag =
            AppboyLogger.getBrazeLogTag(AppboyFirebaseMessagingService::class.java)
    }
}
