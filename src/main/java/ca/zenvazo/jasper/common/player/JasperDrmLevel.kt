package ca.zenvazo.jasper.common.player

enum class JasperDrmLevel {
    L1, L2, L3;

    /**
     * Equals the enum name, so L1, L2 and L3 are passed to the Widevine "securityLevel" property
     * as written.
     */
    val securityLevel: String = name
}
