package ca.talveno.mobile.android.service

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ca.talveno.mobile.android.location.AndroidLocationService
import ca.talveno.mobile.android.netradar.netRadar
import ca.talveno.mobile.android.notifications.NotificationPermissionManager
import com.evtara.media.sdk.model.configuration.netradar.NetRadarConfiguration

/**
 * Asks at launch for the location permissions that NetRadar measurements use (once per activity unless
 * forced), then for notifications (Android shows one permission request at a time), and starts or stops
 * NetRadar for the activity. Must be built before the activity is started.
 */
class LaunchPermissionManager(private val activity: AppCompatActivity) {
    private val netRadar by lazy { netRadar(activity) }
    private val notificationPermissionManager = NotificationPermissionManager(activity)
    private val permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        notificationPermissionManager.requestNotificationPermission()
    }
    private var requested = false

    fun requestPermission(force: Boolean = false) {
        if (requested && !force) return
        val missing = AndroidLocationService.locationPermissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            notificationPermissionManager.requestNotificationPermission()
            return
        }
        requested = true
        permissionLauncher.launch(missing.toTypedArray())
    }

    fun startNetRadar(configuration: NetRadarConfiguration) = netRadar.startNetRadar(configuration, runInBackground = false)

    fun stopNetradar() = netRadar.stopNetRadar()
}
