package ca.zenvazo.jasper.player.impl

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.papi.usecase.WatchNextUseCase
import ca.zenvazo.jasper.player.JasperEndContentCoordinator
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSession
import ca.zenvazo.jasper.player.JasperWatchNextContentProvider
import ca.zenvazo.jasper.player.JasperWatchNextContentProviderImpl
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperEndContentItem
import ca.zenvazo.jasper.player.models.JasperUpNextMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.mapDataState
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Picks the end screen: the next playback context as up-next, watch-next content when that context
 * fails, and the default end screen while pending or when everything fails.
 */
class EndContentCoordinatorImpl(
    contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
    nextPlaybackContext: Publisher<DataState<JasperPlaybackContext, Throwable>>,
    watchNextUseCase: WatchNextUseCase,
    uiLanguage: Publisher<JasperLanguage>,
    isWatchNextEnabled: Boolean,
    platform: JasperPlatform,
    isLive: Publisher<Boolean>,
    currentPlaybackSession: BehaviorSubject<JasperPlaybackSession>,
    cancellableManager: CancellableManager,
    override val watchNextContentProvider: JasperWatchNextContentProvider = JasperWatchNextContentProviderImpl(
        contentMetadata,
        watchNextUseCase,
        uiLanguage,
        isWatchNextEnabled,
        platform,
        isLive,
        currentPlaybackSession,
        cancellableManager,
    ),
) : JasperEndContentCoordinator {
    private val upNextContentState = nextPlaybackContext.mapDataState(::toUpNextMetadata)

    /**
     * Starts on the default end screen, so subscribers have a value before monitoring begins.
     */
    override val endContentItem = Publishers.behaviorSubject<JasperEndContentItem>(JasperEndContentItem.JasperDefaultEndScreen)

    override fun startMonitoring(cancellableManager: CancellableManager) {
        // switchMap drops a pending watch-next fetch when a newer up-next state arrives, so a late
        // result cannot replace a newer item.
        upNextContentState.switchMap { upNextContent ->
            mapUpNextContentState(upNextContent)
        }.subscribe(cancellableManager) { endContentItem ->
            publishEndContentItem(endContentItem)
        }
    }

    private fun fetchWatchNextContent(): Promise<JasperEndContentItem> {
        return watchNextContentProvider.fetchWatchNextContentItem()
            .onSuccessReturn { watchNextContentItem ->
                copyWatchNextContentItem(watchNextContentItem)
            }
    }

    /**
     * Wraps the fetched item's content items in a new item instance of the same type.
     */
    private fun copyWatchNextContentItem(watchNextContentItem: JasperEndContentItem.JasperWatchNextContentItem): Promise<JasperEndContentItem> = Promise.resolve(
        JasperEndContentItem.JasperWatchNextContentItem(watchNextContentItem.contentItems)
    )

    private fun mapUpNextContentState(
        upNextContentItem: DataState<JasperUpNextMetadata, Throwable>,
    ): Publisher<JasperEndContentItem> = when (upNextContentItem) {
        is DataState.Data -> {
            just(
                JasperEndContentItem.JasperUpNextContentItem(upNextContentItem.value)
            )
        }
        is DataState.Error -> {
            JasperLogger.instance.d("JasperEndContentCoordinator", upNextContentItem.error.message.toString())
            // Any watch-next failure is logged and becomes the default end screen, so this stream
            // never emits an error.
            fetchWatchNextContent().onErrorReturn(::recoverFromWatchNextError)
        }
        is DataState.Pending -> {
            just(JasperEndContentItem.JasperDefaultEndScreen)
        }
    }

    private fun recoverFromWatchNextError(error: Throwable): Promise<JasperEndContentItem> {
        JasperLogger.instance.d("JasperEndContentCoordinator", error.message.toString())
        return Promise.resolve<JasperEndContentItem>(JasperEndContentItem.JasperDefaultEndScreen)
    }

    private fun publishEndContentItem(endContentItem: JasperEndContentItem) {
        this.endContentItem.value = endContentItem
    }

    private fun toUpNextMetadata(context: JasperPlaybackContext): JasperUpNextMetadata {
        return JasperUpNextMetadata(context)
    }

    companion object
}
