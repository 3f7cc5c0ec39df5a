package ca.zenvazo.jasper.analytics.newrelic

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperAuthentication
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform

/**
 * Attributes attached to New Relic events. Initial covers the time before content is known;
 * Trackable adds per-asset details on top of the same base fields.
 */
sealed class JasperNewRelicContent {

    internal abstract val brand: String
    internal abstract val platform: JasperPlatform
    internal abstract val platformVersion: String
    internal abstract val playbackLanguage: JasperLanguage
    internal abstract val jwtAisId: String?
    internal abstract val deviceId: String?

    internal val toBaseContentMetadata: Map<String, String> get() = listOfNotNull(
        ATTRIBUTE_BRAND to brand,
        jwtAisId?.let { ATTRIBUTE_AIS_ID to it },
        deviceId?.let { ATTRIBUTE_DEVICE_ID to it },
        ATTRIBUTE_PLAYBACK_LANGUAGE to playbackLanguageName,
        ATTRIBUTE_CONTENT_LANGUAGE to playbackLanguageName,
        ATTRIBUTE_JASPER_PLATFORM to platform.displayName,
        ATTRIBUTE_JASPER_VERSION to platformVersion,
    ).toMap()

    data class Trackable(
        val contentId: String,
        val contentPackageId: String,
        val contentType: String?,
        val contentAuthentication: JasperAuthentication?,
        val titleWithSeasonAndEpisode: String,
        val isLive: Boolean,
        val manifestHost: String?,
        val playMethod: JasperNewRelicPlayMethod,
        val manifestType: JasperManifestType,
        val networkType: String,
        override val playbackLanguage: JasperLanguage,
        override val brand: String,
        override val platform: JasperPlatform,
        override val platformVersion: String,
        override val jwtAisId: String?,
        override val deviceId: String?,
    ) : JasperNewRelicContent() {
        // A live stream reports as LIVE, anything else as VOD.
        private val assetType: String get() {
            return if (isLive) JasperNewRelicAssetType.LIVE.newRelicName else JasperNewRelicAssetType.VOD.newRelicName
        }

        private val contentSubscriptionType: String get() {
            val resources = contentAuthentication
                ?.takeIf { it.isRequired ?: false }
                ?.resources
                ?.joinToString(separator = ",") { it.resourceCode }

            // An empty resource list yields "" rather than "UNAUTH"; only a null or false
            // isRequired, or a null resource list, gives "UNAUTH". Two resources "a" and "b" give
            // "a,b".
            return resources ?: "UNAUTH"
        }

        private val drmType: String get() {
            return when(manifestType) {
                JasperManifestType.HLS_FAIR_PLAY -> JasperNewRelicDRMType.FAIR_PLAY.newRelicName
                JasperManifestType.DASH_PLAY_READY -> JasperNewRelicDRMType.PLAY_READY.newRelicName
                JasperManifestType.DASH_WIDEVINE -> JasperNewRelicDRMType.WIDEVINE.newRelicName
                // Throws for WEB_VTT: a subtitle track has no DRM, so building toContentMetadata
                // for such content fails rather than reporting a value.
                JasperManifestType.WEB_VTT -> throw RuntimeException("WebVTT is not a valid stream format")
            }
        }

        private val streamFormat: String get() {
            return when(manifestType) {
                JasperManifestType.HLS_FAIR_PLAY -> JasperNewRelicStreamFormat.HLS.newRelicName
                JasperManifestType.DASH_PLAY_READY,
                JasperManifestType.DASH_WIDEVINE-> JasperNewRelicStreamFormat.DASH.newRelicName
                // Throws like drmType does, so a WEB_VTT manifest can never reach the metadata
                // map.
                JasperManifestType.WEB_VTT  -> throw RuntimeException("WebVTT is not a valid stream format")
            }
        }

        // Entries are merged with toBaseContentMetadata last, so on a key clash the base value
        // wins. Null entries (no contentType, no manifestHost, web platform) are dropped, not sent
        // as empty strings.
        val toContentMetadata: Map<String, String> get() = listOfNotNull(
            // Public metadata
            "assetId" to contentId,
            "assetName" to titleWithSeasonAndEpisode,
            "assetType" to assetType,
            ATTRIBUTE_DRM to drmType,
            ATTRIBUTE_STREAM_FORMAT to streamFormat,
            if (!platform.isWeb(true)) ATTRIBUTE_NETWORK_TYPE to networkType else null,
            contentType?.let { "assetSubType" to it },
            manifestHost?.let { "capiProvider" to it },
            "contentSubscriptionType" to contentSubscriptionType,

        // Internal and platform level metadata
            "streamingId" to contentPackageId,
            "playMethod" to playMethod.newRelicName,
            ).toMap() + toBaseContentMetadata
    }


