package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import io.ktor.http.formUrlEncode

/**
 * Every flag depends on the filter: HD for GOOD and above, UHD and HDR only for ULTIMATE and
 * XULTIMATE, multi-codec only for the X variants.
 */
object JasperManifestQueryParametersBuilder {
    /**
     * Sent only on tvOS, for an ULTIMATE or XULTIMATE filter, when the device reports Dolby
     * Vision; otherwise null, so listOfNotNull drops the key entirely.
     */
    private fun buildDolbyVisionParameter(
        platform: JasperPlatform,
        scottyFilter: JasperScottyFilter,
        supportedHDRFormat: JasperSupportedHDRFormat
    ): Pair<String, String>? = (if (
        platform == JasperPlatform.TVOS &&
        shouldRequestHdr(scottyFilter) &&
        supportedHDRFormat.isDolbyVisionSupported
    ) "dolbyvision" to "true" else null)

    /**
     * Same gating as the Dolby Vision flag but keyed on HDR10 support; both can be present at
     * once.
     */
    private fun buildHdr10Parameter(
        platform: JasperPlatform,
        scottyFilter: JasperScottyFilter,
        supportedHDRFormat: JasperSupportedHDRFormat
    ): Pair<String, String>? = (if (
        platform == JasperPlatform.TVOS &&
        shouldRequestHdr(scottyFilter) &&
        supportedHDRFormat.isHDR10Supported
    ) "hdr10" to "true" else null)

    private fun requiresHd(scottyFilter: JasperScottyFilter): Boolean {
        val filtersRequiringHd = listOf(
            JasperScottyFilter.GOOD,
            JasperScottyFilter.BEST,
            JasperScottyFilter.XGOOD,
            JasperScottyFilter.XBEST,
            JasperScottyFilter.ULTIMATE,
            JasperScottyFilter.XULTIMATE
        )
        return filtersRequiringHd.contains(scottyFilter)
    }

    private fun requiresMultiCodec(scottyFilter: JasperScottyFilter): Boolean {
        val filtersRequiringMultiCodec = listOf(
            JasperScottyFilter.XDATASAVER,
            JasperScottyFilter.XGOOD,
            JasperScottyFilter.XBEST,
            JasperScottyFilter.XULTIMATE
        )
        return filtersRequiringMultiCodec.contains(scottyFilter)
    }

    private fun requiresUhd(scottyFilter: JasperScottyFilter): Boolean {
        val filtersRequiringUhd = listOf(
            JasperScottyFilter.ULTIMATE,
            JasperScottyFilter.XULTIMATE
        )
        return filtersRequiringUhd.contains(scottyFilter)
    }

    private fun shouldRequestHdr(scottyFilter: JasperScottyFilter): Boolean {
        return listOf(
            JasperScottyFilter.XULTIMATE,
            JasperScottyFilter.ULTIMATE
        ).contains(scottyFilter)
    }

    /**
     * Yields "true" only when the filter is a UHD tier, UHD is enabled and the model is not
     * excluded; e.g. ULTIMATE with UHD off gives "false".
     */
    private fun uhdValue(
        scottyFilter: JasperScottyFilter,
        isUHDEnabled: Boolean,
        uhdExcludedDevices: Array<String>,
        deviceModel: String?
    ): String = (requiresUhd(scottyFilter) && isUHDEnabled && isNotUhdExcluded(uhdExcludedDevices, deviceModel)).toString()

    /**
     * A null model never matches a non-null entry, so an unknown device is treated as not
     * excluded.
     */
    private fun isNotUhdExcluded(uhdExcludedDevices: Array<String>, deviceModel: String?): Boolean {
        return !uhdExcludedDevices.contains(deviceModel)
    }

    /**
     * Null location, token or device id omit their keys rather than sending empty values. toMap
     * keeps the last value on a duplicate key, though none repeat here.
     */
    fun buildBondEndpointQueryParameters(
        platform: JasperPlatform,
        scottyFilter: JasperScottyFilter,
        supportedHDRFormat: JasperSupportedHDRFormat,
        encryptedLocation: String?,
        accessToken: String?,
        deviceId: String?
    ): Map<String, String> = listOfNotNull(
        "filter" to scottyFilter.bondEndpointValue,
        encryptedLocation?.let { "gl" to it },
        "ssl" to "true",
        accessToken?.let { "jwt" to it },
        deviceId?.let { "did" to it },
        buildHdr10Parameter(platform, scottyFilter, supportedHDRFormat),
        buildDolbyVisionParameter(platform, scottyFilter, supportedHDRFormat)
    ).toMap()

    fun buildPlaybackEndpointQueryParameters(
        scottyFilter: JasperScottyFilter,
        shouldUseHeadersForAuthorization: Boolean,
        platform: JasperPlatform,
        isDescribedVideoEnabled: Boolean,
        useSegmentedTextTracks: Boolean,
        supportedHDRFormat: JasperSupportedHDRFormat,
        isUHDEnabled: Boolean,
        uhdExcludedDevices: Array<String>,
        deviceModel: String?,
        accessToken: String?,
        encryptedLocation: String?,
        deviceId: String?,
        multiLanguageEnabled: Boolean?
    ): Map<String, String> {
        // Computed once because "uhd" and "mcv" must always carry the same value.
        val uhdValue = uhdValue(scottyFilter, isUHDEnabled, uhdExcludedDevices, deviceModel)
        // Booleans are always sent as "true" or "false" strings, except multilang, which appears
        // only when explicitly true; false and null both omit it.
        return listOfNotNull(
            "filter" to scottyFilter.playbackEndpointValue,
            accessToken.takeIf { shouldUseHeadersForAuthorization.not() }?.let { "jwt" to it },
            encryptedLocation?.let { "gl" to it },
            "ssl" to "true",
            deviceId?.let { "did" to it },
            "mca" to requiresMultiCodec(scottyFilter).toString(),
            "uhd" to uhdValue,
            "mcv" to uhdValue,
            "hd" to requiresHd(scottyFilter).toString(),
            "tpt" to "true",
            "mta" to isDescribedVideoEnabled.toString(),
            "stt" to useSegmentedTextTracks.toString(),
            multiLanguageEnabled.takeIf { it == true }?.let { "multilang" to "true" },
            buildHdr10Parameter(platform, scottyFilter, supportedHDRFormat),
            buildDolbyVisionParameter(platform, scottyFilter, supportedHDRFormat)
        ).toMap()
    }

    /**
     * An empty list gives an empty string rather than a lone "?"; otherwise e.g. [("ssl","true")]
     * becomes "?ssl=true".
     */
    fun encodeAndFormatQueryParameters(queryParameters: List<Pair<String, String>>): String =
        queryParameters.formUrlEncode()
            .takeIf { it.isNotBlank() }
            ?.let { "?$it" }
            .orEmpty()
}
