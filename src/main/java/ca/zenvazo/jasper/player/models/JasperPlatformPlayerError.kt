package ca.zenvazo.jasper.player.models

/**
 * Only type and severity are required; code, message and stack trace may be absent.
 */
data class JasperPlatformPlayerError(
    val type: JasperPlatformPlayerErrorType,
    val code: Int? = null,
    val message: String? = null,
    val stackTrace: String? = null,
    val severity: JasperPlatformPlayerErrorSeverity,
)
