package ca.zenvazo.jasper.api.papi.repositories

import ca.zenvazo.jasper.api.papi.models.JasperPapiContentItem
import ca.zenvazo.jasper.api.papi.models.JasperPapiListResponse

import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Returns a promise of the related content items at the given path and detail level for one
 * content id.
 */
interface PapiRepository {
    fun getRelatedContentItems(
        contentId: String,
        path: String,
        level: PapiLevel,
        timeZone: String
    ): Promise<JasperPapiListResponse<JasperPapiContentItem>>
}
