package com.evtara.media.articles.ui.components

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.evtara.media.articles.service.AcAndroidLocationService
import com.evtara.media.articles.service.AcLocationService
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.koinInject

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberLastLocationState(requiresLocationFlow: StateFlow<Boolean>): LocationState {

    // Throws ClassCastException if another AcLocationService implementation is injected.
    val locationService = koinInject<AcLocationService>() as AcAndroidLocationService

    val locationState = remember {
        mutableStateOf<LocationState>(LocationState.NotSet)
    }

    val permissionsToRequest = locationService.permissionsToRequest().toList()
    // The permission map is not read, so the lookup starts on any permission result.
    val onPermissionsGranted = remember(locationService) {
        { permissions: Map<String, Boolean> ->
            locationService.getUserCurrentLocation { location ->
                val lastLocation = location?.let {
                    // Only latitude and longitude are copied, into a Location with no provider.
                    Location(null as String?).apply {
                        latitude = it.latitude
                        longitude = it.longitude
                    }
                }
                locationState.value = LocationState.Set(location = lastLocation)
            }
        }
    }

    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = permissionsToRequest,
        onPermissionsResult = onPermissionsGranted,
    )

    val requiresLocationState by requiresLocationFlow.collectAsState(false)

    // Asks for permission each time the flag becomes true; it reads false until the flow is
    // collected.
    LaunchedEffect(requiresLocationState) {
        if (requiresLocationState) {
            multiplePermissionsState.launchMultiplePermissionRequest()
        }
    }

    return locationState.value
}
