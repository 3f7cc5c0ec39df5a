package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Merges two brand ad configurations field by field, with `other` taking precedence. Each non-null
 * field of `other` wins, and a null field falls back to the receiver. Nested sections are merged
 * recursively rather than replaced, so an override that sets only `videoAd.volumePercentage` keeps
 * every other video ad setting from the receiver.
 */
internal fun JasperBrandAdvertisingConfiguration?.mergeWith(other: JasperBrandAdvertisingConfiguration): JasperBrandAdvertisingConfiguration {
    // A null receiver means there is nothing to fall back to, so `other` is returned as is rather
    // than copied.
    this ?: return other

    // When `other` has no value the receiver's value is kept, and when only `other` has one it is
    // used unchanged. For example, receiver adUnit A and other adUnit null gives A.
    val adUnit = other.adUnit?.let { this.adUnit?.mergeWith(it) ?: it } ?: this.adUnit
    val bannerAd = other.bannerAd?.let { this.bannerAd?.mergeWith(it) ?: it } ?: this.bannerAd
    val pauseAd = other.pauseAd?.let { this.pauseAd?.mergeWith(it) ?: it } ?: this.pauseAd
    val videoAd = other.videoAd?.let { this.videoAd?.mergeWith(it) ?: it } ?: this.videoAd

    return JasperBrandAdvertisingConfiguration(
        adUnit = adUnit,
        bannerAd = bannerAd,
        pauseAd = pauseAd,
        videoAd = videoAd
    )
}

/**
 * Scalar-only merge: each property of `other` overrides the receiver's unless it is null. A null
 * in `other` cannot clear a value that the receiver sets.
 */
internal fun JasperBrandAdvertisingBannerAdConfiguration?.mergeWith(
    other: JasperBrandAdvertisingBannerAdConfiguration
): JasperBrandAdvertisingBannerAdConfiguration {
    this ?: return other

    return JasperBrandAdvertisingBannerAdConfiguration(
        adUnitOverride = other.adUnitOverride ?: this.adUnitOverride,
        dismissAfterInSeconds = other.dismissAfterInSeconds ?: this.dismissAfterInSeconds,
        displayAfterPlaybackSeenInSeconds = other.displayAfterPlaybackSeenInSeconds ?: this.displayAfterPlaybackSeenInSeconds,
        enabledForLive = other.enabledForLive ?: this.enabledForLive,
        enabledForVOD = other.enabledForVOD ?: this.enabledForVOD,
        height = other.height ?: this.height,
        minimumWidthThreshold = other.minimumWidthThreshold ?: this.minimumWidthThreshold,
        width = other.width ?: this.width
    )
}

/**
 * Same precedence as the banner ad merge: non-null values from `other` win, and nulls fall back to
 * the receiver.
 */
internal fun JasperBrandAdvertisingPauseAdConfiguration?.mergeWith(
    other: JasperBrandAdvertisingPauseAdConfiguration
): JasperBrandAdvertisingPauseAdConfiguration {
    this ?: return other

    return JasperBrandAdvertisingPauseAdConfiguration(
        enabledForLive = other.enabledForLive ?: this.enabledForLive,
        enabledForVOD = other.enabledForVOD ?: this.enabledForVOD,
        width = other.width ?: this.width,
        height = other.height ?: this.height,
        adUnitOverride = other.adUnitOverride ?: this.adUnitOverride,
        minimumWidthThreshold = other.minimumWidthThreshold ?: this.minimumWidthThreshold
    )
}

/**
 * Merges the video ad section. Scalars use plain null-coalescing, while `masterTag`,
 * `indexExchange`, `ssai`, `exclusionRules`, `dlar` and `renderingSettings` are merged recursively
 * so that partial overrides keep untouched nested values.
 */
