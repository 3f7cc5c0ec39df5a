@file:JvmName("JasperBrandVideoAdSSAIConfigurationKt")

package ca.zenvazo.jasper.api.config.models

/**
 * Merge two brand video ad SSAI configurations.
 * Values set in [other] take priority; a null receiver yields [other].
 */
fun JasperBrandVideoAdSSAIConfiguration?.mergeWith(other: JasperBrandVideoAdSSAIConfiguration): JasperBrandVideoAdSSAIConfiguration {
    if (this == null) return other
    // Merges field by field. A null in other keeps the receiver's value, so other can never clear
    // a set field back to null.
    return JasperBrandVideoAdSSAIConfiguration(
        enabled = other.enabled ?: this.enabled,
        sessionInitUrl = other.sessionInitUrl ?: this.sessionInitUrl,
        sessionUrl = other.sessionUrl ?: this.sessionUrl,
        useClientSideReporting = other.useClientSideReporting ?: this.useClientSideReporting
    )
}
