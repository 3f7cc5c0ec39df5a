package ca.zenvazo.jasper.player

/**
 * Allows overriding streaming content with a custom manifest URL, DRM license server URL,
 * and optional certificate for the DRM license server.
 *
 * @param enabled If the provided content should replace the CAPI content
 * @param manifestURL The manifest (MPD/HLS) content URL
 * @param licenseServerURL The DRM license server to use for the content
 * @param licenseCertificateURL The DRM license server certificate to use for the content
 */
data class JasperCustomContentOverride(
    val enabled: Boolean = false,
    val manifestURL: String? = null,
    val licenseServerURL: String? = null,
    val licenseCertificateURL: String? = null
)
