package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One betting slip row: a team logo and name followed by its tiles.
 */
interface BettingSlipRowViewModel : VMDViewModel, VMDIdentifiableContent {
    val logo: VMDImageViewModel
    val name: VMDTextViewModel
    val bettingSlipList: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>>
    /**
     * Null when tapping the row should do nothing.
     */
    val actionBlock: (() -> Unit)?
}
