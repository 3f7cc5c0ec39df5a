package com.evtara.media.sdk.viewmodel.widgets.winprobability

import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * One list row for a notable play, combining its text, player and team images, team colour and
 * highlight thumbnail.
 */
interface WinProbabilityNotablePlayViewModel : ListItemViewModel {
    /**
     * Identifies the play, likely matching the playId of points in the graph data.
     */
    val playId: Int
    val content: LabelViewModel
    val playerImage: ImageViewModel
    val teamColor: Color
    val thumbnail: VideoHighlightThumbnailViewModel
    val competitorImage: ImageViewModel
    val rightArrow: ImageViewModel
}
