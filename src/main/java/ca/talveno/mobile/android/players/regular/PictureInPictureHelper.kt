package ca.talveno.mobile.android.players.regular

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Process
import android.util.Rational

import androidx.core.content.ContextCompat

import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
object PictureInPictureHelper {
    const val ACTION_SECOND_PLAYER_STARTED = "destroyPictureInPictureActivity"

    /**
     * Determines whether Picture-in-Picture (PiP) permission is granted on the device.
     *
     * This function checks the AppOps service to determine whether the PiP mode is allowed
     * for the current application.
     *
     * @param context The context from which the package name and AppOps service are retrieved.
     * @return `true` if PiP permission is granted (AppOps mode is `MODE_ALLOWED`), `false` otherwise.
     */
    private fun isPipPermissionGranted(context: Context): Boolean {
        val packageName = context.applicationContext.packageName
        // If the service is missing, the comparison below is false and PiP counts as not
        // permitted.
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        return when {
            // unsafeCheckOpNoThrow exists from API 29; older releases use checkOpNoThrow instead.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                appOps?.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName
                ) == AppOpsManager.MODE_ALLOWED
            }

            else -> {
                appOps?.checkOpNoThrow(
                    AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                    Process.myUid(),
                    packageName
                ) == AppOpsManager.MODE_ALLOWED
            }
        }
    }

    /**
     * Determines whether Picture-in-Picture (PiP) is available on the device.
     *
     * This is a convenience function for determining whether the PiP feature is both
     * available and permitted on the device.
     *
     * @param context The context used to check for PiP feature availability and permission.
     * @return `true` if the device supports PiP and the necessary permission is granted, `false` otherwise.
     */
    private fun isPipAvailable(context: Context): Boolean {
        // The feature check runs first, so the AppOps lookup is skipped on devices without PiP.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                isPipPermissionGranted(context)
    }

    /**
     * The listener is attached only while in PiP and removed when PiP ends. If there is no player
     * view, nothing changes.
     */
    fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        pictureInPicturePlayerEventListener: PictureInPicturePlayerEventListener
    ) {
        if (isInPictureInPictureMode) {
            pictureInPicturePlayerEventListener.playerView()
                ?.addPlayerEventListener(pictureInPicturePlayerEventListener)
        } else {
            pictureInPicturePlayerEventListener.playerView()
                ?.removePlayerEventListener(pictureInPicturePlayerEventListener)
        }
    }

    fun registerPipBroadcastReceiver(
        context: Context,
        broadcastReceiver: BroadcastReceiver,
        intentFilter: IntentFilter
    ): Intent? {
        // NOT_EXPORTED means only broadcasts from this app are delivered. The result is the
        // current sticky intent, or null.
        return ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * A failure is logged and swallowed, so the activity keeps its previous PiP actions.
     */
    fun setPictureInPictureActions(activity: Activity, remoteActions: List<RemoteAction>) {
        try {
            val pipBuilder = PictureInPictureParams.Builder()
            activity.setPictureInPictureParams(
                pipBuilder
                    .setActions(remoteActions.toMutableList())
                    .build()
            )
        } catch (e: Throwable) {
            LogInstrumentation.e("PIP", e.message, e);
        }
    }

    /**
     * Returns false when PiP is unsupported, not permitted or rejected. The window is 16:9, and a
     * null rect gives no source hint.
     */
    fun startPictureInPicture(activity: Activity, rect: Rect? = null): Boolean {
        if (!isPipAvailable(activity)) {
            return false
        }
        return try {
            activity.enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setSourceRectHint(rect)
                    .setAspectRatio(Rational(16, 9))
                    .build())
        } catch (e: IllegalStateException) {
            // Some devices (mostly Samsung) throw this exception when an accessibility service with spoken feedback is active.
            JasperLogger.instance.e("PIP", "An error occurred while trying to start PiP, this error often happens on Samsung devices while an accessibility service that provides spoken feedback is active.")
            false
        }
    }
}
