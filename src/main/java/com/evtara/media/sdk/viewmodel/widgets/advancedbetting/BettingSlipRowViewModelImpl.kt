package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextPairContent
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlin.reflect.KFunction0
import kotlinx.coroutines.CoroutineScope

class BettingSlipRowViewModelImpl(
    private val viewData: BettingSlipRowViewData,
    isSelectionEnabled: Boolean,
    toggleBetSelection: (BetItem.Value) -> Unit,
    private val widgetsListener: BettingWidgetNavigationListener,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), BettingSlipRowViewModel {

    /**
     * The logo has no placeholder image, so nothing shows until the remote image loads.
     */
    override val logo: VMDImageViewModel = VMDComponents.Image.remote(
        url = viewData.logoUrl,
        placeholderImageResource = VMDImageResource.none,
        coroutineScope = coroutineScope
    )

    /**
     * A null name is shown as empty text, and the text is hidden when the name is null or empty.
     */
    override val name: VMDTextViewModel = VMDComponents.Text.withContent(viewData.name ?: "", coroutineScope) {
        isHidden = viewData.name.isNullOrEmpty()
    }
    /**
     * The tiles follow the order of the item list, so each tile's index matches its position in
     * the data. The first tile gets the default style.
     */
    override val bettingSlipList: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>> = VMDComponents.List.of(
        elements = *viewData.itemList.mapIndexed { index, item ->
            item.createSportsIdentifiableButtonViewModel(
                index,
                toggleBetSelection,
                coroutineScope,
                isSelectionEnabled
            )
        }.toTypedArray(),
        coroutineScope = coroutineScope
    )

    override val identifier = viewData.id
    override val actionBlock: KFunction0<Unit>?

    init {
        // The action is set only when a team entity exists, so views can use null to tell that the
        // row is not tappable.
        actionBlock = if (viewData.navigationTeamEntity == null) null else ::navigateToTeamDetails
    }

    private fun navigateToTeamDetails() {
        // This checks for null again instead of forcing the value, so a missing entity makes the
        // call do nothing.
        viewData.navigationTeamEntity?.let { widgetsListener.navigateToTeamDetails(it) }
    }
}
