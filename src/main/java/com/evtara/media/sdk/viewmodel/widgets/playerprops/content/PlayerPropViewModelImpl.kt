package com.evtara.media.sdk.viewmodel.widgets.playerprops.content

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextPairContent
import com.evtara.media.sdk.viewmodel.leagues.PlayerPropsListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.createSportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.playerprops.PlayerPropViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KFunction

/**
 * View model for one player's props row. Every property is computed once in init from viewData, so
 * new data means building a new instance.
 */
class PlayerPropViewModelImpl(
    val viewData: PlayerPropViewData,
    toggleBetSelection: (BetItem.Value) -> Unit,
    private val widgetsListener: PlayerPropsListener,
    isSelectionEnabled: Boolean,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), PlayerPropViewModel {
    override val actionBlock: (() -> Unit)?

    override val teamLogoImage: VMDImageViewModel
    override val playerImage: VMDImageViewModel

    override val playerName: VMDTextViewModel

    override val betList: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>>

    override val isLoading: Boolean
    override val identifier: String

    init {
        // Null when there is no navigation identifier, so a row without one has no action at all.
        actionBlock = viewData.navigationPlayerIdentifier?.let {
            ::navigateToPlayerDetails
        }

        teamLogoImage = VMDComponents.Image.remote(
            viewData.teamLogoUrl,
            ZenvaZoImageResources.TEAM_PLACEHOLDER,
            coroutineScope
        )
        playerImage = VMDComponents.Image.remote(
            viewData.playerImageUrl,
            ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER,
            coroutineScope
        )
        playerName = VMDComponents.Text.withContent(viewData.name, coroutineScope)
        // Each bet gets its position in viewData.betList as buttonIndex, so reordering that list
        // changes the indices.
        betList = VMDComponents.List.of(
            *viewData.betList.mapIndexed { index, itemsGroup ->
                itemsGroup.createSportsIdentifiableButtonViewModel(
                    index = index,
                    toggleBetSelection = toggleBetSelection,
                    coroutineScope = coroutineScope,
                    isSelectionEnabled = isSelectionEnabled
                )
            }.toTypedArray(),
            coroutineScope = coroutineScope
        )
        isLoading = viewData.isLoading
        identifier = viewData.id
    }

    /**
     * Checks the identifier again instead of trusting init, so calling it with no identifier does
     * nothing.
     */
    private fun navigateToPlayerDetails() {
        viewData.navigationPlayerIdentifier?.let {
            widgetsListener.navigateToPlayerDetails(it)
        }
    }
}
