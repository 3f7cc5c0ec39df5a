package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One side of the at-bat matchup; every label and image can be hidden on its own.
 */
interface AtBatPlayerViewModel : ViewModel {
    val name: LabelViewModel
    val stats: LabelViewModel
    val teamLogo: ImageViewModel
    val title: LabelViewModel
    val playerImage: ImageViewModel
}
