package com.evtara.media.articles.service

/**
 * A null location means no position is available.
 */
public interface AcLocationService {
    public fun getUserCurrentLocationValue(): AcLocation?
    public fun getUserCurrentLocation(onCompletion: (AcLocation?) -> Unit)
    public fun isForegroundUserLocationPermissionGranted(): Boolean
}
