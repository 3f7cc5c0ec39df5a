package ca.zenvazo.jasper.common.services

import android.content.ContextWrapper
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionService
import com.scottyab.rootbeer.RootBeer

class AndroidRootedDeviceDetectionService(application: ContextWrapper) :
        JasperRootedDeviceDetectionService {

    private val context = application

    override val isRooted: Boolean get() {
        // A new RootBeer checker runs on every call, so the result is never cached and reflects
        // the device state at call time.
        return RootBeer(context).isRooted
    }
}
