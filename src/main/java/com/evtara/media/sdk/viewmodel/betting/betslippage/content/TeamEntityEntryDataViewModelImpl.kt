package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Bet entry for a single team entity: a remote image and one bet label, with no visibility rules.
 */
class TeamEntityEntryDataViewModelImpl(
    viewData: BetSlipPageBetEntryViewData.TeamEntityEntryViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
        BetSlipPageBetEntryViewModel.BetEntryDataViewModel.TeamEntityEntryDataViewModel {

    /**
     * SPORT_PLAYER_PLACEHOLDER fills the image slot while the remote image loads or if it fails.
     */
    override val playerImage: VMDImageViewModel =
            VMDComponents.Image.remote(
                    viewData.imageUrl,
                    ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER,
                    coroutineScope
            )

    override val playerBetLabel: VMDTextViewModel =
            VMDComponents.Text.withContent(viewData.label, coroutineScope)

}
