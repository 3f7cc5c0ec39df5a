package com.evtara.media.sdk.viewmodel.eventdetails.impl

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.helper.viewmodel.sizeParametersRemoteImageFlowProvider
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.viewmodel.components.labelHiddenWhenEmpty
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

internal abstract class VideoHighlightViewModelImpl(
    private val eventVideoInfo: EventVideoInfo.Value,
    private val highlightsUseCase: HighlightsUseCase,
) : MutableListItemViewModel(), VideoHighlightViewModel {

    /**
     * This icon updates whenever userShouldAuthenticate emits. A true value shows the lock icon,
     * and a false value shows the play icon.
     */
    override val playbackIcon: ImageViewModel = MutableImageViewModel { _,_ ->
        highlightsUseCase.userShouldAuthenticate(eventVideoInfo).map {
            SimpleImageFlow(
                when (it) {
                    true -> ZenvaZoImageResources.VIDEO_LOCK_ICON
                    false -> ZenvaZoImageResources.VIDEO_PLAY_ICON
                }
            )
        }
    }

    private val titleLabel = labelHiddenWhenEmpty(eventVideoInfo.title.just())
    override val title: LabelViewModel get() = titleLabel
    /**
     * A null description becomes its default value, and labelHiddenWhenEmpty then hides the label
     * when that value is empty.
     */
    private val descriptionLabel = labelHiddenWhenEmpty(eventVideoInfo.description.orDefault().just())
    override val description: LabelViewModel get() = descriptionLabel

    /**
     * If the thumbnail URL is missing or fails to load, the brand fallback thumbnail is shown
     * instead.
     */
    override val thumbnail =
        remoteImage(
            sizeParametersRemoteImageFlowProvider(
                url = eventVideoInfo.thumbnailUrl,
                placeholderImageResource = ZenvaZoImageResources.BRAND_FALLBACK_THUMBNAIL
            )
        )

    /**
     * The list diffing identity is the event video id, so two items with the same id are treated
     * as the same row.
     */
    override var comparableId: String = eventVideoInfo.id
}
