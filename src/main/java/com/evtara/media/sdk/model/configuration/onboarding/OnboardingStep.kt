package com.evtara.media.sdk.model.configuration.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class OnboardingStep(
    val promotionalBannerText: String? = null,
    val primaryLogo: String? = null,
    val title: String,
    @SerialName("assetURL")
    val assetUrl: String,
    val assetType: String? = null,
): java.io.Serializable {

    // If entry is not found, display no logo.
    @Transient
    val logo: Logo? = Logo.entries.firstOrNull { it.value == primaryLogo?.lowercase() }

    // If reported type does not match any possible value, show gif.
    @Transient
    val asset: AssetType = if (assetType?.lowercase() == AssetType.IMAGE.value) AssetType.IMAGE else AssetType.GIF

    /**
     * Matched against primaryLogo after lowercasing it, so each value must be lowercase or it can
     * never match; a null or unknown primaryLogo gives a null logo.
     */
    enum class Logo(val value: String) {
        BRAND("brand"),

        FANDUEL("fanduel"),

        GRAND_POOL("grandpool"),

        WORLD_CUP("world_cup"),

        TSN_PLUS("tsnplus"),

        FORMULA_1("formula1")
    }

    /**
     * Only a case-insensitive "image" selects IMAGE; null, "gif" or any other string falls back to
     * GIF.
     */
    enum class AssetType(val value: String) {
        GIF("gif"),
        IMAGE("image")
    }
}
