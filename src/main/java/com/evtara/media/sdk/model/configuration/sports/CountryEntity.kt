package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.model.configuration.DynamicSizeHelper
import kotlinx.serialization.Serializable

@Serializable
data class CountryEntity(
    val id: String,
    val displayName: String,
    val flagUrl: String,
) : java.io.Serializable {
    /**
     * Delegates sizing to DynamicSizeHelper, so the returned URL depends on its rules, not on this
     * class.
     */
    fun getFlagUrl(intendedWidth: Int, intendedHeight: Int): String {
        return DynamicSizeHelper.getUrl(flagUrl, intendedWidth, intendedHeight)
    }
}
