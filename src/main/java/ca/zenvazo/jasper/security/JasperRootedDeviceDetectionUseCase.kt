package ca.zenvazo.jasper.security

/**
 * Exposes the rooted-device check to callers without tying them to a particular detection service.
 */
interface JasperRootedDeviceDetectionUseCase {
    val isRooted: Boolean
}
