package ca.zenvazo.jasper.player.models

data class JasperPlayerError(
    val type: JasperPlayerErrorType,
    val platformCode: Int? = null,
    val message: String? = null,
    val stackTrace: String? = null,
    val other: Any? = null,
    val severity: JasperPlatformPlayerErrorSeverity = JasperPlatformPlayerErrorSeverity.CRITICAL,
    val canBeRetried: CanBeRetried = CanBeRetried.USE_BRAND_CONFIG,
) {
    val code get() = type.code
    val isFatalForCurrentPlaybackRequest get() = type.isFatalForCurrentPlaybackRequest
    val disruptsPlayerInitialization get() = type.disruptsPlayerInitialization

    enum class CanBeRetried {
        USE_BRAND_CONFIG,
        ENABLED,
        DISABLED,
    }

    /**
     * none shares type NOT_SET with any other NOT_SET error, so isNone treats them the same.
     */
    companion object {
        val none = JasperPlayerError(JasperPlayerErrorType.NOT_SET)
    }
}

/**
 * A null error and the none sentinel both count as no error, so callers need not check for null
 * separately.
 */
fun JasperPlayerError?.isNone(): Boolean = this == null || this.type == JasperPlayerErrorType.NOT_SET
