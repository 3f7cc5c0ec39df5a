package ca.zenvazo.jasper

/**
 * Placeholder used until a real configuration is set; any read of versionName fails.
 */
internal class NoJasperPlatformConfiguration : JasperPlatformConfiguration {
    /**
     * Built once and rethrown on every access, so every failure carries the same instance.
     */
    private val notSetError = NotImplementedError("A PlatformConfiguration must be set")
    override val versionName: String
        get() = throw notSetError
}
