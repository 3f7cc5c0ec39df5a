package com.evtara.media.sdk.model.configuration

import java.io.Serializable

/**
 * NoMarketing stands for an absent page instead of null.
 */
sealed class MarketingPage {

    @kotlinx.serialization.Serializable
    data class Value(
        val backgroundImage: String? = null,
        val backgroundImagePortrait: String? = null,
        val backgroundImageLandscape: String? = null,
        val description: String,
        val buttons: List<List<MarketingPageButton>>
    ): MarketingPage(), Serializable

    object NoMarketing : MarketingPage()
}
