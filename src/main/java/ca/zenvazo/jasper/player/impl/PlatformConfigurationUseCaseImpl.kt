package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.JasperPlatformConfiguration
import ca.zenvazo.jasper.player.JasperPlatformConfigurationUseCase

/**
 * Exposes the version name from the platform configuration; it is read once at construction and
 * never refreshed.
 */
internal class PlatformConfigurationUseCaseImpl(
    platformConfiguration: JasperPlatformConfiguration
) : JasperPlatformConfigurationUseCase {
    override val versionName: String = platformConfiguration.versionName
}