internal fun JasperBrandAdvertisingVideoAdConfiguration?.mergeWith(
    other: JasperBrandAdvertisingVideoAdConfiguration
): JasperBrandAdvertisingVideoAdConfiguration {
    this ?: return other

    // Booleans take `other` whenever it is non-null, so an explicit false in `other` overrides a
    // true in the receiver.
    val enabledForVOD = other.enabledForVOD ?: this.enabledForVOD
    val enabledForLive = other.enabledForLive ?: this.enabledForLive
    val adMode = other.adMode ?: this.adMode
    val volumePercentage = other.volumePercentage ?: this.volumePercentage
    // Nested sections are merged instead of replaced, so the override only needs to carry the
    // properties it changes.
    val masterTag = other.masterTag?.let { this.masterTag?.mergeWith(it) ?: it } ?: this.masterTag
    val indexExchange = other.indexExchange?.let { this.indexExchange?.mergeWith(it) ?: it } ?: this.indexExchange
    val mediaLoadTimeoutMs = other.mediaLoadTimeoutMs ?: this.mediaLoadTimeoutMs
    val ssai = other.ssai?.let { this.ssai?.mergeWith(it) ?: it } ?: this.ssai
    // `adTagOverride` is taken whole from `other` when it is present, with no deep merge.
    val adTagOverride = other.adTagOverride ?: this.adTagOverride
    val exclusionRules = other.exclusionRules?.let { this.exclusionRules?.mergeWith(it) ?: it } ?: this.exclusionRules
    val dlar = other.dlar?.let { this.dlar?.mergeWith(it) ?: it } ?: this.dlar
    val renderingSettings = other.renderingSettings?.let { this.renderingSettings?.mergeWith(it) ?: it } ?: this.renderingSettings

    return JasperBrandAdvertisingVideoAdConfiguration(
        enabledForVOD = enabledForVOD,
        enabledForLive = enabledForLive,
        adMode = adMode,
        volumePercentage = volumePercentage,
        masterTag = masterTag,
        indexExchange = indexExchange,
        mediaLoadTimeoutMs = mediaLoadTimeoutMs,
        ssai = ssai,
        adTagOverride = adTagOverride,
        exclusionRules = exclusionRules,
        dlar = dlar,
        renderingSettings = renderingSettings
    )
}

internal fun JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration?.mergeWith(
    other: JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration
): JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration {
    this ?: return other

    return JasperBrandAdvertisingVideoAdRenderingSettingsConfiguration(
        maximumBitrateInKbps = other.maximumBitrateInKbps ?: this.maximumBitrateInKbps,
        mediaLoadTimeoutInMilliseconds = other.mediaLoadTimeoutInMilliseconds ?: this.mediaLoadTimeoutInMilliseconds,
        vastLoadTimeoutInMilliseconds = other.vastLoadTimeoutInMilliseconds ?: this.vastLoadTimeoutInMilliseconds,
    )
}

/**
 * `size` is merged recursively, but `companionSizes` and the other values are replaced whole when
 * `other` provides them. A list in `other` replaces the receiver's list; the two lists are not
 * concatenated.
 */
internal fun JasperBrandAdvertisingVideoAdMasterTagConfiguration?.mergeWith(
    other: JasperBrandAdvertisingVideoAdMasterTagConfiguration
): JasperBrandAdvertisingVideoAdMasterTagConfiguration {
    this ?: return other

    return JasperBrandAdvertisingVideoAdMasterTagConfiguration(
        cmsId = other.cmsId ?: this.cmsId,
        size = other.size?.let { this.size?.mergeWith(it) ?: it } ?: this.size,
        companionSizes = other.companionSizes ?: this.companionSizes,
        isOnAdManagerSchema = other.isOnAdManagerSchema ?: this.isOnAdManagerSchema,
        adOutputFormat = other.adOutputFormat ?: this.adOutputFormat,
        hasDelayedImpressions = other.hasDelayedImpressions ?: this.hasDelayedImpressions,
        whyThisAd = other.whyThisAd ?: this.whyThisAd,
        deviceType = other.deviceType ?: this.deviceType,
        deviceId = other.deviceId ?: this.deviceId,
        limitAdTracking = other.limitAdTracking ?: this.limitAdTracking,
        url = other.url ?: this.url,
        descriptionUrl = other.descriptionUrl ?: this.descriptionUrl,
    )
}

/**
 * The constructor parameter `_indexSiteId` is filled from the `indexSiteId` property of each side.
 * Lists such as `commonAttributesOptimizedDurations` are replaced, not combined, while
 * `commonAttributes` and `size` are merged recursively.
 */
