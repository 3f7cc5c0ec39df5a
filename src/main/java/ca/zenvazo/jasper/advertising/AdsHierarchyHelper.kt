package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitHierarchyConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata

internal fun shouldRequestAds(
    contentMetadata: JasperContentMetadata,
    hierarchyConfiguration: JasperBrandAdvertisingAdUnitHierarchyConfiguration
): Boolean {
    // A null rule still requests ads, since only NO_ADS compares equal.
    return getAdRule(contentMetadata, hierarchyConfiguration) != JasperAdRule.NO_ADS
}

internal fun getAdRule(
    contentMetadata: JasperContentMetadata,
    hierarchyConfiguration: JasperBrandAdvertisingAdUnitHierarchyConfiguration
): JasperAdRule? {
    return when {
        // A null rule counts as no ads only when the configuration flag is true; a null or false
        // flag keeps null.
        hierarchyConfiguration.handleNullAdRightsAsNoAds == true && contentMetadata.adRule == null -> JasperAdRule.NO_ADS
        else -> contentMetadata.adRule
    }
}
