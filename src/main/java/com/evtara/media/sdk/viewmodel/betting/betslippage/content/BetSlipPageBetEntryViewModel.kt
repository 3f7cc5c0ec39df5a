package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Row view model for one bet in the slip; the implementation sets identifier from the bet id, so
 * list diffing keys on the bet.
 */
interface BetSlipPageBetEntryViewModel : VMDViewModel, VMDIdentifiableContent {
    val betEntryDataViewModel: BetEntryDataViewModel
    val title: VMDTextViewModel
    val deleteBetEntryButton: VMDButtonViewModel<VMDImageContent>
    val deleteBetEntryButtonAccessibility: AccessibilityViewData
    val subtitle: VMDTextViewModel
    val liveImage: VMDImageViewModel
    val broadcasterImage: VMDImageViewModel
    val liveEventLabel: VMDTextViewModel
    val oddsLabelValueList: VMDListViewModel<BetSlipPageOddLabelValueViewModel>
    val swipeToDismissLabel: VMDTextViewModel
    val expiredBetLabel: VMDTextViewModel
    val accessibility: AccessibilityViewData

    /**
     * Bet-specific body; the two nested interfaces cover a player or team bet and a two-team
     * matchup.
     */
    interface BetEntryDataViewModel : VMDViewModel {
        interface TeamEntityEntryDataViewModel : BetEntryDataViewModel {
            val playerImage: VMDImageViewModel
            val playerBetLabel: VMDTextViewModel
        }

        /**
         * Separator, images and time sit between the labels so the two sides render in order.
         */
        interface MatchupEntryDataViewModel : BetEntryDataViewModel {
            val firstTeamLabel: VMDTextViewModel
            val firstTeamImage: VMDImageViewModel
            val teamSeparator: VMDTextViewModel
            val secondTeamImage: VMDImageViewModel
            val secondTeamLabel: VMDTextViewModel
            val timeLabel: VMDTextViewModel
        }
    }
}
