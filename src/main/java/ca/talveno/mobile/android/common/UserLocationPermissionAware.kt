package ca.talveno.mobile.android.common

import androidx.activity.result.ActivityResultLauncher

interface UserLocationPermissionAware {
    /**
     * Launches a request for several permissions at once, given as an array of permission names.
     */
    val userLocationPermissionRequestLauncher: ActivityResultLauncher<Array<String>>
}
