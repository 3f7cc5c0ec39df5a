package ca.talveno.mobile.android.location

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import ca.talveno.mobile.android.extensions.sportsLogger
import co.touchlab.kermit.Logger
import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.articles.service.AcLocation
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.braze.Braze
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Keeps a shared location state fed by periodic fused-provider updates, plus one-shot lookups
 * through the provider's last known location.
 */
class AndroidLocationService(private val context: Context) : IAndroidLocationService {

    private val logger = Logger.sportsLogger("AndroidLocationService")
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Null means no fix yet, or the provider reported location unavailable; readers treat it as
     * not available.
     */
    private val locationState = MutableStateFlow<AcLocation?>(null)
    private val locationCallback =
        object : LocationCallback() {
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
                logger.d { "Location availability updated: ${locationAvailability.isLocationAvailable}" }
                // Clears the cached fix when availability drops, so callers never read a stale
                // position as current.
                if (!locationAvailability.isLocationAvailable)
                    locationState.value = null
            }

            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                logger.d { "Location result updated: ${locationResult.lastLocation}" }
                // A result with no last location also resets the state to null.
                locationState.value =
                    locationResult.lastLocation?.let { location ->
                        cacheKnownLocation(location)
                        AcLocation(
                            latitude = location.latitude,
                            longitude = location.longitude,
                        )
                    }
            }
        }

    init {
        // Starts updates at construction; without permission this does nothing, so updates begin
        // only when a later call finds permission granted.
        requestLocationUpdates()
    }

    /**
     * Bridges the callback form; every branch of getUserCurrentLocation calls onCompletion once,
     * so the coroutine always resumes.
     */
    suspend fun getUserCurrentLocationResult(): UserLocationRequestResult =
        suspendCoroutine { continuation ->
            getUserCurrentLocationResult { continuation.resume(it) }
        }

    fun getUserCurrentLocationResult(onCompletion: (UserLocationRequestResult) -> Unit) {
        getUserCurrentLocation { location ->
            onCompletion.invoke(
                if (location != null) {
                    UserLocationRequestResult.Value(
                        location =
                            com.evtara.media.capi.models.Location(
                                latitude = location.latitude,
                                longitude = location.longitude,
                            ),
                    )
                } else {
                    UserLocationRequestResult.NotAvailable
                },
            )
        }
    }

    override fun getUserCurrentLocation(onCompletion: (AcLocation?) -> Unit) {
        // Asks for a fresh fix only when permission is granted and device location is on;
        // otherwise it answers null at once.
        if (isForegroundUserLocationPermissionGranted() && isLocationEnabled()) {
            // Re-registers updates here so permission granted after construction still starts the
            // periodic feed.
            requestLocationUpdates()
            // Each success, cancel and failure listener reports through onCompletion, which
            // receives null on every path but success with a location.
            val lastLocationTask = locationClient.lastLocation
            lastLocationTask.addOnSuccessListener { onLastLocation(onCompletion, it) }
            lastLocationTask.addOnCanceledListener { onLocationCanceled(onCompletion) }
            lastLocationTask.addOnFailureListener { onLocationFailed(onCompletion, it) }
        } else {
            onCompletion.invoke(null)
        }
    }

    /**
     * Returns the cached fix without waiting; it is null until the first update arrives.
     */
    override fun getUserCurrentLocationValue(): AcLocation? =
        if (isForegroundUserLocationPermissionGranted().not()) {
            null
        } else {
            locationState.value
        }

    fun getUserLocationResultValue(): UserLocationRequestResult {
        val location = getUserCurrentLocationValue()
        return if (location != null) {
            UserLocationRequestResult.Value(
                location =
                    com.evtara.media.capi.models.Location(
                        latitude = location.latitude,
                        longitude = location.longitude,
                    ),
            )
        } else {
            UserLocationRequestResult.NotAvailable
        }
    }

    override fun isForegroundUserLocationPermissionGranted(): Boolean {
        // Either fine or coarse location counts as granted.
        return permissions.any { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun permissionsToRequest(): Array<String> = permissions

    fun requestLocationUpdates() {
        if (!isForegroundUserLocationPermissionGranted()) return
        logger.d { "Request location updates every ${updateIntervalMs}ms" }
        // Removes the callback first so repeated calls keep a single registration instead of
        // stacking duplicate callbacks.
        locationClient.removeLocationUpdates(locationCallback)
        locationClient.requestLocationUpdates(
            LocationRequest.Builder(updateIntervalMs).build(),
            locationCallback,
            Looper.getMainLooper(),
        )
    }

    private fun isLocationEnabled(): Boolean {
        // LocationManager.isLocationEnabled exists only from API 28; older devices read the secure
        // LOCATION_MODE setting, and a missing value counts as off.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            val locationMode =
                android.provider.Settings.Secure.getInt(
                    context.contentResolver,
                    android.provider.Settings.Secure.LOCATION_MODE,
                    android.provider.Settings.Secure.LOCATION_MODE_OFF,
                )
            locationMode != android.provider.Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Pushes each known fix to Braze and ad targeting; on both the update and one-shot paths.
     */
    private fun cacheKnownLocation(location: Location) {
        // Set the location for Braze
        Braze.getInstance(context).currentUser?.setLastKnownLocation(
            latitude = location.latitude,
            longitude = location.longitude,
            altitude = location.altitude,
            accuracy = location.accuracy.toDouble(),
        )
        BMAdConfigurator.targetingParameters.setKnownLastLocation(
            location = location,
        )
    }

    private fun onLastLocation(
        onCompletion: (AcLocation?) -> Unit,
        it: Location?,
    ) {
        logger.d { "Location successfully retrieved: $it" }
        if (it == null) {
            onCompletion.invoke(null)
        } else {
            cacheKnownLocation(it)
            onCompletion.invoke(AcLocation(latitude = it.latitude, longitude = it.longitude))
        }
    }

    private fun onLocationCanceled(onCompletion: (AcLocation?) -> Unit) {
        logger.d { "Location canceled" }
        onCompletion.invoke(null)
    }

    private fun onLocationFailed(
        onCompletion: (AcLocation?) -> Unit,
        it: Exception,
    ) {
        logger.e(it) { "Failed to get last location" }
        onCompletion.invoke(null)
    }

    companion object {
        private val permissions =
            arrayOf(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        /**
         * Sixty seconds between requested updates.
         */
        private const val updateIntervalMs = 60000L

        val locationPermissions: Array<String> get() = permissions
    }
}
