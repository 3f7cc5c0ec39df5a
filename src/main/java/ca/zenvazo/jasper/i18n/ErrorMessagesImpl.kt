package ca.zenvazo.jasper.i18n

import ca.zenvazo.jasper.analytics.versions.JasperAnalyticsVersions
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandErrorConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandErrorsConfiguration
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType.*
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/**
 * Maps a JasperPlayerError to user-facing text for the player. Most types first look for a
 * brand-specific message in errorsConfiguration, pick the en or fr variant, and fall back to a
 * translation key. A null errorsConfiguration is allowed; every lookup then uses its fallback,
 * with "U" as the internal code.
 */
class ErrorMessagesImpl(
    private val language: Publisher<JasperLanguage>,
    private val errorsConfiguration: JasperBrandErrorsConfiguration?,
    private val i18n: I18N,
    private val platform: JasperPlatform
) : JasperErrorMessages {

    /**
     * Each xxxMessage helper below reads a single field of errorsConfiguration. A null
     * configuration, or a null field, still produces the fallback text plus a code suffix.
     */
    private fun manifestAuthenticationMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestAuthentication.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestAuthorizationMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestAuthorization.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun connectionLostMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.connectionLost.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun drmWebMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.drmWeb.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun drmMobileMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.drmMobile.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    /**
     * The brand-configuration messages come straight from i18n with no brand override. The
     * language argument is not read here.
     */
    private fun brandConnectionInterruptionMessage(language: JasperLanguage): String =
        i18n[JasperKWordTranslation.BRAND_CONFIGURATION_CONNECTION_INTERRUPTION_ERROR_MESSAGE]

    private fun brandTimeoutMessage(language: JasperLanguage): String =
        i18n[JasperKWordTranslation.BRAND_CONFIGURATION_TIMEOUT_ERROR_MESSAGE]

    private fun brandSslMessage(language: JasperLanguage): String =
        i18n[JasperKWordTranslation.BRAND_CONFIGURATION_SSL_ERROR_MESSAGE]

    private fun brandUnknownMessage(language: JasperLanguage): String =
        i18n[JasperKWordTranslation.BRAND_CONFIGURATION_UNKNOWN_ERROR_MESSAGE]

    private fun drmDegradedMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.drmDegraded.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun liveStreamTimeoutMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.liveStreamTimeout.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun capiMediaErrorMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.capiMediaError.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestUnauthorizedChannelMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestUnauthorizedChannel.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    /**
     * Setup failures fall back to the setup-specific translation instead of the generic overlay
     * message.
     */
    private fun setupMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.platformPlayerSetup.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.SETUP_ERROR_MESSAGE
        )

    private fun wifiOnlyMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.wifiOnly.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun wifiOnlyAtStartMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.wifiOnlyAtStart.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun jailbrokenOrRootedDeviceMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.jailbrokenOrRootedDevice.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    /**
     * Reads the "unknown" brand entry, so this shares its text and internal code with
     * unknownMessage.
     */
    private fun unavailableOfflineMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.unknown.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    /**
     * Falls back to the AirPlay-specific translation for downloaded content instead of the generic
     * overlay message.
     */
    private fun downloadedContentOnAirplayMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.downloadedContentOnAirplay.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.DOWNLOADED_CONTENT_ON_AIRPLAY_MESSAGE
        )

    private fun airplayUnavailableMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.airplayUnavailable.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun networkTimeoutMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.networkTimeout.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun timeoutMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.timeout.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun mediaSourceMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.mediaSource.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestGeolocationConstraintsMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestGeolocationConstraints.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun mediaCodecMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.mediaCodec.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun unknownMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.unknown.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestConcurrencyMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestConcurrency.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestBlackoutConstraintsMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestBlackoutConstraints.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestRestrictedProxyMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestRestrictedProxy.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestParentalControlMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestParentalControl.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestNotFoundMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestNotFound.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    private fun manifestInternalServerMessage(error: JasperPlayerError, language: JasperLanguage) =
        errorsConfiguration?.manifestInternalServer.brandErrorMessage(
            language = language,
            error = error,
            fallback = JasperKWordTranslation.ERROR_OVERLAY_GENERIC_MESSAGE
        )

    /**
     * Builds the " [internal/terminal]" tag shown after a configured message. Any part that is
     * missing becomes "U", so the tag always has two parts. Example: no configuration and an error
     * with only platformCode "1003" gives " [U/1003]".
     */
    private fun errorCodeSuffix(error: JasperPlayerError, internalErrorCode: String?): String {
        val code = internalErrorCode ?: "U"
        // The error's own code wins over the platform code; "U" is used only when both are null.
        val terminalCode = error.code ?: error.platformCode ?: "U"
        return " [$code/$terminalCode]"
    }

    /**
     * The versions payload travels in error.other. When it holds JasperAnalyticsVersions, the
     * platform name and version are filled into the message. Any other payload, or null, gives the
     * generic unsupported-version text.
     */
    private fun unsupportedAnalyticsVersionMessage(error: JasperPlayerError): Publisher<String> {
        return (error.other as? JasperAnalyticsVersions)?.let {
            just(
                i18n.t(
                    JasperKWordTranslation.UNSUPPORTED_ANALYTICS_VERSION,
                    "name" to it.platformName,
                    "version" to it.version
                )
            )
        } ?: just(
            i18n[JasperKWordTranslation.UNSUPPORTED_ANALYTICS_VERSION_GENERIC_MESSAGE]
        )
    }

    /**
     * A null brand string is replaced by the i18n lookup of the fallback key. An empty string is
     * not null, so it is kept as it is.
     */
    private fun String?.resolveMessage(fallback: JasperKWordTranslation): String =
        this ?: i18n[fallback]

    /**
     * Resolves a brand-configured error message for the current language and always appends the
     * code suffix. A null configuration, or a missing entry for the language, falls back to the
     * given translation key. Example: a configuration with internalCode "42" and fr text "Erreur",
     * for an error whose code is "E7", gives "Erreur [42/E7]".
     */
    private fun JasperBrandErrorConfiguration?.brandErrorMessage(
        language: JasperLanguage,
        error: JasperPlayerError,
        fallback: JasperKWordTranslation
    ): String {
        // The when must stay exhaustive over JasperLanguage. Adding a language without a branch
        // here stops the code from compiling.
        val translation = when (language) {
            JasperLanguage.EN -> this?.languages?.en
            JasperLanguage.FR -> this?.languages?.fr
        }.resolveMessage(fallback)

        return translation + errorCodeSuffix(error, internalErrorCode = this?.internalCode)
    }

    /**
     * Every branch returns a Publisher of the text. Branches built on language.map emit again
     * whenever the language publisher emits, so the text follows language changes. Branches built
     * on just emit one fixed value and do not react to the language.
     */
    override fun errorMessage(error: JasperPlayerError) = when (error.type) {
        // An unset error type yields an empty message rather than the generic fallback.
        NOT_SET -> just("")
        SETUP -> language.map { setupMessage(error, it) }
        MANIFEST_AUTHENTICATION -> language.map { manifestAuthenticationMessage(error, it) }
        MANIFEST_AUTHORIZATION -> language.map { manifestAuthorizationMessage(error, it) }
        MANIFEST_UNAUTHORIZED_CHANNEL ->
            language.map { manifestUnauthorizedChannelMessage(error, it) }
        CONNECTION_LOST -> language.map { connectionLostMessage(error, it) }
        // DRM text depends on the platform. The web variant is chosen only when isWeb(true) holds;
        // every other platform gets the mobile configuration.
        DRM ->
            if (platform.isWeb(true)) {
                language.map { drmWebMessage(error, it) }
            } else {
                language.map { drmMobileMessage(error, it) }
            }
        // The four brand-configuration errors read only i18n keys and never errorsConfiguration,
        // so they carry no code suffix.
        BRAND_CONFIGURATION_CONNECTION_INTERRUPTED ->
            language.map { brandConnectionInterruptionMessage(it) }
        BRAND_CONFIGURATION_TIMEOUT ->
            language.map { brandTimeoutMessage(it) }
        BRAND_CONFIGURATION_SSL ->
            language.map { brandSslMessage(it) }
        BRAND_CONFIGURATION_UNKNOWN ->
            language.map { brandUnknownMessage(it) }
        DRM_DEGRADED -> language.map { drmDegradedMessage(error, it) }
        LIVE_STREAM_TIMEOUT -> language.map { liveStreamTimeoutMessage(error, it) }
        CAPI_MEDIA_ERROR -> language.map { capiMediaErrorMessage(error, it) }
        // These four types share the "unknown" brand entry, so they show the same text and the
        // same internal code.
        NATIVE_PLAYER,
        UNKNOWN,
        UNKNOWN_CAPI_MANIFEST_RESPONSE,
        UNKNOWN_VERIFY_MANIFEST ->
            language.map { unknownMessage(error, it) }
        WIFI_ONLY -> language.map { wifiOnlyMessage(error, it) }
        WIFI_ONLY_AT_START -> language.map { wifiOnlyAtStartMessage(error, it) }
        JAILBROKEN_OR_ROOTED_DEVICE ->
            language.map { jailbrokenOrRootedDeviceMessage(error, it) }
        MANIFEST_UNAVAILABLE_OFFLINE ->
            language.map { unavailableOfflineMessage(error, it) }
        AIRPLAY_UNAVAILABLE -> language.map { airplayUnavailableMessage(error, it) }
        DOWNLOADED_CONTENT_ON_AIRPLAY ->
            language.map { downloadedContentOnAirplayMessage(error, it) }
        // Uses a fixed translation with no brand override and no code suffix.
        AIRPLAY_NOT_SUPPORTED -> just(i18n[JasperKWordTranslation.AIRPLAY_NOT_SUPPORTED])
        NETWORK_TIMEOUT -> language.map { networkTimeoutMessage(error, it) }
        TIMEOUT -> language.map { timeoutMessage(error, it) }
        MEDIA_SOURCE -> language.map { mediaSourceMessage(error, it) }
        MANIFEST_GEOLOCATION_CONSTRAINTS ->
            language.map { manifestGeolocationConstraintsMessage(error, it) }
        MEDIA_CODEC -> language.map { mediaCodecMessage(error, it) }
        MANIFEST_CONCURRENCY ->
            language.map { manifestConcurrencyMessage(error, it) }
        MANIFEST_BLACKOUT_CONSTRAINTS ->
            language.map { manifestBlackoutConstraintsMessage(error, it) }
        MANIFEST_RESTRICTED_PROXY ->
            language.map { manifestRestrictedProxyMessage(error, it) }
        MANIFEST_PARENTAL_CONTROL ->
            language.map { manifestParentalControlMessage(error, it) }
        MANIFEST_NOT_FOUND ->
            language.map { manifestNotFoundMessage(error, it) }
        MANIFEST_INTERNAL_SERVER ->
            language.map { manifestInternalServerMessage(error, it) }
        // Not mapped over language; the text is resolved once, when this branch runs.
        UNSUPPORTED_ANALYTICS_VERSION -> unsupportedAnalyticsVersionMessage(error)
    }

    companion object
}
