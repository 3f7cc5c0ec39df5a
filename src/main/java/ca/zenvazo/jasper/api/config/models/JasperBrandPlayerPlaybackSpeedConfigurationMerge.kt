@file:JvmName("JasperBrandPlayerPlaybackSpeedConfigurationKt")

package ca.zenvazo.jasper.api.config.models

import kotlin.jvm.JvmName

/**
 * Non-null fields of other take precedence over this one. A null receiver returns other itself,
 * not a copy.
 */
fun JasperBrandPlayerPlaybackSpeedConfiguration?.mergeWith(
    other: JasperBrandPlayerPlaybackSpeedConfiguration
): JasperBrandPlayerPlaybackSpeedConfiguration {
    if (this == null) {
        return other
    }

    return JasperBrandPlayerPlaybackSpeedConfiguration(
        enabled = other.enabled ?: this.enabled,
        speeds = other.speeds ?: speeds
    )
}
