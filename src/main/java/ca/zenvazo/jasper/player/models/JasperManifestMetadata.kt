package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.JasperConfiguration
import ca.zenvazo.jasper.api.capi.models.dlar.DLARManifestQueryParameters
import ca.zenvazo.jasper.player.JasperCustomContentOverride
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatform

data class JasperManifestMetadata(
    val contentId: String,
    val contentPackageId: String,
    val encryptedLocation: String?,
    val destination: String,
    val accessToken: String?,
    val deviceId: String?,
    val platform: JasperPlatform,
    val isLive: Boolean,
    val language: String,
    val manifestUrlData: JasperManifestUrlData,
    val scottyFilter: JasperScottyFilter,
    val usePlaybackEndpoint: Boolean,
    val useWebVTT: Boolean,
    val isDescribedVideoEnabled: Boolean,
    private val drmLicenceServerUrl: String,
    val dlarManifestQueryParameters: DLARManifestQueryParameters? = null,
    private val manifestUrlsOverrides: Map<JasperManifestType, String> = emptyMap(),
) {
    private val customContentOverride: JasperCustomContentOverride = JasperConfiguration.customContentOverride
    /**
     * When the custom content override is enabled its manifestURL wins even if null, because
     * takeIf yields the override and only a null manifestURL falls through to the merged map.
     */
    val manifestUrl = customContentOverride.takeIf {
        it.enabled
    }?.manifestURL ?: mergedManifestUrls().filterKeys {
        it != JasperManifestType.WEB_VTT
    }.values.firstOrNull()?.appendDlarQuery()
    val capiManifestUrl = manifestUrlData.capiManifestUrls.filterKeys {
        it != JasperManifestType.WEB_VTT
    }.values.firstOrNull()
    /**
     * Subtitles are only offered for on-demand content, never for live streams.
     */
    val manifestWebVTTUrl = mergedManifestUrls()[JasperManifestType.WEB_VTT].takeIf { useWebVTT && !isLive }
    val fairPlayManifestUrl = mergedManifestUrls()[JasperManifestType.HLS_FAIR_PLAY]
    val playReadyManifestUrl = mergedManifestUrls()[JasperManifestType.DASH_PLAY_READY]
    val widevineManifestUrl = mergedManifestUrls()[JasperManifestType.DASH_WIDEVINE]
    val capiFairPlayManifestUrl = manifestUrlData.capiManifestUrls[JasperManifestType.HLS_FAIR_PLAY]
    /**
     * The token is dropped under a custom override, which supplies its own licence server; a blank
     * token also yields an empty query.
     */
    private val tokenQuery =
        if (!customContentOverride.enabled && !accessToken.isNullOrBlank()) "?jwt=$accessToken" else ""
    private val widevineLicenceUrl = "$drmLicenceServerUrl/widevine$tokenQuery"
    private val playReadyLicenceUrl = "$drmLicenceServerUrl/playready$tokenQuery"
    private val fairPlayCkcUrl = "$drmLicenceServerUrl/fairplay/ckc$tokenQuery"
    private val fairPlayCertUrl = "$drmLicenceServerUrl/fairplay/cert$tokenQuery"
    /**
     * An empty override URL counts as absent and falls back to the token-bearing licence URL.
     */
    val widevineDrmLicenceServerUrl = customContentOverride.licenseServerURL
        ?.takeIf { customContentOverride.enabled && it.isNotEmpty() }
        ?: widevineLicenceUrl
    val playreadyLicenceServerUrl = customContentOverride.licenseServerURL
        ?.takeIf { customContentOverride.enabled && it.isNotEmpty() }
        ?: playReadyLicenceUrl
    val fairplayProcessSpcLicenceServerUrl = customContentOverride.licenseServerURL
        ?.takeIf { customContentOverride.enabled && it.isNotEmpty() }
        ?: fairPlayCkcUrl
    /**
     * FairPlay certificate uses its own override field, licenseCertificateURL, rather than
     * licenseServerURL.
     */
    val fairplayCertificateLicenceServerUrl = customContentOverride.licenseCertificateURL
        ?.takeIf { customContentOverride.enabled && it.isNotEmpty() }
        ?: fairPlayCertUrl
    val bearerAuthToken =
        if (!customContentOverride.enabled && !accessToken.isNullOrBlank()) "Bearer $accessToken" else null

    private fun String.appendDlarQuery(): String {
        return dlarManifestQueryParameters?.let {
            val queryString =
                it.asMap().entries.joinToString(prefix = "?", separator = "&") { (key, value) ->
                    "$key=$value"
                }
            // With no DLAR parameters the URL is returned unchanged; the query is appended with a
            // leading "?", assuming the URL has none yet.
            this + queryString
        } ?: this
    }

    // Manifest URLs with the overrides taking precedence over the original entries
    private fun mergedManifestUrls(): Map<JasperManifestType, String> =
        (manifestUrlData.manifestUrls to manifestUrlsOverrides).merge { manifestUrl, manifestUrlOverride ->
            manifestUrlOverride ?: manifestUrl!!
        }

    /**
     * The copy replaces all previous overrides with a single one and drops DLAR parameters, so the
     * new URL is used as given without re-appending the query.
     */
    fun updatedManifestUrl(
        currentManifestUrl: String,
        manifestType: JasperManifestType,
    ): JasperManifestMetadata =
        copy(
            manifestUrlsOverrides = mapOf(manifestType to currentManifestUrl),
            accessToken = accessToken.takeIf {
                // Do not pass access token if custom content data is available
                !customContentOverride.enabled
            },
            dlarManifestQueryParameters = null,
        )
}

/**
 * Merges the two maps of this pair key by key: every key of either map is mapped to the result
 * of [merger] applied to its value in the first map and its value in the second map.
 */
fun <K, V, R> Pair<Map<K, V>, Map<K, V>>.merge(merger: (V?, V?) -> R): Map<K, R> =
    (first.keys.asSequence() + second.keys.asSequence())
        .associateWith { merger(first[it], second[it]) }
