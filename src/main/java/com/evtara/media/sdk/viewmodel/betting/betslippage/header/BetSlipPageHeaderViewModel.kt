package com.evtara.media.sdk.viewmodel.betting.betslippage.header

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Contract for the bet slip page header: close button, league shortcuts, bet count and title.
 */
interface BetSlipPageHeaderViewModel : VMDViewModel {
    val myBetSlipAccessibility: AccessibilityViewData
    val closeButton: VMDButtonViewModel<VMDTextContent>
    val leagues: VMDListViewModel<BetSlipMoreLeagueItemViewModel>
    /**
     * Number of league items the view lays out per row of the leagues list.
     */
    val leaguesPerRow: Int
    val betsCount: VMDTextViewModel
    val myBetSlip: VMDTextViewModel
    fun toggleVisibility()
}
