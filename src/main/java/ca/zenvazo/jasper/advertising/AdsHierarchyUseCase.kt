package ca.zenvazo.jasper.advertising

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitHierarchyConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata

/**
 * Builds the ad hierarchy values for one piece of content from language, platform, configuration
 * and metadata.
 */
public interface AdsHierarchyUseCase {
    public fun getParameters(
        uiLanguage: JasperLanguage,
        platformInformation: JasperPlatformInformation,
        hierarchyConfiguration: JasperBrandAdvertisingAdUnitHierarchyConfiguration,
        contentMetadata: JasperContentMetadata
    ): JasperAdsHierarchyParameters
}
