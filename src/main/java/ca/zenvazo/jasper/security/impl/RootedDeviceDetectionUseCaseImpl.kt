package ca.zenvazo.jasper.security.impl

import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionService
import ca.zenvazo.jasper.security.JasperRootedDeviceDetectionUseCase

/**
 * Reads through to the injected service on every access; the result is never cached here.
 */
class RootedDeviceDetectionUseCaseImpl(
    private val rootDeviceDetectionService: JasperRootedDeviceDetectionService,
) : JasperRootedDeviceDetectionUseCase {
    override val isRooted: Boolean
        get() {
            // Queried each time, so a service whose answer changes is reflected immediately.
            return rootDeviceDetectionService.isRooted
        }
}
