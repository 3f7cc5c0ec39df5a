package ca.talveno.mobile.android.common.vidi

import android.content.Context
import ca.zenvazo.lib.vidi.player.cast.view.ExpandedControlsActivity
import ca.talveno.mobile.android.common.App
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

/**
 * Supplies the Cast framework with receiver, notification and expanded-controller settings for
 * this app.
 */
class CastOptionsProvider : OptionsProvider {
    /**
     * Returning null adds no session providers beyond the framework's own Cast session.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null

    override fun getCastOptions(context: Context): CastOptions {
        // Compact-view indices refer to this list's order: 1 is TOGGLE_PLAYBACK and 3 is
        // STOP_CASTING, so reordering the list changes which buttons show.
        val actions = createButtonActions()

        // notification options with the button actions; actions 1 and 3 are shown in the compact view
        val notificationOptions = NotificationOptions.Builder()
            .setActions(actions, intArrayOf(1, 3))
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        // media options built with the notification options above
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        // Either the configuration or its chromecast section may be null, in which case an empty
        // receiver id is passed to the builder.
        val chromecastConfig = App.instance.configuration?.chromecast

        // option supplied for the Google Cast framework
        return CastOptions.Builder()
            .setReceiverApplicationId(chromecastConfig?.applicationId.orEmpty()) // CUSTOM CAST APP ID
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    // Creates the button actions used for the cast notification.
    private fun createButtonActions() =
        listOf(
            "com.google.android.gms.cast.framework.action.REWIND",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.FORWARD",
            "com.google.android.gms.cast.framework.action.STOP_CASTING"
        )
}
