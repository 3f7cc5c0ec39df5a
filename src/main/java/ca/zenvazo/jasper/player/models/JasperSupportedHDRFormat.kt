package ca.zenvazo.jasper.player.models

/**
 * Both flags default to false, so an unset format is treated as unsupported.
 */
data class JasperSupportedHDRFormat(
    val isHDR10Supported: Boolean = false,
    val isDolbyVisionSupported: Boolean = false
)