internal fun JasperBrandAdvertisingVideoAdIndexExchangeConfiguration?.mergeWith(
    other: JasperBrandAdvertisingVideoAdIndexExchangeConfiguration
): JasperBrandAdvertisingVideoAdIndexExchangeConfiguration {
    this ?: return other

    return JasperBrandAdvertisingVideoAdIndexExchangeConfiguration(
        cmsId = other.cmsId ?: this.cmsId,
        size = other.size?.let { this.size?.mergeWith(it) ?: it } ?: this.size,
        companionSizes = other.companionSizes ?: this.companionSizes,
        isOnAdManagerSchema = other.isOnAdManagerSchema ?: this.isOnAdManagerSchema,
        adOutputFormat = other.adOutputFormat ?: this.adOutputFormat,
        hasDelayedImpressions = other.hasDelayedImpressions ?: this.hasDelayedImpressions,
        adServerUrl = other.adServerUrl ?: this.adServerUrl,
        indexSiteId = other.indexSiteId ?: this.indexSiteId,
        indexOptimizedPodEnabled = other.indexOptimizedPodEnabled ?: this.indexOptimizedPodEnabled,
        commonAttributes = other.commonAttributes?.let { this.commonAttributes?.mergeWith(it) ?: it } ?: this.commonAttributes,
        commonAttributesOptimizedDurations = other.commonAttributesOptimizedDurations ?: this.commonAttributesOptimizedDurations,
        implementation = other.implementation ?: this.implementation,
        whyThisAd = other.whyThisAd ?: this.whyThisAd,
        deviceType = other.deviceType ?: this.deviceType,
        deviceId = other.deviceId ?: this.deviceId,
        limitAdTracking = other.limitAdTracking ?: this.limitAdTracking,
        url = other.url ?: this.url,
        descriptionUrl = other.descriptionUrl ?: this.descriptionUrl,
    )
}

/**
 * Every property here, collections included, is replaced whole by `other` when it is non-null. For
 * example, receiver mimes [a, b] and other mimes [c] gives [c].
 */
internal fun JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes?.mergeWith(
    other: JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes
): JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes {
    this ?: return other

    return JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes(
        protocols = other.protocols ?: this.protocols,
        mimes = other.mimes ?: this.mimes,
        apiList = other.apiList ?: this.apiList,
        size = other.size ?: this.size,
        maxAdDuration = other.maxAdDuration ?: this.maxAdDuration,
        timeout = other.timeout ?: this.timeout,
        brandExclusion = other.brandExclusion ?: this.brandExclusion,
        durations = other.durations ?: this.durations,
    )
}

/**
 * Content-based and time-based rules are merged independently, so overriding one leaves the other
 * as the receiver had it.
 */
internal fun JasperBrandAdvertisingVideoAdExclusionRulesConfiguration?.mergeWith(
    other: JasperBrandAdvertisingVideoAdExclusionRulesConfiguration
): JasperBrandAdvertisingVideoAdExclusionRulesConfiguration {
    this ?: return other

    return JasperBrandAdvertisingVideoAdExclusionRulesConfiguration(
        contentBased = other.contentBased?.let { this.contentBased?.mergeWith(it) ?: it } ?: this.contentBased,
        timeBased = other.timeBased?.let { this.timeBased?.mergeWith(it) ?: it } ?: this.timeBased,
    )
}

/**
 * `rule` and its activation delay fall back separately. An override can change the delay and keep
 * the receiver's rule.
 */
internal fun JasperBrandAdvertisingVideoAdTimeBasedExclusionRules?.mergeWith(
    other: JasperBrandAdvertisingVideoAdTimeBasedExclusionRules
): JasperBrandAdvertisingVideoAdTimeBasedExclusionRules {
    this ?: return other

    return JasperBrandAdvertisingVideoAdTimeBasedExclusionRules(
        rule = other.rule ?: this.rule,
        applyRuleAfterActiveSessionInSeconds = other.applyRuleAfterActiveSessionInSeconds ?: this.applyRuleAfterActiveSessionInSeconds,
    )
}

internal fun JasperBrandAdvertisingVideoAdContentBasedExclusionRules?.mergeWith(
    other: JasperBrandAdvertisingVideoAdContentBasedExclusionRules
): JasperBrandAdvertisingVideoAdContentBasedExclusionRules {
    this ?: return other

    return JasperBrandAdvertisingVideoAdContentBasedExclusionRules(
        rule = other.rule ?: this.rule,
    )
}

@Serializable
data class JasperBrandAdvertisingConfiguration(
    val adUnit: JasperBrandAdvertisingAdUnitConfiguration? = null,
    val bannerAd: JasperBrandAdvertisingBannerAdConfiguration? = null,
    val pauseAd: JasperBrandAdvertisingPauseAdConfiguration? = null,
    val videoAd: JasperBrandAdvertisingVideoAdConfiguration? = null,
)
