package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextPairContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One player entry with its image, name, team logo and bet buttons, identifiable for list diffing.
 */
interface PlayerPropViewModel : VMDViewModel, VMDIdentifiableContent {
    /**
     * Null when the entry has no tap action.
     */
    val actionBlock: (() -> Unit)?
    val playerImage: VMDImageViewModel
    val playerName: VMDTextViewModel
    val teamLogoImage: VMDImageViewModel
    /**
     * True while the entry shows a loading state instead of final data.
     */
    val isLoading: Boolean
    val betList: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>>
}
