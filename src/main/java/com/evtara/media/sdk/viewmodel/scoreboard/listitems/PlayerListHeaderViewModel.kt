package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Column headers for a player scoreboard list, aligned with the row labels of PlayerListViewModel.
 */
interface PlayerListHeaderViewModel : ViewModel {
    val positionLabel: LabelViewModel
    val playerLabel: LabelViewModel
    val dataColumn1Label: LabelViewModel
    val dataColumn2Label: LabelViewModel
}
