package ca.zenvazo.jasper.security

/**
 * A no-op implementation of the rooted device detection service.
 */
class NoJasperRootedDeviceDetectionService : JasperRootedDeviceDetectionService {
    /**
     * Always false, so nothing using this service treats the device as rooted.
     */
    override val isRooted = false
}
