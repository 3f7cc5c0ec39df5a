package com.evtara.media.articles.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Location service that never reports a position; it only answers permission checks. The location
 * prompt is off unless enabled at construction.
 */
public class AcDefaultLocationService(
    private val locationPermissionPromptEnabled: Boolean = false,
) : AcAndroidLocationService {
    /**
     * Must be assigned before isForegroundUserLocationPermissionGranted is called, or the lateinit
     * access throws.
     */
    public lateinit var appContext: Context

    override fun permissionsToRequest(): Array<String> =
        if (locationPermissionPromptEnabled) locationPermissions else emptyArray()

    override fun getUserCurrentLocationValue(): AcLocation? = null

    override fun getUserCurrentLocation(onCompletion: (AcLocation?) -> Unit) {
        onCompletion(null)
    }

    /**
     * True if either fine or coarse location is granted, so coarse-only access still counts as
     * granted.
     */
    override fun isForegroundUserLocationPermissionGranted(): Boolean =
        locationPermissions.any { permission ->
            ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
        }

    public companion object {
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
