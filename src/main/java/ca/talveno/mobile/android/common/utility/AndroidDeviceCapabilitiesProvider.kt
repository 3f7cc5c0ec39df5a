package ca.talveno.mobile.android.common.utility

import android.os.Build
import com.evtara.media.sdk.usecase.DeviceCapabilitiesProvider

class AndroidDeviceCapabilitiesProvider : DeviceCapabilitiesProvider {
    /**
     * Reports the hardware model string from the platform build info.
     */
    override fun deviceModel(): String {
        return Build.MODEL
    }
}
