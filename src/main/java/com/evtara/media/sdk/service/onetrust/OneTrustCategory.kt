package com.evtara.media.sdk.service.onetrust

import com.evtara.media.sdk.model.configuration.BrandValue

/**
 * Each category key is a BrandValue; all four use the same code for both brand slots.
 */
enum class OneTrustCategory(override val customKey: BrandValue<String>) : OneTrustEntity {
    PERSONALIZATION(BrandValue("C0008", "C0008")),
    ANALYTICS(BrandValue("C0009", "C0009")),
    ADVERTISING(BrandValue("C0010", "C0010")),
    GEOLOCATION(BrandValue("C0011", "C0011"));
}
