package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerPerformanceRestrictionsConfiguration(
    val live: JasperBrandPerformanceRestrictionsGroup? = null,
    val vod: JasperBrandPerformanceRestrictionsGroup? = null,
) {
    companion object {
        private val default = JasperBrandPlayerPerformanceRestrictionsConfiguration()
        val DEFAULT: JasperBrandPlayerPerformanceRestrictionsConfiguration
            get() = default
    }
}

fun JasperBrandPlayerPerformanceRestrictionsConfiguration?.mergeWith(
    other: JasperBrandPlayerPerformanceRestrictionsConfiguration,
): JasperBrandPlayerPerformanceRestrictionsConfiguration {
    // A null base means other is used as given, without merging onto defaults.
    if (this == null) return other
    // Each side is kept from this when other omits it; when only other has it, it is merged onto
    // the group DEFAULT so unset fields take default values.
    return JasperBrandPlayerPerformanceRestrictionsConfiguration(
        live = other.live?.let { otherLive -> live?.mergeWith(otherLive) ?: JasperBrandPerformanceRestrictionsGroup.DEFAULT.mergeWith(otherLive) } ?: live,
        vod = other.vod?.let { otherVod -> vod?.mergeWith(otherVod) ?: JasperBrandPerformanceRestrictionsGroup.DEFAULT.mergeWith(otherVod) } ?: vod,
    )
}

fun JasperBrandPerformanceRestrictionsGroup?.mergeWith(
    other: JasperBrandPerformanceRestrictionsGroup,
): JasperBrandPerformanceRestrictionsGroup {
    if (this == null) return other
    // As in the configuration merge, a null other.bitrate keeps this.bitrate, so an override
    // group without bitrate leaves the base bitrate in place.
    return JasperBrandPerformanceRestrictionsGroup(
        bitrate = other.bitrate?.let { bitrate ->
            this.bitrate?.mergeWith(bitrate) ?: JasperBrandPerformanceRestrictionsBitrate.DEFAULT.mergeWith(bitrate)
        } ?: this.bitrate,
    )
}

/**
 * Field by field, a non-null value in other wins; null in other keeps this value.
 */
fun JasperBrandPerformanceRestrictionsBitrate.mergeWith(
    other: JasperBrandPerformanceRestrictionsBitrate,
) = JasperBrandPerformanceRestrictionsBitrate(
    enabled = other.enabled ?: enabled,
    maximumInKbps = other.maximumInKbps ?: maximumInKbps,
    devices = other.devices ?: devices,
)
