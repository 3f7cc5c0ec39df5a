package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.PreviewPlayerDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiPlaybackContextMapper
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.utils.all
import ca.zenvazo.jasper.utils.toPromise

import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Preview playback has no content package, so the mapper receives null in its place.
 */
internal class CapiPreviewPlayerDataAdapterImpl(
    private val capiRepository: CapiRepository,
    private val isAuthenticated: Publisher<Boolean>
) : PreviewPlayerDataAdapter {
    /**
     * Content and the auth flag are awaited together; if either promise rejects, the result
     * rejects.
     */
    override fun getPlaybackContextById(request: PreviewPlayerDataAdapter.GetPlaybackContextByIdRequest): Promise<JasperPlaybackContext> =
        Promise
            .all(
                capiRepository
                    .getContentById(
                        contentId = request.contentId,
                        language = request.uiLanguage,
                        destination = request.destination,
                        include = CapiContentItem.Fields.entries.buildIncludeQueryParam()
                    ).toPromise(),
                isAuthenticated.toPromise()
            ).onSuccessReturn { (content, authenticated) ->
                Promise.resolve(
                    CapiPlaybackContextMapper(
                        authenticated
                    ).mapNotNull(content to null)
                )
            }
}
