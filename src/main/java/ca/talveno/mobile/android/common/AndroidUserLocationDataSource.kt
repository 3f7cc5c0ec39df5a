package ca.talveno.mobile.android.common

import com.evtara.media.sdk.datasource.UserLocationDataSource
import com.evtara.media.sdk.model.domain.location.UserLocationAccessState
import com.evtara.media.sdk.service.SportsLocationService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Reports foreground location access only, as GRANTED or DENIED, from SportsLocationService. The
 * service is resolved lazily through Koin on first use.
 */
internal class AndroidUserLocationDataSource : UserLocationDataSource, KoinComponent {
    private val sportsLocationService: SportsLocationService by inject()

    /**
     * Any state other than granted, such as never asked, is reported as DENIED.
     */
    override fun foregroundUserLocationAccessState(): UserLocationAccessState =
        if (sportsLocationService.isForegroundUserLocationPermissionGranted()) {
            UserLocationAccessState.GRANTED
        } else {
            UserLocationAccessState.DENIED
        }
}
