package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.RelatedContentDataAdapter
import ca.zenvazo.jasper.api.adapter.RelatedContentDataAdapter.GetCollectionContentsRequest
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.config.models.isEnabled
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.LiveRelatedContentUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase
import ca.zenvazo.jasper.utils.mapToDataState
import ca.zenvazo.jasper.utils.switchMapNewItemsDataState

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.foundation.FoundationConfiguration
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.streams.reactive.RepeatablePublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap

import kotlin.time.Duration.Companion.minutes

import org.reactivestreams.Publisher

/**
 * Implementation of [LiveRelatedContentUseCase]
 */
class LiveRelatedContentUseCaseImpl(
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandPlayerConfiguration: JasperBrandPlayerConfiguration?,
    private val relatedContentDataAdapter: RelatedContentDataAdapter,
    private val uiLanguage: Publisher<JasperLanguage>,
    private val scheduleUseCase: ScheduleUseCase,
    private val timerFactory: TimerFactory = FoundationConfiguration.timerFactory,
) : LiveRelatedContentUseCase {

    companion object {}

    /**
     * Emits an empty list when the live channel switcher is disabled, has no collection id, or
     * brand configuration is absent, and also while the stream is not live. distinctUntilChanged
     * on isLive keeps a repeated true from restarting the refresh timer and refetching.
     */
    override fun fetchLiveRelatedPlaybackContexts(isLive: Publisher<Boolean>): Publisher<DataState<List<JasperContentMetadata>, Throwable>> =
        brandPlayerConfiguration?.liveChannelSwitcher?.collectionId
            .takeIf { brandPlayerConfiguration?.liveChannelSwitcher.isEnabled() }
            ?.let { collectionId ->
                isLive.distinctUntilChanged().switchMap { isLive ->
                    if (isLive) {
                        // A new UI language cancels the running refresh cycle and starts one in
                        // the new language, so results in an old language are never merged with
                        // new ones.
                        uiLanguage.switchMap { language ->
                            // Refresh the collection contents every 5 minutes
                            RepeatablePublisher(
                                5.minutes,
                                timerFactory,
                            ).switchMap {
                                // Each timer tick replaces the previous request through switchMap,
                                // so a slow response is dropped once the next tick fires.
                                relatedContentDataAdapter.getCollectionContents(
                                    GetCollectionContentsRequest(
                                        collectionId = collectionId,
                                        language = language,
                                        destination = playerConfiguration.destinationCode,
                                    )
                                ).mapToDataState()
                            }.switchMapNewItemsDataState { playbackContext ->
                                contentMetadataWithSchedule(playbackContext, language)
                            }.distinctUntilChanged()
                        }.onErrorReturn {
                            // Errors are logged and turned into an error state with an empty list
                            // instead of ending the outer stream, so subscribers still get a
                            // value.
                            JasperLogger.instance.d(
                                "LiveRelatedContentUseCaseImpl",
                                "Unable to fetch live related content items",
                            )
                            DataState.error(it, emptyList())
                        }
                    } else {
                        // Leaving live mode cancels the inner refresh cycle and clears the list.
                        DataState.data<List<JasperContentMetadata>, Throwable>(emptyList()).just()
                    }
                }
            } ?: DataState.data<List<JasperContentMetadata>, Throwable>(emptyList()).just()

    /**
     * Builds metadata for one related item and, when it has a channel, keeps it updated with that
     * channel's live schedule; without a channel the bare metadata is emitted once.
     */
    private fun contentMetadataWithSchedule(
        playbackContext: JasperPlaybackContext,
        uiLanguage: JasperLanguage,
    ): Publisher<JasperContentMetadata> {
        // The empty string and 0f are placeholder arguments, since this metadata is only used for
        // listing related content.
        val metadata = JasperContentMetadata(
            playbackContext,
            "",
            0f,
            translationLanguage = uiLanguage,
        )

        return metadata.channel?.let { channel ->
            val destinationCode = playerConfiguration.destinationCode
            val channelCode = metadata.channelCode
            val mediaId = playbackContext.id
            // Brand settings for the live schedule win; the DEFAULT configuration applies when
            // none are given.
            val liveScheduleConfiguration = brandPlayerConfiguration?.liveSchedule
                ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT

            scheduleUseCase.fetchLiveScheduleContinuously(
                brandChannel = channel,
                destinationCode = destinationCode,
                channelCode = channelCode,
                contentId = mediaId,
                liveScheduleConfiguration = liveScheduleConfiguration,
            ).map { liveSchedule ->
                liveSchedule.value?.let {
                    // A schedule update with no value leaves the metadata unchanged instead of
                    // dropping the item.
                    metadata.withSchedule(it)
                } ?: metadata
            }
        } ?: metadata.just()
    }
}
