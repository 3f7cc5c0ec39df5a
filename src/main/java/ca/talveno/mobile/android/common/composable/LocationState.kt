package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.Stable

import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult

@Stable
interface LocationState {
    /**
     * Starts a request; the outcome is read later through getLocationResult.
     */
    fun getCurrentUserLocation()
    fun getLocationResult(): UserLocationRequestResult?
}
