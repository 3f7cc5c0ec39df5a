package ca.zenvazo.jasper.player.helper.dlar.freewheel

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.dlar.DLARManifestQueryParameters
import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdDLARConfiguration
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize

/**
 * The public interface for [FreeWheelDLARManifestParametersHelperImpl].
 *
 * This helper manages building the correct query parameters object based on brand config data.
 */
interface FreeWheelDLARManifestParametersHelper {
    /**
     * Returns the query parameters object based on the info stored inside the
     * [JasperBrandAdvertisingVideoAdDLARConfiguration] along with player detailing info.
     *
     * @param brand [JasperBrand] key identifying the brand for this stream.
     * @param destination a [String] key identifying the destination for this stream.
     * @param contentMetadata The [JasperContentMetadata] describing the current stream.
     * @param dlarConfiguration The [JasperBrandAdvertisingVideoAdDLARConfiguration] used
     * to create the query parameters.
     * @param platformInformation The [JasperPlatformInformation] detailing the player platform.
     * @param playerId the player id.
     * @param randomUUID a random UUID passed along in the query parameters.
     * @param brandConfigurationEnvironment The [JasperBrandConfigurationEnvironment] describing which environment
     * the player is currently configured at.
     * @param hostApplicationAnalyticsInformation The [JasperHostApplicationAnalyticsInformation] used for smartId.
     * @param playerViewSize The [JasperPlayerViewSize] representing the size of the view width/height.
     * @param welredorCohorts List of welredor cohort strings.
     *
     * @return an instance of [DLARManifestQueryParameters], or `null` when DLAR does not apply to this stream.
     */
    fun getParameters(
        brand: JasperBrand,
        destination: String,
        contentMetadata: JasperContentMetadata,
        dlarConfiguration: JasperBrandAdvertisingVideoAdDLARConfiguration?,
        platformInformation: JasperPlatformInformation,
        playerId: String,
        randomUUID: String,
        brandConfigurationEnvironment: JasperBrandConfigurationEnvironment,
        hostApplicationAnalyticsInformation: JasperHostApplicationAnalyticsInformation?,
        playerViewSize: JasperPlayerViewSize?,
        welredorCohorts: List<String>?,
    ): DLARManifestQueryParameters?
}
