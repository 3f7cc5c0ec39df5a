package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Public overlay merge: non-null values in other replace this one's, including URLs; nested API
 * blocks merge recursively. With a null receiver, other is returned unchanged.
 */
infix fun JasperBrandApiConfiguration?.mergeWith(other: JasperBrandApiConfiguration) = if (this == null) other else JasperBrandApiConfiguration(
    capiBaseUrl = other.capiBaseUrl ?: capiBaseUrl,
    papiBaseUrl = other.papiBaseUrl ?: papiBaseUrl,
    recoBaseUrl = other.recoBaseUrl ?: recoBaseUrl,
    recoBookmarkIntervalUrl = other.recoBookmarkIntervalUrl ?: recoBookmarkIntervalUrl,
    drmLicenceServerUrl = other.drmLicenceServerUrl ?: drmLicenceServerUrl,
    dlarBeaconingUrl = other.dlarBeaconingUrl ?: dlarBeaconingUrl,
    usePlaybackEndpoint = other.usePlaybackEndpoint ?: usePlaybackEndpoint,
    multiLanguageEnabled = other.multiLanguageEnabled ?: multiLanguageEnabled,
    capiBrandApiConfiguration = other.capiBrandApiConfiguration?.let{ capiBrandApiConfiguration?.mergeWith(it) ?: it } ?: capiBrandApiConfiguration,
    rteBrandApiConfiguration = other.rteBrandApiConfiguration?.let{ rteBrandApiConfiguration?.mergeWith(it) ?: it } ?: rteBrandApiConfiguration,
    vhsBrandApiConfiguration = other.vhsBrandApiConfiguration?.let{ vhsBrandApiConfiguration?.mergeWith(it) ?: it } ?: vhsBrandApiConfiguration,
)

@Serializable
data class JasperBrandApiConfiguration(
    val capiBaseUrl: String? = null,
    val papiBaseUrl: String? = null,
    val recoBaseUrl: String? = null,
    val recoBookmarkIntervalUrl: String? = null,
    val drmLicenceServerUrl: String? = null,
    val dlarBeaconingUrl: String? = null,
    val usePlaybackEndpoint: Boolean? = null,
    val multiLanguageEnabled: Boolean? = null,
    val capiBrandApiConfiguration: JasperCapiBrandApiConfiguration? = null,
    val rteBrandApiConfiguration: JasperRteBrandApiConfiguration? = null,
    val vhsBrandApiConfiguration: JasperVhsBrandApiConfiguration? = null,
)
