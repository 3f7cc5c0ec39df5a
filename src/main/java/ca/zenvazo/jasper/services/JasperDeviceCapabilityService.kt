package ca.zenvazo.jasper.services

/**
 * Lets each platform report whether the device can play ultimate streaming.
 */
interface JasperDeviceCapabilityService {

    val supportsUltimateStreaming: Boolean
}
