package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import org.reactivestreams.Publisher

/**
 * One marker that may group several plays; selection is matched by play id.
 */
internal class TimelineEventViewModelImpl(
    imageResource: TrikotImageResource,
    eventCount: Int,
    selectedPlayId: Publisher<Int>,
    override val playIds: List<Int>,
    onEventSelected: (Int) -> Unit
) : MutableViewModel(), TimelineEventViewModel {

    // Hidden until one of this event's plays is selected
    override val selectedImage: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = ZenvaZoImageResources.TIMELINE_SELECTION_CIRCLE,
        hidden = selectedPlayId.map { it !in playIds }.startWith(true)
    )

    /**
     * Tapping reports the first grouped play id as the selection.
     */
    override val eventImage: ImageViewModel = MutableRawValueImageViewModel(
        rawImageResource = imageResource,
        rawAction = ViewModelAction {
            onEventSelected(notablePlayId)
        }
    )

    // The count is only shown when several plays are grouped in this event
    override val eventCount: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = eventCount.toString(),
        rawHidden = eventCount < 2
    )
}
