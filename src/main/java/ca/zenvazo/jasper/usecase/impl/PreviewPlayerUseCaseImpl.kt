package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.api.adapter.PreviewPlayerDataAdapter
import ca.zenvazo.jasper.api.adapter.PreviewPlayerDataAdapter.GetPlaybackContextByIdRequest
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerLiveScheduleConfiguration
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPreviewContentMetadata
import ca.zenvazo.jasper.usecase.PreviewPlayerUseCase
import ca.zenvazo.jasper.usecase.ScheduleUseCase

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import kotlinx.datetime.Clock

import org.reactivestreams.Publisher

/**
 * Implementation of the [PreviewPlayerUseCase].
 */
class PreviewPlayerUseCaseImpl(
    private val previewPlayerDataAdapter: PreviewPlayerDataAdapter,
    private val playerConfiguration: JasperPlayerConfiguration,
    private val brandConfiguration: JasperBrandConfiguration,
    private val scheduleUseCase: ScheduleUseCase,
) : PreviewPlayerUseCase {

    /**
     * OPTIMIZED_IMAGE_SIZE is not referenced in this class.
     */
    companion object {
        const val OPTIMIZED_IMAGE_SIZE = 1920
    }

    /**
     * A null request gives an empty publisher for each language value, so subscribers get no
     * metadata at all rather than a placeholder.
     */
    override fun fetchPreviewContentMetadata(playbackRequest: JasperPlaybackRequest?): Publisher<JasperPreviewContentMetadata> =
        JasperBootstrap.uiLanguage.switchMap { language ->
            playbackRequest?.let { playbackRequest ->
                playbackContextMetadata(playbackRequest, language)
            } ?: Publishers.empty()
        }

    private fun playbackContextMetadata(
        playbackRequest: JasperPlaybackRequest,
        language: JasperLanguage,
    ) = previewPlayerDataAdapter.getPlaybackContextById(
        GetPlaybackContextByIdRequest(
            contentId = playbackRequest.contentId,
            uiLanguage = language,
            destination = playerConfiguration.destinationCode,
        ),
    ).map { contentItem ->
        JasperPreviewContentMetadata(
            JasperContentMetadata(
                contentItem,
                "",
                0f,
                translationLanguage = language,
            ),
            thumbnailUrlFor(playbackRequest, contentItem),
        )
    }.switchMap { mediaMetadata ->
        val channel = mediaMetadata.contentMetadata.channel
        // Only live content with a known channel is given a schedule; everything else passes
        // through unchanged.
        if (mediaMetadata.contentMetadata.isLive && channel != null) {
            withLiveSchedule(channel, mediaMetadata)
        } else {
            mediaMetadata.just()
        }
    }

    /**
     * A non-empty thumbnail URL on a streaming request overrides the content item's own thumbnail.
     * A request that is not a streaming request, or has an empty URL, falls back to the content
     * item image.
     */
    private fun thumbnailUrlFor(playbackRequest: JasperPlaybackRequest, contentItem: JasperPlaybackContext) =
        if (playbackRequest.asStreamingRequest()?.thumbnailUrl.isNullOrEmpty()) {
            contentItem.thumbnailImageUrl
        } else {
            playbackRequest.asStreamingRequest()?.thumbnailUrl
        }

    /**
     * This is a single lookup at the current time, not a continuous refresh as in the live related
     * content case. The brand schedule configuration is used when set, otherwise DEFAULT.
     */
    private fun withLiveSchedule(channel: String, previewContentMetadata: JasperPreviewContentMetadata) =
        scheduleUseCase.fetchLiveSchedule(
            brandChannel = channel,
            destinationCode = playerConfiguration.destinationCode,
            channelCode = previewContentMetadata.contentMetadata.channelCode,
            contentId = previewContentMetadata.contentMetadata.contentId,
            currentTime = Clock.System.now().just(),
            liveScheduleConfiguration = brandConfiguration.playerConfiguration?.liveSchedule ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT,
        ).map { liveSchedule ->
            liveSchedule.value?.let {
                // When the schedule has no value, the preview metadata is returned without
                // schedule details.
                previewContentMetadata.withSchedule(liveSchedule = it)
            } ?: previewContentMetadata
        }
}
