package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextImageContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.annotation.Single

/**
 * A single shared instance. It passes itself as the factory to each content model, so those models
 * build their buttons and rows here.
 */
@Single
class AdvancedBettingViewModelFactoryImpl(
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    private val viewModelFactory: VMDViewModelFactory,
) : AdvancedBettingViewModelFactory {

    override fun createAdvancedBettingWidgetContentViewModel(
        configuration: AdvancedBettingConfiguration,
        viewData: StateFlow<AdvancedBettingWidgetViewData>,
        selectedBetsData: StateFlow<Set<BetData>>,
        internalListener: AdvancedBettingWidgetSelectionListener,
        widgetsListener: BettingWidgetNavigationListener,
        widgetId: String,
        coroutineScope: CoroutineScope,
    ): AdvancedBettingWidgetContentViewModel = AdvancedBettingWidgetContentViewModelImpl(
        configuration = configuration,
        viewData = viewData,
        selectedBetsData = selectedBetsData,
        advancedBettingViewModelFactory = this,
        widgetId = widgetId,
        listener = internalListener,
        widgetsListener = widgetsListener,
        coroutineScope = coroutineScope,
        visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
        viewModelFactory = viewModelFactory,
    )

    override fun createCategoriesButton(
        bettingButtonViewData: BettingButtonViewData,
        widgetId: String,
        listener: AdvancedBettingWidgetSelectionListener,
        coroutineScope: CoroutineScope,
    ): SportsIdentifiableButtonViewModel<VMDStylizedTextImageContent<BettingTextStyle>> =
        SportsIdentifiableButtonViewModel(
            content = VMDStylizedTextImageContent(
                text = bettingButtonViewData.text,
                image = VMDImageDescriptor.Local(
                    bettingButtonViewData.image ?: VMDImageResource.none,
                ),
                style = bettingButtonViewData.style,
            ),
            identifier = bettingButtonViewData.id,
            coroutineScope = coroutineScope,
        ).apply {
            // The action captures this button's data, so a tap always reports the id it was built
            // with, even after newer view data arrives.
            actionBlock = {
                notifyTabSelected(
                    listener,
                    widgetId,
                    bettingButtonViewData,
                )
            }
            // The selection state is set once at build time from the view data. A change in the
            // selected tab needs a newly built button.
            isSelected = bettingButtonViewData.isSelected
        }

    override fun createTeamBettingSlipRowViewModel(
        viewData: BettingSlipRowViewData,
        isSelectionEnabled: Boolean,
        toggleBetSelection: (BetItem.Value) -> Unit,
        widgetsListener: BettingWidgetNavigationListener,
        coroutineScope: CoroutineScope,
    ): BettingSlipRowViewModel = BettingSlipRowViewModelImpl(
        viewData = viewData,
        isSelectionEnabled = isSelectionEnabled,
        toggleBetSelection = toggleBetSelection,
        widgetsListener = widgetsListener,
        coroutineScope = coroutineScope,
    )

    private fun notifyTabSelected(
        listener: AdvancedBettingWidgetSelectionListener,
        widgetId: String,
        buttonViewData: BettingButtonViewData,
    ) {
        // Sends the button id as the selected tab, scoped by widgetId, so that listeners can tell
        // several widgets apart.
        listener.onSelectedTabChanged(widgetId, buttonViewData.id)
    }
}
