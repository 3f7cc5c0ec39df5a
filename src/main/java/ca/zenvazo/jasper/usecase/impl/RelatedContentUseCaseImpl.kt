package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.RelatedContentDataAdapter
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.model.JasperCollection
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.RelatedContentUseCase
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.utils.switchMapDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

/**
 * Default implementation of [RelatedContentUseCase].
 */
class RelatedContentUseCaseImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val relatedContentDataAdapter: RelatedContentDataAdapter,
    private val uiLanguage: Publisher<JasperLanguage>,
) : RelatedContentUseCase {

    private fun fetchPlaybackContext(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?,
        uiLanguage: JasperLanguage,
    ): Publisher<DataState<JasperPlaybackContext, Throwable>> {
        return relatedContentDataAdapter.getRelatedContentPlaybackContextById(
            RelatedContentDataAdapter.GetRelatedContentPlaybackContextByIdRequest(
                contentId,
                uiLanguage,
                destinationCode,
                location,
            ),
        ).filterNotNull().mapToDataState()
    }

    private fun relatedContentForSession(
        relatedContentEnabled: Boolean,
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
    ): Publisher<DataState<List<JasperPlaybackContext>, Throwable>> =
        if (!relatedContentEnabled) {
            // With the feature off, a single empty data state is emitted and the playback session
            // is never subscribed to.
            emptyContent
        } else {
            // switchMap drops the lookup for a previous request as soon as the session emits a new
            // one, so stale results never reach subscribers.
            currentPlaybackSession
                .playbackRequest()
                .filterValue()
                .switchMap { relatedContentsForRequest(it) }
        }

    private fun relatedContentsForRequest(
        currentPlaybackRequest: JasperPlaybackRequest,
    ): Publisher<DataState<List<JasperPlaybackContext>, Throwable>> {
        // Only streaming requests yield related contents; any other request type falls back to the
        // shared empty list instead of an error.
        val publisher = currentPlaybackRequest.asStreamingRequest()?.let { request ->
            getRelatedContents(
                contentId = request.contentId,
                destinationCode = playerConfiguration.destinationCode,
                location = request.location,
            )
        }
        return publisher ?: emptyContent
    }

    private fun relatedContentsForLanguage(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?,
        language: JasperLanguage,
    ): Publisher<DataState<List<JasperPlaybackContext>, Throwable>> =
        fetchPlaybackContext(contentId, destinationCode, location, language)
            .switchMapDataState { content ->
                relatedContentsForContext(
                    language = language,
                    destinationCode = destinationCode,
                    requestedContentId = contentId,
                    content = content,
                )
            }

    private fun relatedContentsForContext(
        language: JasperLanguage,
        destinationCode: String,
        requestedContentId: String,
        content: JasperPlaybackContext,
    ): Publisher<DataState<List<JasperPlaybackContext>, Throwable>> {
        val publisher = content
            .media
            ?.id
            ?.let { fetchRelatedContentsForMedia(it, language, destinationCode, requestedContentId) }
        // A context without a media id has nothing to look up collections by, so it resolves to an
        // empty data list rather than an error.
        return publisher ?: just(DataState.data(emptyList()))
    }

    private fun errorStateForContent(
        contentId: String,
        error: Throwable,
    ): DataState<List<JasperPlaybackContext>, Throwable> {
        JasperLogger.instance.d(TAG, "Unable to fetch content item with id $contentId")
        // The error state carries an empty list so consumers still get a usable value alongside
        // the error.
        return DataState.error(error, emptyList<JasperPlaybackContext>())
    }

    /**
     * @param mediaId The ID of the Content associated to the Collection associated with the Content
     * @param contentId The requested content in case there are no Collections
     */
    private fun fetchRelatedContentsForMedia(
        mediaId: String,
        uiLanguage: JasperLanguage,
        destinationCode: String,
        contentId: String,
    ) = relatedContentDataAdapter.getRelatedCollections(
        RelatedContentDataAdapter.GetRelatedCollectionsRequest(mediaId, uiLanguage, destinationCode),
    ).switchMap { collections ->
        fetchCollectionOrRelatedContents(contentId, uiLanguage, destinationCode, collections)
    }.mapToDataState()

    private fun fetchCollectionOrRelatedContents(
        contentId: String,
        language: JasperLanguage,
        destinationCode: String,
        collections: List<JasperCollection>,
    ) = if (collections.isEmpty()) {
        // No collection for the media means related contents are fetched by the originally
        // requested content id instead.
        relatedContentDataAdapter.getRelatedContents(
            RelatedContentDataAdapter.GetRelatedContentsRequest(contentId, language, destinationCode),
        )
    } else {
        // Only the first collection is used; any further collections returned are ignored.
        relatedContentDataAdapter.getCollectionContents(
            RelatedContentDataAdapter.GetCollectionContentsRequest(
                collections[0].id,
                language,
                destinationCode,
            ),
        )
    }

    override fun fetchRelatedPlaybackContexts(
        currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
    ): Publisher<DataState<List<JasperPlaybackContext>, Throwable>> {
        // A missing brand configuration counts as related content disabled.
        val relatedContentEnabled = brandPlayerConfiguration?.relatedContentEnabled ?: false
        // distinctUntilChanged suppresses repeated equal states, such as the empty list emitted
        // again for each non-streaming request.
        return relatedContentForSession(relatedContentEnabled, currentPlaybackSession).distinctUntilChanged()
    }

    /**
     * A new UI language restarts the whole lookup chain; any upstream error is turned into an
     * error state, so the stream does not end with onError.
     */
    fun getRelatedContents(
        contentId: String,
        destinationCode: String,
        location: JasperLocation?,
    ): Publisher<DataState<List<JasperPlaybackContext>, Throwable>> = uiLanguage
        .switchMap { language -> relatedContentsForLanguage(contentId, destinationCode, location, language) }
        .onErrorReturn { error -> errorStateForContent(contentId, error) }

    companion object {
        /**
         * Shared by every instance; it emits one data state holding an empty list.
         */
        private val emptyContent: Publisher<DataState<List<JasperPlaybackContext>, Throwable>> =
            just(DataState.data(emptyList()))
        private const val TAG = "RelatedContentUseCaseImpl"
    }
}
