package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Row of a single-player scoreboard list. The column type publishers tell the view how to render
 * the two data columns.
 */
interface PlayerListViewModel : ListItemViewModel {
    val positionLabel: LabelViewModel
    val playerFlagImages: PlayerFlagImagesViewModel
    val playerName: LabelViewModel
    val playerSubName: LabelViewModel

    val dataColumn1: LabelViewModel
    val dataColumn2: LabelViewModel

    val dataColumn1Type: Publisher<DataColumnType>
    val dataColumn2Type: Publisher<DataColumnType>
}
