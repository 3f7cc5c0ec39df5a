package ca.zenvazo.jasper.player.provider.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.isRelatedVideosAsNextContent
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.player.provider.NextContentProvider
import ca.zenvazo.jasper.usecase.UpNextUseCase
import ca.zenvazo.jasper.utils.switchMapDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Default provider to fetch next content from capi or fallback.
 */
class NextContentProviderImpl(
    private val destinationCode: String,
    private val upNextUseCase: UpNextUseCase,
    playbackRequests: Publisher<List<JasperPlaybackRequest>>,
    private val currentPlaybackSession: Publisher<JasperPlaybackSession>,
    private val relatedPlaybackContexts: Publisher<DataState<List<JasperPlaybackContext>, Throwable>>,
    brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val upNextDisplayType: Publisher<JasperUpNextDisplayType>,
    private val isLive: Publisher<Boolean>
) : NextContentProvider {
    private val relatedVideosAsNextContent = brandPlayerConfiguration?.upNext.isRelatedVideosAsNextContent()
    /**
     * switchMap drops the previous lookup whenever the playlist changes; shared lets all
     * subscribers reuse one upstream lookup.
     */
    private val upNextPublisher = playbackRequests
        .switchMap(this:: fetchUpNextContentItem)
        .shared()

    internal fun fetchUpNextContentItem(playbackRequests: List<JasperPlaybackRequest>): Publisher<DataState<JasperPlaybackContext, Throwable>> {
        // Takes a single combined value of display type and live flag as a promise, so later
        // changes to either do not restart this lookup.
        return Promise.from(upNextDisplayType.safeCombine(isLive)).switchMap { (type, isLive) ->
            val playbackRequestUpdatePublisher =
                currentPlaybackSession.playbackRequest().distinctUntilChanged()

            // Recomputes whenever the session's playback request changes; distinctUntilChanged
            // skips repeats of the same request.
            playbackRequestUpdatePublisher.switchMapDataState { currentPlaybackRequest ->
                if (type == JasperUpNextDisplayType.DISABLED) {
                    DataState.error<JasperPlaybackContext, Throwable>(UpNextError(UpNextErrorCause.DISABLED)).just()
                } else if (isLive) {
                    DataState.error<JasperPlaybackContext, Throwable>(UpNextError(UpNextErrorCause.IS_LIVE)).just()
                } else {
                    // indexOf gives -1 when the current request is not in the playlist; that is
                    // mapped to null so it yields none instead of index 0.
                    val currentPlaybackItemIndex =
                        playbackRequests.indexOf(currentPlaybackRequest).takeIf { it >= 0 }
                    // Also none when the current item is last, e.g. index 2 of a 3-item list gives
                    // getOrNull(3) = null.
                    val nextPlaybackRequest =
                        currentPlaybackItemIndex?.let { playbackRequests.getOrNull(it + 1) } ?: JasperPlaybackRequest.none
                    // Offline playback never calls the use case; the next item's content id is
                    // used directly, or an error once the playlist ends.
                    if (currentPlaybackRequest.isOffline) {
                        if (nextPlaybackRequest != JasperPlaybackRequest.none) {
                            DataState.Data<JasperPlaybackContext, Throwable>(JasperPlaybackContext(id = nextPlaybackRequest.contentId)).just()
                        } else {
                            DataState.error<JasperPlaybackContext, Throwable>(UpNextError(UpNextErrorCause.NO_UP_NEXT_OFFLINE_PLAYLIST_ENDED)).just()
                        }
                    } else {
                        // No next playlist item: ask for a proposal based on the current content,
                        // with the related-content fallback on error.
                        if (nextPlaybackRequest == JasperPlaybackRequest.none) {
                            upNextUseCase.getUpNextProposalPlaybackContextForContentId(
                                currentPlaybackRequest.contentId,
                                destinationCode
                            ).orNoUpNextProposal().switchMap {
                                handleUpNextProposal(it)
                            }
                        } else {
                            // A queued next item is resolved through the use case, passing the
                            // current streaming location when the request is a streaming one.
                            upNextUseCase.getUpNextPlaybackContext(
                                nextPlaybackRequest.contentId,
                                destinationCode,
                                (currentPlaybackRequest.asStreamingRequest())?.location
                            ).orNoUpNextProposal()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any error from the proposal lookup is replaced, either by the related-content fallback or by
     * NO_UP_NEXT_PROPOSAL; data passes through unchanged.
     */
    internal fun handleUpNextProposal(contentItem: DataState<JasperPlaybackContext, Throwable>): Publisher<DataState<JasperPlaybackContext, Throwable>> {
        return if (contentItem is DataState.Error) {
            if (relatedVideosAsNextContent) {
                fetchRelatedContentItems()
            } else {
                DataState.error<JasperPlaybackContext, Throwable>(
                    UpNextError(
                        UpNextErrorCause.NO_UP_NEXT_PROPOSAL
                    )
                ).just()
            }
        } else {
            contentItem.just()
        }
    }

    /**
     * A lookup that succeeds without an item carries no up next: it becomes NO_UP_NEXT_PROPOSAL.
     */
    private fun Publisher<DataState<JasperPlaybackContext?, Throwable>>.orNoUpNextProposal():
            Publisher<DataState<JasperPlaybackContext, Throwable>> = map { state ->
        when (state) {
            is DataState.Data -> state.value?.let { DataState.data<JasperPlaybackContext, Throwable>(it) }
                ?: DataState.error(UpNextError(UpNextErrorCause.NO_UP_NEXT_PROPOSAL))
            is DataState.Pending -> DataState.pending(state.value)
            is DataState.Error -> DataState.error(state.error, state.value)
        }
    }

    private fun fetchRelatedContentItems(): Publisher<DataState<JasperPlaybackContext, Throwable>> {
        return relatedPlaybackContexts.switchMapDataState {
            pickRelatedContent(it)
        }
    }

    /**
     * Always takes the first related item; an empty list becomes NO_RELATED_CONTENT_FALLBACK.
     */
    private fun pickRelatedContent(relatedContentItems: List<JasperPlaybackContext>):
            Publisher<DataState<JasperPlaybackContext, Throwable>> =
        relatedContentItems.firstOrNull()?.let {
            DataState.data<JasperPlaybackContext, Throwable>(it).just()
        } ?: DataState.error<JasperPlaybackContext, Throwable>(
            UpNextError(
                UpNextErrorCause.NO_RELATED_CONTENT_FALLBACK
            )
        ).just()

    override val upNextPlaybackContext: Publisher<DataState<JasperPlaybackContext, Throwable>>
        get() = upNextPublisher
}
