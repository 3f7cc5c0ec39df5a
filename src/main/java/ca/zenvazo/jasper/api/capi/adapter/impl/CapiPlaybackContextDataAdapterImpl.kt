package ca.zenvazo.jasper.api.capi.adapter.impl

import ca.zenvazo.jasper.api.adapter.PlaybackContextDataAdapter
import ca.zenvazo.jasper.api.capi.mapper.CapiPlaybackContextMapper
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.CapiContentPackage
import ca.zenvazo.jasper.api.capi.models.buildIncludeQueryParam
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.all
import ca.zenvazo.jasper.utils.toPromise

import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Maps CAPI content into playback contexts, stamping each with the latest value of
 * isAuthenticated.
 */
internal class CapiPlaybackContextDataAdapterImpl(
    private val capiRepository: CapiRepository,
    private val isAuthenticated: Publisher<Boolean>
) : PlaybackContextDataAdapter {
    /**
     * Each item is paired with a CapiContentPackage built from an empty string, so list entries
     * carry no real package; items the mapper rejects stay in the list as null.
     */
    override fun getContentList(request: PlaybackContextDataAdapter.GetContentListRequest): Publisher<List<JasperPlaybackContext>> =
        capiRepository
            .getContentList(
                include = CapiContentItem.Fields.entries.buildIncludeQueryParam(),
                language = request.language,
                destination = request.destination,
                searchValue = request.searchValue,
                idList = request.idList,
                extraParams = request.extraParams,
                liveStreamOnly = request.liveStreamOnly
            ).safeCombine(isAuthenticated)
            .map { (contentItems, authenticated) ->
                contentItems.map { content ->
                    CapiPlaybackContextMapper(
                        authenticated
                    ).mapNotNull(content to CapiContentPackage(""))
                }
            }

    /**
     * Content, the language-specific package list and the auth flag are fetched in parallel; the
     * detailed package fetch can only start once the package list is known, so it is chained
     * after.
     */
    override fun getPlaybackContextById(request: PlaybackContextDataAdapter.GetPlaybackContextByIdRequest): Promise<JasperPlaybackContext> =
        Promise
            .all(
                fetchContentById(request),
                fetchContentPackageForLanguage(request),
                isAuthenticated.toPromise()
            )
            .onSuccessReturn { (content, contentPackages, authenticated) ->
                Promise.from(fetchContentPackage(request, contentPackages)).onSuccessReturn { contentPackage ->
                    Promise.resolve(
                        CapiPlaybackContextMapper(
                            authenticated
                        ).mapNotNull(content to contentPackage)
                    )
                }
            }

    /**
     * Uses the UI language for content metadata, while the package lookup uses the playback
     * language.
     */
    private fun fetchContentById(request: PlaybackContextDataAdapter.GetPlaybackContextByIdRequest) =
        capiRepository
            .getContentById(
                contentId = request.contentId,
                language = request.uiLanguage,
                destination = request.destination,
                encryptedLocation = request.encryptedLocation,
                include = CapiContentItem.Fields.entries.buildIncludeQueryParam()
            ).toPromise()

    /**
     * Only the first package returned is used; its id becomes the accessId of the detailed lookup.
     */
    private fun fetchContentPackage(
        request: PlaybackContextDataAdapter.GetPlaybackContextByIdRequest,
        contentPackages: List<CapiContentPackage>
    ) = contentPackages
        .firstOrNull()
        ?.id
        ?.let {
            // id is the content id, not the package id.
            capiRepository
                .getContentPackagesById(
                    contentId = request.contentId,
                    contentPackageId = contentPackages.first().id,
                    destination = request.destination,
                    encryptedLocation = request.encryptedLocation,
                    include = CapiContentPackage.Fields.entries.buildIncludeQueryParam()
                ).toPromise()
        } ?: run {
        // An empty package list, or a first package without an id, ends here and fails the whole
        // getPlaybackContextById promise.
        JasperLogger.instance.e(
            "CapiPlaybackContextDataAdapter",
            "Can't find ContentPackages for contentId ${request.contentId}"
        )
        Promise.reject(ContentPackageNotFoundError(request.contentId))
    }

    private fun fetchContentPackageForLanguage(request: PlaybackContextDataAdapter.GetPlaybackContextByIdRequest) =
        capiRepository
            .getContentPackageForLanguage(
                contentId = request.contentId,
                destination = request.destination,
                playbackLanguage = request.playbackLanguage
            ).toPromise()
}