    data class Initial(
        override val playbackLanguage: JasperLanguage,
        override val brand: String,
        override val platform: JasperPlatform,
        override val platformVersion: String,
        override val jwtAisId: String?,
        override val deviceId: String?
    ) : JasperNewRelicContent() {
        /**
         * Computed once at construction, unlike the getter in Trackable; the values are frozen at
         * that point.
         */
        val toContentMetadata: Map<String, String> = toBaseContentMetadata
    }

    /**
     * Declared after the subclasses but read through the getter, so initialization order does not
     * matter for Trackable. Initial reads it during construction, once its own properties are set.
     */
    private val playbackLanguageName: String get() = getLanguageValue(playbackLanguage)

    companion object {
        // Exhaustive over JasperLanguage; adding a language will fail to compile here until it is
        // mapped.
        internal fun getLanguageValue(language: JasperLanguage): String {
            return when(language) {
                JasperLanguage.FR -> "french"
                JasperLanguage.EN -> "english"
            }
        }

        // Events
        internal const val EVENT_PLAYER_CREATED = "CONTENT_MANIFEST_REQUEST"
        internal const val EVENT_PLAYER_ERROR = "PLAYER_ERROR"
        internal const val EVENT_PLAYER_NON_CRITICAL_ERROR = "PLAYER_NON_CRITICAL_ERROR"
        internal const val EVENT_PLAYER_NON_CRITICAL_ERROR_RECOVERED = "PLAYER_NON_CRITICAL_ERROR_RECOVERED"
        internal const val EVENT_ADS_NON_CRITICAL_ERROR = "ADS_NON_CRITICAL_ERROR"
        // Anchored patterns. Names must be made of upper-case letters and underscores only after
        // the prefix, so "AD_BREAK" matches but "AD_1" does not.
        internal const val AD_EVENT_FILTER_REGEX = "^AD_[A-Z_]+$"
        internal const val CONTENT_EVENT_FILTER_REGEX = "^CONTENT_[A-Z_]+$"
        internal const val EVENT_NETWORK_CHANGED = "NETWORK_CHANGED"
        internal const val EVENT_CC_ERROR = "CONTENT_CC_ERROR"
        internal const val EVENT_BACKGROUND = "BACKGROUND"
        internal const val EVENT_FOREGROUND = "FOREGROUND"
        internal const val EVENT_CONTENT_PAUSE = "CONTENT_PAUSE"

        // Initial metadata
        internal const val ATTRIBUTE_BRAND = "brand"
        internal const val ATTRIBUTE_AIS_ID = "aisuid"
        internal const val ATTRIBUTE_DEVICE_ID = "deviceId"
        internal const val ATTRIBUTE_PLAYBACK_LANGUAGE = "playbackLanguage"
        // The content's language; always set to the same value as playbackLanguage.
        internal const val ATTRIBUTE_CONTENT_LANGUAGE = "contentLanguage"
        internal const val ATTRIBUTE_NETWORK_TYPE = "networkType"
        internal const val ATTRIBUTE_STREAM_FORMAT = "streamFormat"
        internal const val ATTRIBUTE_DRM = "drm"

        internal const val ATTRIBUTE_JASPER_PLATFORM = "jasperPlatform"
        internal const val ATTRIBUTE_JASPER_VERSION = "jasperVersion"
        internal const val ATTRIBUTE_PLAYER_ID = "playerId"

        // Common Events
        internal const val ATTRIBUTE_ACTION_NAME = "actionName"

        // Player Error
        internal const val ATTRIBUTE_ERROR_PLATFORM_CODE = "errorPlatformCode"
        internal const val ATTRIBUTE_ERROR_CODE = "errorCode"
        internal const val ATTRIBUTE_ERROR_MESSAGE = "errorMessage"
        internal const val ATTRIBUTE_ERROR_SEVERITY = "errorSeverity"
        internal const val ATTRIBUTE_ERROR_TYPE = "errorType"
        internal const val ATTRIBUTE_ERROR_STACK_TRACE = "errorStackTrace"
        internal const val ATTRIBUTE_MESSAGE = "message"
        internal const val ATTRIBUTE_TIME_SINCE_PLAYER_ERROR = "timeSincePlayerError"
        /**
         * Whether the error happened before the stream was loaded ([ERROR_TIMING_INITIAL])
         * or after it was loaded ([ERROR_TIMING_PLAYBACK]).
         */
        internal const val ATTRIBUTE_ERROR_TIMING = "errorTiming"
        internal const val ERROR_TIMING_INITIAL = "initial"
        internal const val ERROR_TIMING_PLAYBACK = "playback"
        internal const val ATTRIBUTE_TIME_SINCE_BACKGROUND = "timeSinceBackground"
        internal const val ATTRIBUTE_TIME_SINCE_FOREGROUND = "timeSinceForeground"
        internal const val ATTRIBUTE_TIME_SINCE_NETWORK_CHANGED = "timeSinceNetworkChanged"
        internal const val ATTRIBUTE_TIME_SINCE_PLAYER_CREATED = "timeSinceContentManifestRequest"
    }

}
