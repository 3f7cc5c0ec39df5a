package com.evtara.media.sdk.viewmodel.highlights.item

import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * @see VideoHighlightThumbnailViewModel for thumbnail description
 * @see LabelViewModel for title description
 */
interface VideoHighlightItemViewModel : ListItemViewModel {
    /**
     * Chosen by the owning list and passed to every item so all cells in one row share a style.
     */
    enum class CellStyle {
        REGULAR, COMPACT
    }

    val cellStyle: CellStyle
    val title: LabelViewModel
    val thumbnail: VideoHighlightThumbnailViewModel
}
