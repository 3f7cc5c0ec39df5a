package com.evtara.media.sdk.model.domain.location

import com.dralanor.trikot.streams.reactive.MutablePublisher

/**
 * Exposes mutable publishers so the caller can both signal a permission request and push back its
 * outcome.
 */
interface UserLocationPermissionRequestAware {
    val onUserLocationPermissionRequested: MutablePublisher<Boolean>
    val userLocationRequestResult: MutablePublisher<UserLocationRequestResult>
}
