package ca.talveno.mobile.android.chromecast

import android.content.Context

import ca.zenvazo.jasper.common.cast.JasperCastExpandedControllerActivity
import ca.talveno.mobile.android.common.App

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {
    /**
     * Returning null means no extra session types are registered.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

    override fun getCastOptions(context: Context): CastOptions {
        // Save the buttons and their positions in the compact player
        val buttonActions = getActionNames()
        // Indices refer to positions in getActionNames(): 1 is toggle playback and 3 is stop
        // casting, shown in the compact notification.
        val compatButtonActionsIndices = intArrayOf(1, 3)

        // Builds a new notification options object, and sets the buttons.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonActionsIndices)
            .setTargetActivityClassName(JasperCastExpandedControllerActivity::class.java.name)
            .build()

        // Builds a new media options object by adding the notification options to the
        // previous configuration.
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(JasperCastExpandedControllerActivity::class.java.name)
            .build()

        // Create and return a new CastOptions object containing the media options.
        // The receiver application id is only set when the configuration provides one.
        val applicationId = App.instance.configuration?.chromecast?.applicationId
        // When the configuration has no application id the builder default is kept, so casting
        // targets whatever receiver that default selects.
        val builder = CastOptions.Builder()
        if (applicationId != null) {
            builder.setReceiverApplicationId(applicationId)
        }
        return builder
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Order matters: the compact indices above depend on these positions, so reordering changes
     * which buttons show in compact view.
     */
    private fun getActionNames(): List<String> {
        val androidActionNames = mutableListOf<String>()
        androidActionNames.add(MediaIntentReceiver.ACTION_REWIND)
        androidActionNames.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK)
        androidActionNames.add(MediaIntentReceiver.ACTION_FORWARD)
        androidActionNames.add(MediaIntentReceiver.ACTION_STOP_CASTING)
        return androidActionNames
    }
}
