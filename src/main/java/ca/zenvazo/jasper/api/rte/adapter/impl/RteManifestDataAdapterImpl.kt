package ca.zenvazo.jasper.api.rte.adapter.impl

import ca.zenvazo.jasper.api.adapter.ManifestDataAdapter
import ca.zenvazo.jasper.api.model.JasperManifestResponse
import ca.zenvazo.jasper.api.rte.repository.RteRepository
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Manifest adapter for RTE. Every method throws NotImplementedError when called.
 */
internal class RteManifestDataAdapterImpl(
    rteRepository: RteRepository,
) : ManifestDataAdapter {

    override fun getBaseManifestUrl(request: ManifestDataAdapter.GetBaseManifestUrlRequest): Publisher<String> {
        TODO("Not yet implemented")
    }

    override fun getManifestUrl(request: ManifestDataAdapter.GetManifestUrlRequest): Publisher<String> {
        TODO("Not yet implemented")
    }

    override fun verifyManifest(manifestUrl: String, accessToken: String?): Promise<JasperManifestResponse> {
        TODO("Not yet implemented")
    }

    override fun getManifestWebVTT(manifestWebVTTUrl: String, accessToken: String?): Promise<String> {
        TODO("Not yet implemented")
    }
}
