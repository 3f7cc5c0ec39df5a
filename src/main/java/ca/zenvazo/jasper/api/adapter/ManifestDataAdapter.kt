package ca.zenvazo.jasper.api.adapter

import ca.zenvazo.jasper.api.model.JasperManifestResponse
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

interface ManifestDataAdapter {

    /**
     * The base and full manifest URL requests take the same fields; they differ only in which URL
     * the adapter resolves.
     */
    fun getBaseManifestUrl(request: GetBaseManifestUrlRequest): Publisher<String>
    fun getManifestUrl(request: GetManifestUrlRequest): Publisher<String>
    /**
     * A null access token is allowed here, so the check can run without authentication.
     */
    fun verifyManifest(manifestUrl: String, accessToken: String?): Promise<JasperManifestResponse>
    /**
     * The token defaults to null, so callers may fetch the WebVTT without one.
     */
    fun getManifestWebVTT(manifestWebVTTUrl: String, accessToken: String? = null): Promise<String>

    data class GetBaseManifestUrlRequest(
        val contentId: String,
        val contentPackageId: String,
        val destination: String,
        val encryptedLocation: String?,
        val accessToken: String?,
        val manifestExtension: String,
        val scottyFilter : JasperScottyFilter,
        val supportedHDRFormat: JasperSupportedHDRFormat,
        val extraParams: List<Pair<String, String>> = emptyList(),
        val forOfflineDownload: Boolean = false
    )

    data class GetManifestUrlRequest(
        val contentId: String,
        val contentPackageId: String,
        val destination: String,
        val encryptedLocation: String?,
        val accessToken: String?,
        val manifestExtension: String,
        val scottyFilter: JasperScottyFilter,
        val supportedHDRFormat: JasperSupportedHDRFormat,
        val extraParams: List<Pair<String, String>> = emptyList(),
        val forOfflineDownload: Boolean = false
    )
}
