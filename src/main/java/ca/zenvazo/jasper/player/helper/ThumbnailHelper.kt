package ca.zenvazo.jasper.player.helper

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.just

import org.reactivestreams.Publisher

/**
 * isThumbnailOverridden is updated as a side effect each time a new playback request value
 * arrives.
 */
internal class ThumbnailHelper(private val isThumbnailOverridden: BehaviorSubject<Boolean>) {

    fun currentThumbnailImageUrl(
        playbackRequestDataState: Publisher<DataState<JasperPlaybackRequest, Throwable>>,
        capiContentMetadataDataState: Publisher<DataState<JasperContentMetadata, Throwable>>
    ): Publisher<JasperOptional<String>> {
        // Only successfully loaded playback requests are considered. Pending or error states emit
        // nothing here.
        return playbackRequestDataState
            .filterValue()
            .switchMap { playbackRequest ->
                val overriddenThumbnailUrl = playbackRequest
                    .asStreamingRequest()
                    ?.thumbnailUrl

                // A streaming request's own thumbnail takes precedence over the content metadata one
                if (!overriddenThumbnailUrl.isNullOrEmpty()) {
                    // The flag is set before the URL is emitted, so observers of the flag see it
                    // no later than the thumbnail.
                    isThumbnailOverridden.value = true
                    just(JasperOptional(playbackRequest.asStreamingRequest()?.thumbnailUrl))
                } else {
                    isThumbnailOverridden.value = false
                    // With no streaming thumbnail, or an empty one, the content metadata thumbnail
                    // is followed instead.
                    mapContentMetadataToThumbnail(capiContentMetadataDataState)
                }
            }
    }

    /**
     * Any non-Data state (pending or error) emits an empty optional, which clears the thumbnail
     * rather than keeping the previous one.
     */
    private fun mapContentMetadataToThumbnail(
        capiContentMetadataDataState: Publisher<DataState<JasperContentMetadata, Throwable>>,
    ): Publisher<JasperOptional<String>> = capiContentMetadataDataState
        .switchMap { data ->
            when (data) {
                is DataState.Data -> just(JasperOptional(data.value.thumbnailUrl))
                else -> just(JasperOptional<String>(null))
            }
        }
}
