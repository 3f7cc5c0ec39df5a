package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a hierarchy entry without iu or hierarchyLevel still decodes.
 */
@Serializable
data class JasperBrandAdvertisingAdUnitHierarchyConfiguration(
    val iu: String? = null,
    val hierarchyLevel: Int? = null,
    val adTarget: String? = null,
    val attributes: Attributes? = null,
    val handleNullAdRightsAsNoAds: Boolean? = null,
) {
    /**
     * additionalKeyValues is null when the key is absent, not an empty map, so readers must handle
     * both.
     */
    @Serializable
    data class Attributes(
        val product: JasperLanguageSpecificConfiguration? = null,
        val heroBrand: String? = null,
        val pageType: String? = null,
        val revShare: String? = null,
        val playerType: String? = null,
        val mediaTitle: String? = null,
        val additionalKeyValues: Map<String, String>? = null,
    )
}
