package ca.zenvazo.lib.brand.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Chromecast configuration bean
 *
 */

data class ChromecastConfiguration(
        val isEnabled: Int = 0,
        @SerializedName("configPath") val configPath: String,
        @SerializedName("upnext") val upnextInfo: ChromecastUpnext) : Serializable {

    /**
     * Keep track of serialized objects
     *
     * @property serialVersionUID Unique identifier
     */
    companion object {
        /**
         * Serialized Chromecast settings written with this value fail to load if it changes, so
         * treat it as fixed while stored copies exist.
         */
        @SuppressWarnings("unused")
        private const val serialVersionUID: Long = 2348348
    }
}
