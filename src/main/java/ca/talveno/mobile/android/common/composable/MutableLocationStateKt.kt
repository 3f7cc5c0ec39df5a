package ca.talveno.mobile.android.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import ca.talveno.mobile.android.location.AndroidLocationService

import com.evtara.media.articles.service.AcLocationService
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

import org.koin.compose.currentKoinScope

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberLocationState(
    requiresLocationFlow: StateFlow<Boolean>,
): LocationState {
    // Flips to true once the permission dialog returns, whatever the user chose; it gates both the
    // state rebuild and the location fetch below.
    val requestCompleted: MutableState<Boolean> = remember { mutableStateOf(false) }
    val permissionsState = rememberMultiplePermissionsState(
        AndroidLocationService.locationPermissions.toList(),
    ) { requestCompleted.flag = true }
    // Keyed on requestCompleted, so a fresh MutableLocationState is built after the dialog returns
    // and any earlier locationResult is dropped.
    val locationState =
        remember(requestCompleted.flag) { MutableLocationState(permissionsState) }
    val koinScope = currentKoinScope()
    val locationService =
        remember(null, koinScope) { koinScope.get<AcLocationService>() as AndroidLocationService }
    // Starts false, so no fetch happens until the flow actually reports that location is required.
    val requiresLocationState = requiresLocationFlow.collectAsState(initial = false)
    val lastKnownLocationResultFlow = remember { locationService.getUserLocationResultValue() }
    val scope = rememberCoroutineScope()
    // Restarts when permission completion or the requirement flag changes; before the dialog
    // returns nothing is fetched.
    LaunchedEffect(lastKnownLocationResultFlow, requestCompleted.flag, requiresLocationState.flag) {
        // The fetch runs in the composition scope, so leaving composition cancels it even after
        // this effect restarts.
        if (requestCompleted.flag) scope.launch {
            // Check if location is still needed.
            if (requiresLocationState.flag) {
                locationState.setLocationResult(locationService.getUserCurrentLocationResult())
            }
        }
    }
    return locationState
}

private var MutableState<Boolean>.flag
    get() = value
    private set(newLocationValue) {
        value = newLocationValue
    }

private val State<Boolean>.flag
    get() = value
