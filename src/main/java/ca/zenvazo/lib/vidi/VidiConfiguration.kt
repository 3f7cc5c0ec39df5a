package ca.zenvazo.lib.vidi

import android.os.Bundle
import ca.zenvazo.lib.brand.Brand

/**
 * Configuration for the Vidi player
 * @property baseUrl base url for the player (required)
 * @property destination the destination (required)
 * @property platform platform of the brand (android, iOS, etc) as defined in the backend
 * @property brand brand object from bml-brand-{id}
 * @property recoUrl url used for the recommendation engine (optional)
 * @property recoIntervalUrl url used for the recommendation engine at intervals (optional)
 * @property profileUrl url used for getting the profile (optional)
 * @property brandConfigUrl url used for getting the remote brand config
 * @property deviceId id that will be used to distinctly identify the device (optional)
 * @property forcedDrmLevel force a specific DRM level for playback (optional)
 * @property brandExtras Vidi is intented to be used across multiple projects. If
 * there is project specific information to pass down to the player use this bundle (optional)
 * @property logVerbose turn on verbose logging for playback
 */
data class VidiConfiguration(
    val baseUrl: String,
    val destination: String,
    val brand: Brand,
    val platform: String = DEFAULT_PLATFORM,
    val recoUrl: String? = null,
    val recoIntervalUrl: String? = null,
    val profileUrl: String? = null,
    val brandConfigUrl: String = "$DEFAULT_BRAND_CONFIG_BASE_URL/" +
            "$DEFAULT_BRAND_CONFIG_PATH/" +
            "${brand.remoteConfigName}/$DEFAULT_PROD_JSON",
    val deviceId: String? = null,
    val forcedDrmLevel: String? = null,
    val brandExtras: Bundle? = null,
    val logVerbose: Boolean = false
) {
    /**
     * These defaults build the brand config URL from the brand's remote config name.
     */
    companion object {
        private const val DEFAULT_PLATFORM = "android"
        /**
         * Host without a trailing slash; the separator is added when the URL is joined.
         */
        private const val DEFAULT_BRAND_CONFIG_BASE_URL = "https://webapps.9c9media.com"
        private const val DEFAULT_BRAND_CONFIG_PATH = "config/vidi-player/v1/android"
        /**
         * Always points at the prod file; another environment needs an explicit brandConfigUrl.
         */
        private const val DEFAULT_PROD_JSON = "prod.json"
    }
}
