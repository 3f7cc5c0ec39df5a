package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Bean for brand configuration data
 *
 */

data class BrandConfigData(
        @SerializedName("player") val playerConfig: PlayerConfiguration?,
        @SerializedName("chromecast") val chromecastConfig: ChromecastConfiguration,
        @SerializedName("capi") val capiConfig: CapiConfiguration,
        @SerializedName("general") val generalConfig: GeneralConfiguration?,
        @SerializedName("ad") val adConfig: AdConfiguration,
        @SerializedName("analytics") val analyticsConfig: AnalyticsConfiguration,
        @SerializedName("user") val userConfig: UserConfiguration,
        val messageHash: Map<String, Map<String, String>> = emptyMap()
) : Serializable {

    /**
     * The fixed serialVersionUID keeps saved instances readable after the class is recompiled;
     * changing it makes earlier serialized data fail to deserialize. It is only read by Java
     * serialization, so nothing in Kotlin references it.
     */
    companion object {
        @SuppressWarnings("unused")
        private const val serialVersionUID = 823439845L
    }
}
