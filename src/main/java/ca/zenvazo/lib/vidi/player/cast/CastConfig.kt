package ca.zenvazo.lib.vidi.player.cast

import android.content.Context
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VideoQuality
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.AuthValidator
import ca.zenvazo.lib.vidi.player.utils.toBrandConfigLanguage
import ca.zenvazo.lib.vidi.util.ApplicationUtil
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import java.io.Serializable

/**
 * Whole object is serialized through Gson, so property names become the JSON keys sent to the
 * receiver.
 */
@Instrumented
data class CastConfig(
    val config: String,
    val senderType: String,
    val vidiVersion: String,
    val language: CastLanguage,
    val features: CastFeatures,
    val ais: CastAis?,
    val userManagement: CastUserManagement?,
    val destinationCode: String?,
    val adobeMID: String?,
) : Serializable {

    /**
     * Uses the New Relic wrapper so the Gson call is instrumented; nulls are dropped by default
     * Gson settings.
     */
    fun asJson(): JSONObject = JSONObject(GsonInstrumentation.toJson(Gson(), this))

    companion object {
        private const val ANDROID_MOBILE = "android_mobile"
        private const val ANDROID_TABLET = "android_tablet"

        @JvmStatic
        fun getCastConfig(context: Context, configPath: String, videoMetadata: VideoMetadata, videoPlayerPreferences: VideoPlayerPreferences): CastConfig {
            return CastConfig(
                configPath,
                getCastSenderType(context),
                "",
                getCastLanguage(videoMetadata),
                getCastFeatures(videoPlayerPreferences),
                getCastAisParams(videoMetadata),
                getCastUserManagement(videoMetadata),
                videoMetadata.extras?.getString("destination"),
                AnalyticsManagerProvider.getInstance().extras?.getString("adobe_mid")
            )
        }

        // Tablet or mobile, decided by the device, not the content.
        private fun getCastSenderType(context: Context) = when {
            ApplicationUtil.isTablet(context) -> ANDROID_TABLET
            else -> ANDROID_MOBILE
        }

        private fun getCastLanguage(videoMetadata: VideoMetadata): CastLanguage {
            return CastLanguage(videoMetadata.contentLanguage.toBrandConfigLanguage(), videoMetadata.playbackLanguage.toBrandConfigLanguage())
        }

        private fun getCastFeatures(videoPlayerPreferences: VideoPlayerPreferences) = CastFeatures(
            enableUpnext = videoPlayerPreferences.isUpNextEnabled,
            enableSurroundSound = videoPlayerPreferences.isSurroundEnabled,
            quality = VideoQuality.qualityName(videoPlayerPreferences.videoQuality),
            skipBreaks = CastConfigSkipBreaks(videoPlayerPreferences.enabledSkipBreaks),
        )

        // Yields null unless both the "ai" and "az" params are present; one alone is discarded.
        private fun getCastAisParams(videoMetadata: VideoMetadata): CastAis? =
            (AuthValidator.getAuthParam(videoMetadata, "ai") to AuthValidator.getAuthParam(videoMetadata, "az"))
                .takeIf { it.first != null && it.second != null }
                ?.let { (ai, az) ->
                    CastAis(ai!!, az!!)
                }

        // A JWT is required; refresh token and device id may each be null.
        private fun getCastUserManagement(videoMetadata: VideoMetadata): CastUserManagement? =
            AuthValidator.getJwtToken(videoMetadata)?.let {
                CastUserManagement(
                    it,
                    videoMetadata.extras?.getString("refresh_token"),
                    AuthValidator.getAuthParam(videoMetadata, "did")
                )
            }
    }
}
