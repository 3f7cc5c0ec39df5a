package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.domain.location.UserLocationAccessState

/**
 * Reports whether location access is granted while the app is in the foreground.
 */
interface UserLocationDataSource {
    fun foregroundUserLocationAccessState(): UserLocationAccessState
}
