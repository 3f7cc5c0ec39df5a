package ca.zenvazo.jasper.player

/**
 * Supplies the version name for the running platform.
 */
interface JasperPlatformConfigurationUseCase {
    val versionName: String
}
