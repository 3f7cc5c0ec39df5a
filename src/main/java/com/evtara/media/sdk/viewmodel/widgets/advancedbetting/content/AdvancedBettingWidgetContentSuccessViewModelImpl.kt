package com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.AdvancedBettingConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration.Type.ADD_TO_BETTING_SLIP
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration.Type.VISIT_SPONSOR
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType.CONFIRMATION_DIALOG
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType.IN_APP_BROWSER
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType.UNIVERSAL_LINK
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetSelectionListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.AdvancedBettingWidgetViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Success-state content of the advanced betting widget; it also serves the loading state, which
 * reuses this class with LOADING_VIEW_DATA. The bet selection is never changed here: toggles send
 * a new set to the listener.
 */
internal class AdvancedBettingWidgetContentSuccessViewModelImpl(
    configuration: AdvancedBettingConfiguration,
    viewData: AdvancedBettingWidgetViewData,
    val selectedBetIds: Set<BetData>,
    advancedBettingViewModelFactory: AdvancedBettingViewModelFactory,
    val widgetId: String,
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    val listener: AdvancedBettingWidgetSelectionListener,
    val widgetsListener: BettingWidgetNavigationListener,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), AdvancedBettingWidgetContentViewModel.SuccessStateViewModel {

    private val addToBettingSlipDialog = configuration.addToBettingSlipDialog
    private val sponsorDialog = configuration.sponsorDialog

    private val fanDuelPackageName = configuration.fanDuelLinksConfiguration.packageName
    private val dialogDismissEnabled = configuration.dialogDismissEnabled
    private val visitSponsorNavigationType = configuration.visitSponsorNavigationType

    override val bettingCategories = VMDComponents.List.of(
        *viewData.buttonViewDataList
            .map {
                advancedBettingViewModelFactory.createCategoriesButton(
                    it,
                    widgetId,
                    listener,
                    coroutineScope,
                )
            }
            .toTypedArray(),
        coroutineScope = coroutineScope,
    )

    override val bettingSlipRowList = VMDComponents.List.of(
        *viewData.bettingSlipRowViewDataList
            .map {
                // Rows toggle through toggleBetSelection, so taps update the selection through the
                // listener rather than here.
                advancedBettingViewModelFactory.createTeamBettingSlipRowViewModel(
                    it,
                    configuration.selectionEnabled,
                    this::toggleBetSelection,
                    widgetsListener,
                    coroutineScope,
                )
            }
            .toTypedArray(),
        coroutineScope = coroutineScope,
    )

    override val seeMoreOdds = createCallToActionButton(viewData.seeMoreOdds, coroutineScope)

    override val addToBettingSlip =
        createCallToActionButton(viewData.addToBettingSlip, coroutineScope)

    override val openBettingSlip = VMDButtonViewModelImpl(
        coroutineScope,
        VMDTextImageDescriptorPairContent(
            viewData.betSlipButton.text,
            VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT),
        ),
    ).apply {
        this.hidden = viewData.betSlipButton.hidden
        setAction { widgetsListener.navigateToBetSlip() }
    }

    /**
     * Compares with LOADING_VIEW_DATA by equals, so view data equal to that value is also treated
     * as loading.
     */
    private val isLoadingState: Boolean = viewData == AdvancedBettingWidgetViewData.LOADING_VIEW_DATA

    override fun isLoading() = isLoadingState

    /**
     * A null header gives an empty url rather than skipping the visit; the use case receives it as
     * is.
     */
    override fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?) {
        visitSponsor(
            continueUrl = when (visitSponsorNavigationType) {
                // Universal link and dialog modes open the universal link with the sponsor
                // package; the in-app browser uses the web url and no package.
                UNIVERSAL_LINK,
                CONFIRMATION_DIALOG,
                -> header?.sponsorUniversalLinkUrl.orEmpty()
                IN_APP_BROWSER -> header?.sponsorWebUrl.orEmpty()
            },
            continuePackageName = when (visitSponsorNavigationType) {
                UNIVERSAL_LINK,
                CONFIRMATION_DIALOG,
                -> header?.sponsorPackageName
                IN_APP_BROWSER -> null
            },
            navigationType = visitSponsorNavigationType,
        )
    }

    /**
     * Returns null and does nothing when continueUrl is null.
     */
    private fun handleCallToAction(continueUrl: String?, action: AdvancedBettingWidgetViewData.CallToAction) =
        continueUrl?.let {
            when (action.dialogType) {
                ADD_TO_BETTING_SLIP -> {
                    showAddToBettingSlipDialog(continueUrl)
                }
                VISIT_SPONSOR -> {
                    // Sponsor calls to action always go through the confirmation dialog with the
                    // configured package name, whatever visitSponsorNavigationType is set to.
                    visitSponsor(it, fanDuelPackageName, CONFIRMATION_DIALOG)
                }
            }
        }

    private fun showAddToBettingSlipDialog(continueUrl: String) {
        widgetsListener
            .navigateToBettingConfirmationDialog(
                BettingConfirmationDialogNavigationData(
                    addToBettingSlipDialog,
                    continueUrl,
                    fanDuelPackageName,
                    true,
                    true,
                ),
            )
    }

    private fun visitSponsor(
        continueUrl: String,
        continuePackageName: String?,
        navigationType: VisitSponsorNavigationType,
    ) {
        // The last argument is always the inverse of dialogDismissEnabled, so the two flags passed
        // are never both true or both false.
        visitWidgetSponsorUseCase.performVisitSponsor(
            continueUrl,
            continuePackageName,
            widgetsListener,
            navigationType,
            sponsorDialog,
            dialogDismissEnabled,
            !dialogDismissEnabled,
        )
    }

    private fun createCallToActionButton(
        viewData: AdvancedBettingWidgetViewData.CallToAction,
        coroutineScope: CoroutineScope,
    ): VMDButtonViewModel<VMDTextImageDescriptorPairContent> {
        // An empty url counts as absent, so handleCallToAction does nothing for it.
        val continueUrl = viewData.url?.takeIf { it.isNotEmpty() }
        return VMDButtonViewModelImpl(
            coroutineScope,
            VMDTextImageDescriptorPairContent(
                viewData.text,
                VMDImageDescriptor.Local(ZenvaZoImageResources.ARROW_RIGHT),
            ),
        ).apply {
            // A button without a url is hidden even when viewData.hidden is false, so a visible
            // button always has a url to act on.
            this.hidden = viewData.hidden || viewData.url.isNullOrEmpty()
            setAction { handleCallToAction(continueUrl, viewData) }
        }
    }

    /**
     * Returns null when the item carries no betData, so nothing is reported; otherwise Unit after
     * notifying the listener with the new set.
     */
    internal fun toggleBetSelection(betItem: BetItem.Value): Unit? {
        val betData = betItem.betData ?: return null
        val updatedBetIds = selectedBetIds.toMutableSet()
        // remove returning false means the bet was not selected, so it is added; a selected bet is
        // removed, making each tap a toggle. The copy leaves selectedBetIds unchanged.
        if (!updatedBetIds.remove(betData)) {
            updatedBetIds.add(betData)
        }
        listener.onBetSelectionChanged(updatedBetIds)
        return Unit
    }
}
