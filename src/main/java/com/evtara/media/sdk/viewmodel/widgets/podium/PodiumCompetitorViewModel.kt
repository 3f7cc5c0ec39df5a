package com.evtara.media.sdk.viewmodel.widgets.podium

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * Each competitor pairs a fixed caption label with its value label, such as positionLabel with
 * position and numberLabel with number.
 */
interface PodiumCompetitorViewModel : ListItemViewModel {
    val positionLabel: LabelViewModel
    val position: LabelViewModel
    val thumbnail: ImageViewModel
    val teamLogo: ImageViewModel
    val teamColor: Color
    val numberLabel: LabelViewModel
    val number: LabelViewModel
    val topLabel: LabelViewModel
    val bottomLabel: LabelViewModel
    val winnerImage: ImageViewModel
    val statsLabel: LabelViewModel
}
