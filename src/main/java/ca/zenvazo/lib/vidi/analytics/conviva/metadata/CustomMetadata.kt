package ca.zenvazo.lib.vidi.analytics.conviva.metadata

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import ca.zenvazo.lib.vidi.analytics.conviva.R
import ca.zenvazo.lib.vidi.util.ConnectionMonitor

/**
 * Builds the custom tag map for one playback from the video bundle, the device connection and the
 * app package.
 */
class CustomMetadata(private val context: Context) {

    private val connectionMonitor = ConnectionMonitor(context)

    fun getTags(videoBundle: Bundle, exoPlayerVersion: String): HashMap<String, String> {
        // Refreshed before reading so the mobile connection type reported below reflects the
        // current network.
        connectionMonitor.updateMobileConnectionType()

        val metaData = hashMapOf<String, String>()
        val videoID = videoBundle.getString("video_id", "")
        metaData["contentID"] = videoID

        val showType = videoBundle.getString("show_type", "")
        metaData["contentType"] = showType

        val title = videoBundle.getString("title", "")
        metaData["show"] = title

        // Defaults to "NA" rather than an empty string when the bundle has no affiliate.
        val affiliateId = videoBundle.getString("affiliate_id", "NA")
        metaData["affiliate"] = affiliateId

        metaData["streamingProtocol"] = "DASH"

        metaData["connectionType"] = getConnectionType()

        metaData["playerVersion"] = exoPlayerVersion

        val isAuth = videoBundle.getBoolean("application_auth_sign_in", false)
        val accessType =
            if (isAuth) R.string.analytics_authenticated else R.string.analytics_unauthenticated
        metaData["accessType"] = context.getString(accessType)

        val subDomain = videoBundle.getString("manifest_host", "")
        metaData["videoSubDomain"] = subDomain

        val brand = videoBundle.getString("brand_name", "")
        metaData["brand"] = brand

        // Stored as "true" or "false", so the check below only adds drmType for DRM content.
        metaData["isDRM"] = videoBundle.getBoolean("is_drm", false).toString()

        if (metaData["isDRM"]!!.contains("true")) {
            metaData["drmType"] = "Widevine"
        }

        metaData["appVersion"] = getAppVersion()

        // Always sent empty.
        metaData["playerConfig"] = ""

        metaData["resourceAccess"] = videoBundle.getString("capi_auth_resources", "")

        val lang = videoBundle.getString("playback_language", "")
        // Only "en" and "fr" map to a name; any other code, including none, yields an empty value.
        metaData["defaultLanguage"] = getLanguageValue(lang)

        metaData["category"] = videoBundle.getString("media_type", "")
        metaData["genre"] = videoBundle.getString("genre", "")
        metaData["channel"] = videoBundle.getString("channel", "")
        metaData["carrier"] = "bell"
        return metaData
    }

    private fun getAppVersion(): String {
        val pm: PackageManager = context.packageManager
        val packageName: String = context.packageName
        var versionName: String
        try {
            // Falls back to an empty string if the package lookup fails.
            versionName = pm.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = ""
        }
        return versionName
    }

    private fun getConnectionType(): String {
        // A null type means no active connection; any type other than WiFi or Ethernet is treated
        // as mobile, with "NA" when its tag is unknown.
        return when (connectionMonitor.getConnectionType()) {
            null -> "Offline"
            ConnectionMonitor.ConnectionType.WIFI -> "WiFi"
            ConnectionMonitor.ConnectionType.ETHERNET -> "Ethernet"
            else -> connectionMonitor.getMobileConnectionType()?.tag?: "NA"
        }
    }

    private fun getLanguageValue(langCode: String): String {
        return when(langCode) {
            "en" -> "english"
            "fr" -> "french"

            else -> ""
        }
    }
}
