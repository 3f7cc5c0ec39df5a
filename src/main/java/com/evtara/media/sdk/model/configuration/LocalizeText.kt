package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.brand.Brand
import kotlinx.serialization.Serializable

@Serializable
data class LocalizeText(
    val en: String,
    val fr: String
) : java.io.Serializable {
    /**
     * Picks the text for the brand's locale, either en or fr.
     */
    operator fun get(brand: Brand): String = getTranslatedValue(brand)
}
