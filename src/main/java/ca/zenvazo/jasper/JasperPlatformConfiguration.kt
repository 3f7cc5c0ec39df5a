package ca.zenvazo.jasper

/**
 * versionName is the only member callers can rely on.
 */
interface JasperPlatformConfiguration {
    val versionName: String

    companion object {
        /**
         * Shared placeholder used as the default in JasperConfiguration until the platform assigns
         * a real one.
         */
        val none: JasperPlatformConfiguration = NoJasperPlatformConfiguration()
    }
}
