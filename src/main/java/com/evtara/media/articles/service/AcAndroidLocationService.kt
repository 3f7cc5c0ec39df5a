package com.evtara.media.articles.service

/**
 * Android-only capability for location services that need to request
 * runtime permissions before reading location data.
 */
public interface AcAndroidLocationService : AcLocationService {
    /**
     * Android permissions that should be requested for location access.
     * Returns an empty array in configurations that do not prompt for
     * location access.
     */
    public fun permissionsToRequest(): Array<String>
}
