package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

import com.evtara.media.sdk.constants.TestTag
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Stable
class MutableLocationState(
    private val locationPermissionState: MultiplePermissionsState
) : LocationState {

    /**
     * Backed by Compose state so composables reading the result recompose when it changes; null
     * until a result is set.
     */
    private val _locationResult = mutableStateOf<UserLocationRequestResult?>(null)

    override fun getCurrentUserLocation() {
        // In test mode no permission request is made, so no system dialog appears.
        if (!TestTag.isInTestMode) {
            // trigger the system dialog (or finish immediately if already granted)
            locationPermissionState.launchMultiplePermissionRequest()
        }
    }

    override fun getLocationResult(): UserLocationRequestResult? {
        return _locationResult.value
    }

    /**
     * The result is only set from outside; requesting permission here never fills it.
     */
    fun setLocationResult(result: UserLocationRequestResult?) {
        _locationResult.value = result
    }
}
