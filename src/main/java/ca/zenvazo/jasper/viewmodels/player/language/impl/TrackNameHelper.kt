package ca.zenvazo.jasper.viewmodels.player.language.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import com.dralanor.trikot.kword.I18N

object TrackNameHelper {

    fun JasperPlayerTrack.trackLanguageDisplayName(
        default: String,
        i18N: I18N,
        originalLanguage: String? = null,
        platform: JasperPlatform? = null
    ): String {
        // Languages whose lowercased code matches the English or French code get a localized
        // label; any other code, or a null one, falls back to the caller's default.
        var displayName = localizedLanguageLabel(default, i18N, language)

        // Comparison ignores case; with no original language given, a track is never marked as
        // original.
        val isOriginalLanguage = originalLanguage?.lowercase() == language.lowercase()
        var translation: JasperKWordTranslation? = null

        // Only audio tracks can get a suffix; text tracks keep the plain language label.
        if (this is JasperPlayerTrack.Audio) {
            if (platform != null && platform.isTv()) {
                // Order matters: a track that is both surround and described shows the
                // described-video wording, so the original-language mark is dropped in that case.
                if (isSurroundSound && isDescribedVideo) {
                    translation = JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_SURROUND_SOUND_TV
                } else if (isSurroundSound && isOriginalLanguage) {
                    translation = JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE_SURROUND_SOUND_TV
                } else if (isSurroundSound) {
                    // Surround alone has no TV-specific key, so TV and other platforms share it.
                    translation = JasperKWordTranslation.LANGUAGES_SURROUND_SOUND
                } else if (isDescribedVideo) {
                    translation = JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_TV
                } else if (isOriginalLanguage) {
                    translation = JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE_TV
                }
            } else {
                if (isSurroundSound && isDescribedVideo) {
                    translation = JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_SURROUND_SOUND
                } else if (isSurroundSound && isOriginalLanguage) {
                    translation = JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE_SURROUND_SOUND
                } else if (isSurroundSound) {
                    translation = JasperKWordTranslation.LANGUAGES_SURROUND_SOUND
                } else if (isDescribedVideo) {
                    translation = JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO
                } else if (isOriginalLanguage) {
                    translation = JasperKWordTranslation.LANGUAGES_ORIGINAL_LANGUAGE
                }
            }
            // When the translation lookup yields null, the plain label is kept instead of showing
            // nothing.
            if (translation != null) {
                displayName = i18N.t(translation, "language" to displayName)
                        ?: displayName
            }
        }

        return displayName
    }

    fun JasperPlayerTrack.trackLanguageAccessibilityLabel(
        default: String,
        i18N: I18N,
        originalLanguage: String? = null
    ): String {
        var displayName = localizedLanguageLabel(default, i18N, language)

        val isOriginalLanguage = originalLanguage?.lowercase() == language.lowercase()
        var translation: JasperKWordTranslation? = null
        if (this is JasperPlayerTrack.Audio) {
            // Unlike the visible label, original language wins over described video here, so a
            // surround track that is both reads as original.
            if (isSurroundSound && isOriginalLanguage) {
                translation = JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_ORIGINAL_LANGUAGE_SURROUND_SOUND
            } else if (isSurroundSound && isDescribedVideo) {
                translation = JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_DESCRIBED_VIDEO_SURROUND_SOUND
            } else if (isSurroundSound) {
                translation = JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_SURROUND_SOUND
            } else if (isDescribedVideo) {
                translation = JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_DESCRIBED_VIDEO
            } else if (isOriginalLanguage) {
                translation = JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_ORIGINAL_LANGUAGE
            }
            if (translation != null) {
                displayName = i18N.t(translation, "language" to displayName)
                        ?: displayName
            }
        }

        return displayName
    }

    /**
     * Only described video adds a suffix here; surround and original-language flags are not
     * considered for this track type.
     */
    fun JasperAudioTrack.trackLanguageDisplayName(
        default: String,
        i18N: I18N,
        platform: JasperPlatform? = null
    ) = localizedLanguageLabel(default, i18N, language).let { localizedLanguage ->
        if (isDescribedVideo) {
            val translation = when {
                platform != null && platform.isTv() -> JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO_TV
                else -> JasperKWordTranslation.LANGUAGES_DESCRIBED_VIDEO
            }

            // Unlike the player-track variant, a null translation is passed through with no
            // fallback to the plain label.
            i18N.t(translation, "language" to localizedLanguage)
        } else {
            localizedLanguage
        }
    }

    fun JasperAudioTrack.trackLanguageAccessibilityLabel(default: String, i18N: I18N) =
        localizedLanguageLabel(default, i18N, language).let { localizedLanguage ->
            if (isDescribedVideo) {
                i18N.t(JasperKWordTranslation.ACCESSIBILITY_LANGUAGES_DESCRIBED_VIDEO, "language" to localizedLanguage)
            } else {
                localizedLanguage
            }
        }

    /**
     * Lowercasing happens here, so codes such as "EN" or "Fr" still match.
     */
    private fun localizedLanguageLabel(default: String, i18N: I18N, languageCode: String?) =
        when (languageCode?.lowercase()) {
            JasperLanguage.EN.code -> i18N.get(JasperKWordTranslation.LANGUAGES_ENGLISH_LABEL)
            JasperLanguage.FR.code -> i18N.get(JasperKWordTranslation.LANGUAGES_FRENCH_LABEL)
            else -> default
        }

    fun JasperPlayerTrack.Text.textTrackDisplayName(
        i18N: I18N
    ) = if (this == JasperPlayerTrack.Text.none) {
        i18N.get(JasperKWordTranslation.LANGUAGES_CAPTIONS_OFF)
    } else {
        // Text tracks take the undefined-captions label when their language is neither English nor
        // French.
        trackLanguageDisplayName(
            default = i18N.get(JasperKWordTranslation.LANGUAGES_CAPTIONS_UNDEFINED),
            i18N = i18N,
            platform = null,
            originalLanguage = null
        )
    }
}
