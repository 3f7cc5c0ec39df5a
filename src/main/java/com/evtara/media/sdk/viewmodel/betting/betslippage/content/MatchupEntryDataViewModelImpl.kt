package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Bet entry that shows two teams, each with a logo and label, plus a separator and an optional
 * time.
 */
class MatchupEntryDataViewModelImpl(
    viewData: BetSlipPageBetEntryViewData.MatchupEntryViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
        BetSlipPageBetEntryViewModel.BetEntryDataViewModel.MatchupEntryDataViewModel {

    /**
     * Shows TEAM_PLACEHOLDER until the remote logo loads, or when it cannot load.
     */
    override val firstTeamImage: VMDImageViewModel =
            VMDComponents.Image.remote(
                    viewData.firstTeamLogoUrl,
                    ZenvaZoImageResources.TEAM_PLACEHOLDER,
                    coroutineScope
            )

    override val firstTeamLabel: VMDTextViewModel =
            VMDComponents.Text.withContent(viewData.firstTeamLabel, coroutineScope)

    override val secondTeamImage: VMDImageViewModel =
            VMDComponents.Image.remote(
                    viewData.secondTeamLogoUrl,
                    ZenvaZoImageResources.TEAM_PLACEHOLDER,
                    coroutineScope
            )

    override val secondTeamLabel: VMDTextViewModel =
            VMDComponents.Text.withContent(viewData.secondTeamLabel, coroutineScope)

    override val teamSeparator: VMDTextViewModel =
            VMDComponents.Text.withContent(viewData.teamSeparator, coroutineScope)

    override val timeLabel: VMDTextViewModel =
            VMDComponents.Text.withContent(viewData.timeLabel, coroutineScope) {
                // Visibility is set once, at construction. Later changes to viewData are not
                // observed here.
                hideTimeLabelIfEmpty(viewData, this)
            }

    private fun hideTimeLabelIfEmpty(
            viewData: BetSlipPageBetEntryViewData.MatchupEntryViewData,
            viewModelImpl: VMDTextViewModelImpl
    ) {
        // An empty time hides the label. A string of only whitespace still counts as non-empty and
        // stays visible.
        viewModelImpl.isHidden = viewData.timeLabel.isEmpty()
    }

}
