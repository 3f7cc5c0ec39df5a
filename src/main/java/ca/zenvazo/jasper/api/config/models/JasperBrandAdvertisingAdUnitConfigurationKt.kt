@file:JvmName("JasperBrandAdvertisingAdUnitConfigurationKt")

package ca.zenvazo.jasper.api.config.models

/**
 * Merges two layers, with other taking precedence field by field. A null receiver returns other
 * unchanged, so folding layers can start from null.
 */
fun JasperBrandAdvertisingAdUnitConfiguration?.mergeWith(other: JasperBrandAdvertisingAdUnitConfiguration): JasperBrandAdvertisingAdUnitConfiguration {
    if (this == null) return other

    val type = other.type ?: this.type
    // Nested blocks merge recursively rather than replace: other.default with only adZone set
    // keeps this.default's ad unit strings.
    val defaultConfig = other.default?.let { this.default?.mergeWith(it) ?: it } ?: this.default
    val hierarchy = other.hierarchy?.let { this.hierarchy?.mergeWith(it) ?: it } ?: this.hierarchy

    return JasperBrandAdvertisingAdUnitConfiguration(
        type = type, default = defaultConfig, hierarchy = hierarchy
    )
}

fun JasperBrandAdvertisingAdUnitDefaultConfiguration?.mergeWith(other: JasperBrandAdvertisingAdUnitDefaultConfiguration): JasperBrandAdvertisingAdUnitDefaultConfiguration {
    if (this == null) return other

    // Scalars are replaced whole: a non-null value in other wins even if blank, since only null
    // falls through to this.
    val adUnitForVOD = other.adUnitForVOD ?: this.adUnitForVOD
    val adUnitPhoneForVOD = other.adUnitPhoneForVOD ?: this.adUnitPhoneForVOD
    val adUnitTabletForVOD = other.adUnitTabletForVOD ?: this.adUnitTabletForVOD
    val adUnitForLive = other.adUnitForLive ?: this.adUnitForLive
    val adUnitPhoneForLive = other.adUnitPhoneForLive ?: this.adUnitPhoneForLive
    val adUnitTabletForLive = other.adUnitTabletForLive ?: this.adUnitTabletForLive
    // adZone goes through a nullable-receiver mergeWith, so a missing this.adZone yields
    // other.adZone as is.
    val adZone = other.adZone?.let { this.adZone?.mergeWith(it) ?: it } ?: this.adZone
    val useCustomParameters = other.useCustomParameters ?: this.useCustomParameters
    val adTarget = other.adTarget ?: this.adTarget
    val attributes = other.attributes?.let { this.attributes?.mergeWith(it) ?: it } ?: this.attributes

    return JasperBrandAdvertisingAdUnitDefaultConfiguration(
        adUnitForVOD = adUnitForVOD,
        adUnitPhoneForVOD = adUnitPhoneForVOD,
        adUnitTabletForVOD = adUnitTabletForVOD,
        adUnitForLive = adUnitForLive,
        adUnitPhoneForLive = adUnitPhoneForLive,
        adUnitTabletForLive = adUnitTabletForLive,
        adZone = adZone,
        useCustomParameters = useCustomParameters,
        adTarget = adTarget,
        attributes = attributes
    )
}

/**
 * Non-null receiver, so callers reach it only after the null check on this.attributes via ?. and
 * the ?: it fallback.
 */
fun JasperBrandAdvertisingAdUnitDefaultConfiguration.Attributes.mergeWith(other: JasperBrandAdvertisingAdUnitDefaultConfiguration.Attributes): JasperBrandAdvertisingAdUnitDefaultConfiguration.Attributes {
    val revShare = other.revShare ?: this.revShare
    val playerType = other.playerType ?: this.playerType

    return JasperBrandAdvertisingAdUnitDefaultConfiguration.Attributes(
        revShare = revShare, playerType = playerType
    )
}

fun JasperBrandAdvertisingAdUnitHierarchyConfiguration?.mergeWith(other: JasperBrandAdvertisingAdUnitHierarchyConfiguration): JasperBrandAdvertisingAdUnitHierarchyConfiguration {
    if (this == null) return other

    val iu = other.iu ?: this.iu
    val hierarchyLevel = other.hierarchyLevel ?: this.hierarchyLevel
    val adTarget = other.adTarget ?: this.adTarget
    val attributes = other.attributes?.let { this.attributes?.mergeWith(it) ?: it } ?: this.attributes
    val handleNullAdRightsAsNoAds = other.handleNullAdRightsAsNoAds ?: this.handleNullAdRightsAsNoAds

    return JasperBrandAdvertisingAdUnitHierarchyConfiguration(
        iu = iu,
        hierarchyLevel = hierarchyLevel,
        adTarget = adTarget,
        attributes = attributes,
        handleNullAdRightsAsNoAds = handleNullAdRightsAsNoAds
    )
}

/**
 * product merges recursively, but additionalKeyValues is taken whole from other when set, never
 * combined entry by entry with this.
 */
fun JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes?.mergeWith(other: JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes): JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes {
    if (this == null) return other

    val product = other.product?.let { this.product?.mergeWith(it) ?: it } ?: this.product
    val heroBrand = other.heroBrand ?: this.heroBrand
    val pageType = other.pageType ?: this.pageType
    val revShare = other.revShare ?: this.revShare
    val playerType = other.playerType ?: this.playerType
    val mediaTitle = other.mediaTitle ?: this.mediaTitle
    // Example: this has {a=1}, other has {b=2}; the result is {b=2}, not both.
    val additionalKeyValues = other.additionalKeyValues ?: this.additionalKeyValues

    return JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes(
        product = product,
        heroBrand = heroBrand,
        pageType = pageType,
        revShare = revShare,
        playerType = playerType,
        mediaTitle = mediaTitle,
        additionalKeyValues = additionalKeyValues
    )
}
