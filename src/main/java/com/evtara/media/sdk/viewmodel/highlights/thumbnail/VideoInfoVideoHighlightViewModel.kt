package com.evtara.media.sdk.viewmodel.highlights.thumbnail

import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.imageResource
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * Thumbnail view model backed by event video info; it is always visible and has no tap action.
 */
class VideoInfoVideoHighlightViewModel(
    eventVideoInfo: EventVideoInfo.Value,
    highlightsUseCase: HighlightsUseCase
) : MutableViewModel(), VideoHighlightThumbnailViewModel {
    /**
     * The private setter keeps the value false outside this class; no code here changes it.
     */
    override var isAlwaysHidden = false
        private set
    override var hidden: Publisher<Boolean> = false.just()

    /**
     * The thumbnail URL is taken from the video info publisher, with the brand fallback image as
     * the placeholder.
     */
    override val thumbnail = MutableRawValueImageViewModel(
        rawUrl = eventVideoInfo
            .thumbnailUrl,
        rawImageResource = ZenvaZoImageResources.BRAND_FALLBACK_THUMBNAIL
    )

    /**
     * The icon is updated on each authentication emission; until the first value arrives, no icon
     * resource is set.
     */
    override val playbackIcon: MutableImageViewModel = imageResource(
        highlightsUseCase
            .userShouldAuthenticate(eventVideoInfo)
            .map { userShouldAuthenticate ->
                playbackIconResource(
                    userShouldAuthenticate
                )
            }
    )

    companion object {
        private fun playbackIconResource(
            userShouldAuthenticate: Boolean
        ): TrikotImageResource {
            // An exhaustive when on Boolean: the lock icon means authentication is required, the
            // play icon means the video can be played.
            return when (userShouldAuthenticate) {
                true -> ZenvaZoImageResources.VIDEO_LOCK_ICON
                false -> ZenvaZoImageResources.VIDEO_PLAY_ICON
            }
        }
    }
}
