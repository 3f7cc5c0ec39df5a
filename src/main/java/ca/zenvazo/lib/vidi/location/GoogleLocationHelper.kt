package ca.zenvazo.lib.vidi.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import com.google.android.gms.location.LocationCallback

@Suppress("DEPRECATION")
class GoogleLocationHelper(private val context: Context) {

    interface Callback {
        fun onLocation(location: Location?)
    }

    companion object {
        const val UPDATE_INTERVAL = 2000L
        const val FASTEST_INTERVAL = 2000L
    }

    private var locationCallback: LocationCallback? = null
    private var currentLocation: Location? = null
    
    inner class SimpleLocationCallback(private val callback: Callback) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first location in a result is kept and reported; an empty result leaves the
            // cached location null and the callback silent.
            currentLocation = locationResult?.locations?.firstOrNull()?.also {
                callback.onLocation(it)
            }
        }
    }

    // ***** Public Function ***** //

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(callback: Callback) {

        LocationServices.getFusedLocationProviderClient(context)?.lastLocation?.addOnSuccessListener {
            // A null last location starts live updates, and the callback fires later from them.
            currentLocation = if (it == null) {
                startLocationUpdates(callback)
                null
            } else {
                callback.onLocation(it)
                it
            }
        }
    }

    /**
     * Safe to call repeatedly; does nothing when no updates are registered.
     */
    fun release() {
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(context)?.removeLocationUpdates(it)
        }
        locationCallback = null
    }

    // ***** Private Function ***** //

    private fun isLocationEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates(callback: Callback) {
        // Drops any earlier update callback so only one registration is active at a time.
        release()
        // With GPS and network providers both off, reports null at once instead of waiting for
        // updates.
        if (!isLocationEnabled()) {
            callback.onLocation(null)
            return
        }

        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            fastestInterval = FASTEST_INTERVAL
            interval = UPDATE_INTERVAL
        }

        locationCallback = SimpleLocationCallback(callback)
        // Updates arrive on the calling thread's looper, so this needs a thread that has one.
        LocationServices.getFusedLocationProviderClient(context)?.requestLocationUpdates(locationRequest, locationCallback!!, Looper.myLooper())
    }
}
