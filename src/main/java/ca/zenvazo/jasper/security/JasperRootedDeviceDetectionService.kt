package ca.zenvazo.jasper.security

/**
 * An interface to check devices for roots.
 */
interface JasperRootedDeviceDetectionService {
    /**
     * Checks for a rooted device.
     * @return True if the device is rooted; False otherwise.
     */
    val isRooted: Boolean

    /**
     * The shared instance always reports false, so it suits callers that need a service but
     * perform no root detection.
     */
    companion object {
        /**
         * Gets a singleton instance of the no-rooted-device detection service.
         */
        val none: JasperRootedDeviceDetectionService = NoJasperRootedDeviceDetectionService()
    }
}
