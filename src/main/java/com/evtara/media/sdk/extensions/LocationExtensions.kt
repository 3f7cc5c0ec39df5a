package com.evtara.media.sdk.extensions

import com.evtara.media.capi.models.Location
import com.evtara.media.capi.utils.LocationEncryptionUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The default uses the current time, so two calls can give different strings.
 */
fun Location.getEncryptedLocation(date: Instant = Clock.System.now()): String {
    return LocationEncryptionUtils.getEncryptedLocation(this, date)
}
