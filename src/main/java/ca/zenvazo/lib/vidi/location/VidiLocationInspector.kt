package ca.zenvazo.lib.vidi.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location

import androidx.core.content.ContextCompat

import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.util.LocationEncryptionUtil

@Suppress("DEPRECATION")
class VidiLocationInspector(val activity: Activity) {

    interface Callback {
        fun onSuccess(encryptedLocation: String?)
        fun onFailure(message: String?)
    }

    private val locationInfo = GoogleLocationHelper(activity.applicationContext)

    // ***** Public Function ***** //

    fun fetchLocation(callback: Callback) {
        // Without Play services the fused location client is unusable, so fail before checking
        // permission.
        if (!PlayerUtil.isPlayServicesConnected(activity.applicationContext)) {
            callback.onFailure("Play services missing")
            return
        }

        checkPermission(callback)
    }

    fun release() {
        locationInfo.release()
    }

    // ***** Private Function ***** //

    private fun checkPermission(callback: Callback) {
        try {
            // Only fine location counts as granted; coarse permission alone fails with a null
            // message.
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    .takeIf { it == PackageManager.PERMISSION_GRANTED }
                    ?.let { postEncryptedLocation(callback) }
            ?: run { callback.onFailure(null) }
        } catch (e: Exception) {
            callback.onFailure(null)
        }
    }

    private fun postEncryptedLocation(callback: Callback) {
        locationInfo.getCurrentLocation(object : GoogleLocationHelper.Callback {
            override fun onLocation(location: Location?) {
                // A null or empty encrypted string, including for a null location, is reported as
                // failure.
                LocationEncryptionUtil()
                        .getEncryptedLocation(location)?.takeIf { it.isNotEmpty() }
                    ?.let { callback.onSuccess(it) }
                ?: run { callback.onFailure(null) }
            }
        })
    }
}
