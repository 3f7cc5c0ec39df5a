package com.evtara.media.sdk.model.configuration.navigation.page.widget

import com.evtara.media.sdk.viewmodel.ad.AdPosition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName(AdWidget.TYPE_NAME)
data class AdWidget(val adInfo: AdInfo = AdInfo()) : Widget() {
    /**
     * Every field has a default, so an empty or partial adInfo object still decodes.
     */
    @Serializable
    data class AdInfo(
        val adSlot: String = "",
        @SerialName("adPosition")
        private val adPositionRaw: String = "",
        val tagOverride: String? = null,
    ) : java.io.Serializable {
        // Matched case-insensitively against each position's custom key; unknown values are hidden.
        @Transient
        val adPosition: AdPosition = AdPosition.entries
            .firstOrNull { it.customKey.equals(adPositionRaw, true) }
            ?: AdPosition.HIDDEN
    }

    /**
     * TYPE_NAME is const so it can serve as the SerialName annotation argument.
     */
    companion object {
        const val TYPE_NAME: String = "Ad"
    }

    /**
     * Marked transient so the type name is not written as a field; the "Ad" serial name already
     * identifies this widget in polymorphic JSON.
     */
    @Transient
    override val type: String = TYPE_NAME
}
