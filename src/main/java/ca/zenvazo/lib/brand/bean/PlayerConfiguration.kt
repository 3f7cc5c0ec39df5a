package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Flags such as enableEndScreen are Ints where 1 means on and 0 means off, unlike the Boolean
 * flags. authUrn and authUrl have no defaults, so they must be given when built from Kotlin.
 * Default values apply only to Kotlin constructor calls.
 */
data class PlayerConfiguration(
    val language: String = "en",
    @SerializedName("enableEndscreen")
    val enableEndScreen: Int = 1,
    val enableUpnext: Int = 0,
    val upnextOffset: Int = 45,
    val upnextDuration: Int = 15,
    @SerializedName("enableEpisodeList")
    val isEpisodeListEnabled: Boolean = true,
    @SerializedName("AuthUrn")
    val authUrn: String,
    @SerializedName("AuthUrl")
    val authUrl: String,
    @SerializedName("VideoWifiOrWifiAndCell")
    val isMobileDataEnabled: Int = 0,
    @SerializedName("ShowCellularStreamingMessage")
    val showCellularStreamingMessage: Int = 1,
    @SerializedName("ClosedCaptioningEnabled")
    val isCaptionEnabled: Int = 1,
    @SerializedName("LocationServices")
    val isLocationEnabled: Int = 0,
    @SerializedName("AdsEnabledVOD")
    val isVODAdsEnabled: Int = 1,
    @SerializedName("AdsEnabledLive")
    val isLiveAdsEnabled: Int = 1,
    @SerializedName("enableBlackoutOnLivestream")
    val isBlackoutEnabled: Boolean = true,
    @SerializedName("blackoutPulse")
    val blackoutInterval: Int = 30000,
    val bookmarkingPulse: Int = 30000,
    val skipBreaks: SkipBreaksConfig? = null
) : Serializable {
    companion object {
        /**
         * Keeps the serialized form readable across builds; changing it makes previously
         * serialized instances fail to deserialize.
         */
        private const val serialVersionUID = 2334945698L
    }
}
