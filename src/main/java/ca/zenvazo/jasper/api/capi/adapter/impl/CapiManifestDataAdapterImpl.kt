package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.ManifestDataAdapter
import ca.zenvazo.jasper.api.capi.models.CapiManifestResponse
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.model.JasperManifestResponse

import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Passes manifest requests to the CAPI repository, renaming request fields to the repository's
 * parameter names.
 */
class CapiManifestDataAdapterImpl(private val capiRepository: CapiRepository) : ManifestDataAdapter {
    /**
     * manifestExtension is passed as format and extraParams as firstPartyMetrics. getManifestUrl
     * below uses the same mapping, so a change to one should be mirrored in the other.
     */
    override fun getBaseManifestUrl(request: ManifestDataAdapter.GetBaseManifestUrlRequest): Publisher<String> =
        capiRepository.getBaseManifestUrl(
            contentId = request.contentId,
            contentPackageId = request.contentPackageId,
            destination = request.destination,
            encryptedLocation = request.encryptedLocation,
            accessToken = request.accessToken,
            manifestExtension = request.manifestExtension,
            scottyFilter = request.scottyFilter,
            supportedHDRFormat = request.supportedHDRFormat,
            extraParams = request.extraParams,
            forOfflineDownload = request.forOfflineDownload
        )

    override fun getManifestUrl(request: ManifestDataAdapter.GetManifestUrlRequest): Publisher<String> =
        capiRepository.getManifestUrl(
            contentId = request.contentId,
            contentPackageId = request.contentPackageId,
            destination = request.destination,
            encryptedLocation = request.encryptedLocation,
            accessToken = request.accessToken,
            manifestExtension = request.manifestExtension,
            scottyFilter = request.scottyFilter,
            supportedHDRFormat = request.supportedHDRFormat,
            extraParams = request.extraParams,
            forOfflineDownload = request.forOfflineDownload
        )

    /**
     * Keeps only the code and message of the CAPI response; a rejected repository promise passes
     * through without being mapped.
     */
    override fun verifyManifest(manifestUrl: String, accessToken: String?): Promise<JasperManifestResponse> =
        capiRepository.verifyManifest(manifestUrl, accessToken)
            .onSuccessReturn { it.toManifestPromise() }

    override fun getManifestWebVTT(manifestWebVTTUrl: String, accessToken: String?): Promise<String> =
        capiRepository.getManifestWebVTT(manifestWebVTTUrl, accessToken)

    /**
     * Wraps the response in an already-resolved promise, which onSuccessReturn expects as its
     * return value.
     */
    private fun CapiManifestResponse.toManifestPromise() = Promise.resolve(
        JasperManifestResponse(
            this.code,
            this.message
        )
    )
}
