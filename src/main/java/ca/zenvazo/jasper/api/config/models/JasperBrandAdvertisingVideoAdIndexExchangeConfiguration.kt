package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Defines the attributes used when Index Exchange serves video ads.
 *
 * @property cmsId - Content Management System ID
 * @property size - Ad size
 * @property companionSizes - Companion sizes
 * @property isOnAdManagerSchema - Does IX use Ad Manager for ad serving?
 * @property adOutputFormat - The output format of the video ad
 * @property hasDelayedImpressions - Does the slot contain delayed impressions?
 * @property adServerUrl - The ad server URL
 * @property indexSiteId - The Index Exchange site ID
 * @property indexOptimizedPodEnabled - Enables the Index Exchange optimized ad pod feature
 * @property commonAttributes - A collection of parameter-value pairs
 * @property commonAttributesOptimizedDurations - List of ad durations available for the IX optimized pod
 * @property implementation - Specifies the ad implementation
 * @property whyThisAd - Whether "Why This Ad" is supported (optional)
 * @property deviceType - The device type (optional)
 * @property deviceId - The device identifier (optional)
 * @property limitAdTracking - A boolean indicator that may limit ad tracking (optional)
 * @property url - The URL (optional)
 * @property descriptionUrl - The description URL (optional)
 */
@Serializable
data class JasperBrandAdvertisingVideoAdIndexExchangeConfiguration(
        val cmsId: String? = null,
        val size: JasperLanguageSpecificConfiguration? = null,
        val companionSizes: String? = null,
        val isOnAdManagerSchema: Boolean? = null,
        val adOutputFormat: String? = null,
        val hasDelayedImpressions: Boolean? = null,
        val adServerUrl: String? = null,
        val indexSiteId: String? = null,
        val indexOptimizedPodEnabled: Boolean? = null,
        val commonAttributes: JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes? = null,
        val commonAttributesOptimizedDurations: Array<Int>? = null,
        val implementation: String? = null,
        val whyThisAd: Boolean? = null,
        val deviceType: String? = null,
        val deviceId: String? = null,
        val limitAdTracking: Boolean? = null,
        val url: String? = null,
        val descriptionUrl: String? = null
) {
    /**
     * One shared instance held by the companion rather than a new one per configuration.
     */
    companion object {
        internal val INDEX_EXCHANGE_SIZE_CONFIGURATION_DEFAULT = JasperLanguageSpecificConfiguration("1x1")
    }

    /**
     * Equality looks only at adServerUrl, indexSiteId, indexOptimizedPodEnabled, commonAttributes,
     * commonAttributesOptimizedDurations and implementation, so two configurations that differ in
     * any other field still compare equal. A field added here must also be added to hashCode, or
     * equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || JasperBrandAdvertisingVideoAdIndexExchangeConfiguration::class.java != other::class.java) {
            return false
        }

        other as JasperBrandAdvertisingVideoAdIndexExchangeConfiguration

        if (adServerUrl != other.adServerUrl) {
            return false
        } else if (indexSiteId != other.indexSiteId) {
            return false
        } else if (indexOptimizedPodEnabled != other.indexOptimizedPodEnabled) {
            return false
        } else if (commonAttributes != other.commonAttributes) {
            return false
        }
        // The generated data class equality would compare the array by reference, so two parsed
        // configurations with the same durations would differ. contentEquals compares element by
        // element, and null only equals null.
        if (commonAttributesOptimizedDurations != null) {
            if (other.commonAttributesOptimizedDurations == null) {
                return false
            }
            if (!commonAttributesOptimizedDurations.contentEquals(other.commonAttributesOptimizedDurations)) {
                return false
            }
        } else if (other.commonAttributesOptimizedDurations != null) {
            return false
        }
        if (implementation != other.implementation) {
            return false
        }
        return true
    }

    /**
     * Folds the same six fields that equals compares, with the usual multiply-by-31 step and 0 for
     * null. The array goes through contentHashCode so that arrays with equal contents give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = adServerUrl?.hashCode() ?: 0
        result = 31 * result + (indexSiteId?.hashCode() ?: 0)
        result = 31 * result + (indexOptimizedPodEnabled?.hashCode() ?: 0)
        result = 31 * result + (commonAttributes?.hashCode() ?: 0)
        result = 31 * result + (commonAttributesOptimizedDurations?.contentHashCode() ?: 0)
        result = 31 * result + (implementation?.hashCode() ?: 0)
        return result
    }
}
