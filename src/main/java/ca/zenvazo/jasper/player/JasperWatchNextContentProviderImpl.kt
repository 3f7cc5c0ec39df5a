package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.papi.usecase.WatchNextUseCase
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperEndContentItem
import ca.zenvazo.jasper.viewmodels.player.watchnext.WatchNextError
import ca.zenvazo.jasper.viewmodels.player.watchnext.WatchNextErrorCause
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Provides the Watch Next item shown when content ends, gated by the enabled flag, the platform
 * being TV, content type and live state.
 */
internal class JasperWatchNextContentProviderImpl(
    private val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    private val watchNextUseCase: WatchNextUseCase,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val isWatchNextEnabled: Boolean,
    private val platform: JasperPlatform,
    private val isLive: Publisher<Boolean>,
    currentPlaybackSession: Publisher<JasperPlaybackSession>,
    private val cancellableManager: CancellableManager
): JasperWatchNextContentProvider {

    /**
     * Content id of the current playback request. distinctUntilChanged keeps repeated emissions
     * for the same content from producing new values.
     */
    private val contentIds = currentPlaybackSession
        .playbackRequest()
        .filterIsData()
        .map { it.value.contentId }
        .distinctUntilChanged()

    override fun fetchWatchNextContentItem(): Promise<JasperEndContentItem.JasperWatchNextContentItem> {
        // Promise.from settles on the first combined emission, so the checks below use only the
        // first full set of values and later changes are ignored.
        return Promise.from(
            isLive.safeCombine(contentIds, uiLanguage, contentMetadata.filterValue()),
            cancellableManager
        )
            .onSuccessReturn { (isLive, contentId, uiLanguage, contentMetadata) ->
                when {
                    // Checks run in order and the first failing one decides the rejection cause. A
                    // disabled flag or a non-TV platform reports DISABLED even if the content is
                    // also live.
                    !isWatchNextEnabled -> Promise.reject(WatchNextError(WatchNextErrorCause.DISABLED))
                    !platform.isTv() -> Promise.reject(WatchNextError(WatchNextErrorCause.DISABLED))
                    // Only episodes and movies have related content. Any other type is rejected
                    // before the live check.
                    !setOf(JasperPlaybackContext.ContentType.EPISODE, JasperPlaybackContext.ContentType.MOVIE).contains(contentMetadata.contentType) -> Promise.reject(WatchNextError(WatchNextErrorCause.CONTENT_TYPE_NOT_SUPPORTED))
                    isLive -> Promise.reject(WatchNextError(WatchNextErrorCause.IS_LIVE))
                    else -> watchNextUseCase.fetchRelatedContentItems(contentId, uiLanguage)
                }
            }
    }
}
