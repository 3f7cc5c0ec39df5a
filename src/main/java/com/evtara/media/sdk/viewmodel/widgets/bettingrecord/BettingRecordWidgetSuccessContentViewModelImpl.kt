package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingRecordConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.usecase.widgets.bettingrecord.BettingRecordWidgetViewData
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Success-state content for the betting record widget: one button per tab plus two record columns,
 * all built once from a single view-data snapshot.
 */
class BettingRecordWidgetSuccessContentViewModelImpl(
    configuration: BettingRecordConfiguration,
    viewData: BettingRecordWidgetViewData,
    bettingViewModelFactory: BettingRecordsViewModelFactory,
    val widgetId: String,
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    val listener: WidgetsInternalListener?,
    val widgetsListener: WidgetsListener?,
    coroutineScope: CoroutineScope,
) : BettingRecordWidgetContentViewModel.SuccessStateViewModel, VMDViewModelImpl(coroutineScope) {
    private val visitSponsorNavigationType = configuration.visitSponsorNavigationType
    private val sponsorDialog = configuration.sponsorDialog
    private val dialogDismissEnabled = configuration.dialogDismissEnabled

    override val bettingCategories: VMDListViewModel<SportsIdentifiableButtonViewModel<VMDTextContent>> =
        VMDComponents.List.of(
            *(
                viewData.tabs.map { tabViewData ->
                    SportsIdentifiableButtonViewModel(
                        content = VMDTextContent(tabViewData.text),
                        identifier = tabViewData.id,
                        coroutineScope = coroutineScope,
                    ).also {
                        // Selection comes from the view data only; tapping a tab just notifies the
                        // listener and does not change isSelected here.
                        it.isSelected = tabViewData.isSelected
                        it.actionBlock = { notifyTabSelected(tabViewData) }
                    }
                }
            ).toTypedArray(),
            coroutineScope = coroutineScope,
        )

    override val firstColumn =
        bettingViewModelFactory.createBettingRecordColumnViewModel(
            viewData = viewData.firstColumn,
            widgetsListener = widgetsListener,
            coroutineScope = coroutineScope,
        )

    override val secondColumn =
        bettingViewModelFactory.createBettingRecordColumnViewModel(
            viewData = viewData.secondColumn,
            widgetsListener = widgetsListener,
            coroutineScope = coroutineScope,
        )

    /**
     * True only when the snapshot is the PENDING placeholder, so a pending state can still render
     * through this success model.
     */
    override val isLoading = viewData == BettingRecordWidgetViewData.PENDING

    private fun performSponsorVisit(
        continueUrl: String?,
        continuePackageName: String?,
        navigationType: VisitSponsorNavigationType
    ) {
        // With no widgetsListener the sponsor visit is skipped entirely, since the use case needs
        // one to navigate.
        widgetsListener?.let {
            visitWidgetSponsorUseCase.performVisitSponsor(
                continueUrl = continueUrl.orEmpty(),
                continuePackageName = continuePackageName,
                widgetsListener = it,
                navigationType = navigationType,
                dialogConfiguration = sponsorDialog,
                dialogDismissEnabled = dialogDismissEnabled,
                hideConfirmationCheckBox = !dialogDismissEnabled
            )
        }
    }

    override fun onWidgetHeaderSponsorLogoTapped(header: Widget.Header?) {
        val continueUrl =
            when (visitSponsorNavigationType) {
                // Universal-link and confirmation-dialog navigation share the same target URL and
                // package name; the in-app browser uses the web URL instead.
                VisitSponsorNavigationType.UNIVERSAL_LINK, VisitSponsorNavigationType.CONFIRMATION_DIALOG -> header?.sponsorUniversalLinkUrl
                VisitSponsorNavigationType.IN_APP_BROWSER -> header?.sponsorWebUrl
            }.orEmpty()

        val continuePackageName =
            when (visitSponsorNavigationType) {
                VisitSponsorNavigationType.UNIVERSAL_LINK, VisitSponsorNavigationType.CONFIRMATION_DIALOG -> header?.sponsorPackageName
                // The in-app browser never opens another app, so no package name is passed.
                VisitSponsorNavigationType.IN_APP_BROWSER -> null
            }

        performSponsorVisit(
            continueUrl = continueUrl,
            continuePackageName = continuePackageName,
            navigationType = visitSponsorNavigationType
        )
    }

    private fun notifyTabSelected(tabViewData: BettingRecordWidgetViewData.BettingRecordTabViewData) {
        listener?.onSelectedTabChanged(widgetId, tabViewData.id)
    }
}
