package ca.zenvazo.lib.vidi.player.utils

class VideoStreamMessaging(
    private val messageHash: Map<String, Map<String, String>> = emptyMap()
) {
    fun getMessage(
        errorCode: Double,
        language: Language?,
        errorMessage: String? = null
    ): String {
        // A null language falls back to English, so a message is always looked up in some
        // language.
        val messageLanguage = language ?: Language.EN
        var message = errorMessage
        // Keys are exact Double matches, so a code computed by arithmetic may miss an entry; any
        // unmapped code keeps the caller's errorMessage.
        val errorMessageErm = errorCodeErmMap[errorCode]
        if (errorMessageErm != null) {
            // A mapped code whose ERM entry has no text for this language leaves the caller's
            // errorMessage in place instead of clearing it.
            getErrorMessage(errorMessageErm, messageLanguage)?.let { message = it }
        }

        // Order of fallbacks: mapped or caller message, then the ERM-nn entry, then a fixed
        // English string, so the result is never null.
        return message ?: getErrorMessage(ermCode = "ERM-nn", language = messageLanguage) ?: "Something went wrong!"
    }

    private fun getErrorMessage(ermCode: String, language: Language): String? {
        return messageHash[ermCode]?.get(language.toBrandConfigLanguage())
    }

    companion object {
        const val ERROR_CODE_ROOTED_DEVICE = 500.53
        const val ERROR_CODE_GENERIC = 500.54
        const val ERROR_CODE_WIFI_ONLY_STREAMING = 500.55
        const val ERROR_CODE_NO_INTERNET_CONNECTION = 500.56
        const val ERROR_CODE_WIFI_LOST = 500.57
        const val ERROR_CODE_WIDEVINE_DRM_UNSUPPORTED = 500.58
        const val ERROR_CODE_UNKNOWN_DRM = 500.59
        const val ERROR_CODE_UNAUTHORIZED = 500.60

        /**
         * 401.00 and 3.00 become the keys 401.0 and 3.0; callers must pass those exact values.
         */
        private const val ERROR_CODE_AUTH_REQUIRED = 401.00
        const val ERROR_CODE_CONTENT_NOT_PLAYABLE_ON_DEVICE = 3.00
        const val ERROR_CODE_NOT_CONNECTED_TO_WIFI = 500.64

        const val ERROR_CODE_DOWNLOADED_CONTENT_EXPIRED = 500.63

        private const val ERROR_CODE_PARENTAL_CONTROLS = 403.76
        private const val ERROR_CODE_CONCURRENCY = 403.73
        private const val ERROR_CODE_TV_SUBSCRIPTION_REQUIRED = 403.71
        private const val ERROR_CODE_LIVE_CONTENT_UNAVAILABLE = 403.74
        private const val ERROR_CODE_PROXY_DETECTED = 403.75
        private const val ERROR_CODE_LOCATION_ACCESS_DENIED = 403.72

        /**
         * Several codes share one ERM key (500.60 and 403.71 both map to ERM-56), so they show the
         * same message.
         */
        private val errorCodeErmMap = mapOf(
            ERROR_CODE_CONCURRENCY to "ERM-41",
            ERROR_CODE_TV_SUBSCRIPTION_REQUIRED to "ERM-56",
            ERROR_CODE_LIVE_CONTENT_UNAVAILABLE to "ERM-58",
            ERROR_CODE_PROXY_DETECTED to "ERM-42",
            ERROR_CODE_PARENTAL_CONTROLS to "ERM-57",
            ERROR_CODE_ROOTED_DEVICE to "ERM-49",
            ERROR_CODE_GENERIC to "ERM-nn",
            ERROR_CODE_WIFI_ONLY_STREAMING to "ERM-20",
            ERROR_CODE_NO_INTERNET_CONNECTION to "ERM-26",
            ERROR_CODE_WIFI_LOST to "ERM-19",
            ERROR_CODE_CONTENT_NOT_PLAYABLE_ON_DEVICE to "ERM-59",
            ERROR_CODE_WIDEVINE_DRM_UNSUPPORTED to "ERM-60",
            ERROR_CODE_UNKNOWN_DRM to "ERM-61",
            ERROR_CODE_UNAUTHORIZED to "ERM-56",
            ERROR_CODE_LOCATION_ACCESS_DENIED to "ERM-01",
            ERROR_CODE_DOWNLOADED_CONTENT_EXPIRED to "ERM-63",
            ERROR_CODE_AUTH_REQUIRED to "ERM-64",
            ERROR_CODE_NOT_CONNECTED_TO_WIFI to "ERM-51",
        )

        @JvmStatic
        fun isGenericErrorCode(code: Double): Boolean {
            // Only codes absent from the map count as generic; 500.54 maps to ERM-nn and so is not
            // reported generic.
            return errorCodeErmMap[code] == null
        }
    }
}
