package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.settings.JasperInternalUserSettings
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.http.HttpConfiguration

/**
 * Represents a set of user settings that can be retrieved.
 *
 * @property textLanguage The user's language code for the text.
 * @property audioLanguage The user's language code for the audio.
 * @property closedCaptionsActive True if enabled, false otherwise.
 * @property describedVideoActive True if enabled, false otherwise.
 * @property surroundSoundActive True if enabled, false otherwise.
 * @property playbackSpeed The user's playback speed.
 * @property volume The volume.
 * @property muted The mute state.
 * @property wifiOnly The Wi-Fi only setting.
 * @property qualityLevel The user's preferred quality level.
 * @property closedCaptionsStyle The user's preferred closed captions styles.
 * @property tvClosedCaptionsStyle The user's preferred TV closed captions styles.
 * @property closedCaptionsCoordinates The coordinates of closed captions on screen.
 */
data class JasperUserSettings(
    val textLanguage: String? = null,
    val audioLanguage: String? = null,
    val closedCaptionsActive: Boolean? = null,
    val describedVideoActive: Boolean? = null,
    val surroundSoundActive: Boolean? = null,
    val playbackSpeed: Float? = null,
    val volume: Int? = null,
    val muted: Boolean? = null,
    val wifiOnly: Boolean? = null,
    val qualityLevel: String? = null,
    val closedCaptionsStyle: JasperClosedCaptionsStyle? = null,
    val tvClosedCaptionsStyle: JasperTvCaptionsStyleConfiguration? = null,
    val closedCaptionsCoordinates: JasperClosedCaptionsCoordinates? = null
) {
    /**
     * Converts stored internal settings into the public model, decoding the JSON-encoded caption
     * fields and copying the rest as they are.
     */
    companion object {
        fun fromInternalUserSettings(internalUserSettings: JasperInternalUserSettings): JasperUserSettings {
            return JasperUserSettings(
                textLanguage = internalUserSettings.textLanguage,
                audioLanguage = internalUserSettings.audioLanguage,
                closedCaptionsActive = internalUserSettings.closedCaptionsActive,
                describedVideoActive = internalUserSettings.describedVideoActive,
                surroundSoundActive = internalUserSettings.surroundSoundActive,
                playbackSpeed = internalUserSettings.playbackSpeed,
                volume = internalUserSettings.volume,
                muted = internalUserSettings.muted,
                wifiOnly = internalUserSettings.wifiOnly,
                qualityLevel = internalUserSettings.qualityLevel,
                closedCaptionsStyle = decodeClosedCaptionsStyle(internalUserSettings.closedCaptionsStyle),
                tvClosedCaptionsStyle = decodeTvClosedCaptionsStyle(internalUserSettings.tvClosedCaptionsStyle),
                closedCaptionsCoordinates = decodeClosedCaptionsCoordinates(internalUserSettings.closedCaptionsCoordinates)
            )
        }

        /**
         * A null input means the setting was never stored, so it returns null without logging.
         */
        private fun decodeClosedCaptionsStyle(encodedStyle: String?): JasperClosedCaptionsStyle? {
            encodedStyle ?: return null

            // Any decoding failure, including malformed or outdated JSON, is logged and mapped to
            // null so one bad stored value cannot block loading the other settings.
            return try {
                HttpConfiguration.json.decodeFromString(JasperClosedCaptionsStyle.serializer(), encodedStyle)
            } catch (e: Throwable) {
                // The log includes the raw encoded value to help diagnose why decoding failed.
                JasperLogger.instance.e("JasperUserSettings", "Unable to decode closed captions styles from $encodedStyle")
                null
            }
        }

        /**
         * Same contract as decodeClosedCaptionsStyle: null input gives null, a decode failure is
         * logged and gives null.
         */
        private fun decodeTvClosedCaptionsStyle(encodedStyle: String?): JasperTvCaptionsStyleConfiguration? {
            encodedStyle ?: return null

            return try {
                HttpConfiguration.json.decodeFromString(JasperTvCaptionsStyleConfiguration.serializer(), encodedStyle)
            } catch (e: Throwable) {
                JasperLogger.instance.e("JasperUserSettings", "Unable to decode TV closed captions styles from $encodedStyle")
                null
            }
        }

        /**
         * Same null and failure handling as the style decoders; the parameter holds the encoded
         * coordinates.
         */
        private fun decodeClosedCaptionsCoordinates(encodedStyle: String?): JasperClosedCaptionsCoordinates? {
            encodedStyle ?: return null

            return try {
                HttpConfiguration.json.decodeFromString(JasperClosedCaptionsCoordinates.serializer(), encodedStyle)
            } catch (e: Throwable) {
                JasperLogger.instance.e("JasperUserSettings", "Unable to decode closed captions coordinates from $encodedStyle")
                null
            }
        }
    }
}
