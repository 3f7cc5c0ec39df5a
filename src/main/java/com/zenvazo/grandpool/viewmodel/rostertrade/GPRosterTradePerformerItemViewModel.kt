package com.zenvazo.grandpool.viewmodel.rostertrade

import com.zenvazo.grandpool.components.GPSelectableButtonViewModel
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One selectable performer row; identifiable content lets lists track rows by identity across
 * updates.
 */
interface GPRosterTradePerformerItemViewModel : VMDViewModel, VMDIdentifiableContent {
    /**
     * Radio-style button whose selected state reflects the card's shared selection.
     */
    val radioButton: GPSelectableButtonViewModel<VMDImageContent>
    val performerHeadshot: GPPerformerHeadshotViewModel
    val mainLabel: VMDTextViewModel
    val topLabel: VMDTextViewModel
    val statsLabel: VMDTextViewModel
    val bottomLabel: VMDTextViewModel
}
