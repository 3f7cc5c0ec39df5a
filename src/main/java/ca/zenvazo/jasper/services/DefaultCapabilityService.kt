package ca.zenvazo.jasper.services

/**
 * Used when no platform-specific capability check is supplied; it reports ultimate streaming as
 * always supported.
 */
internal class DefaultCapabilityService : JasperDeviceCapabilityService {

    override val supportsUltimateStreaming: Boolean = true
}
