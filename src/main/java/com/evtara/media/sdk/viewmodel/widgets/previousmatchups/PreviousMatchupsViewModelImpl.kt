package com.evtara.media.sdk.viewmodel.widgets.previousmatchups

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PreviousMatchupsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.PreviousMatchupsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenPreviousMatchupsResponse
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.widgets.previousmatchups.PreviousMatchupsWidgetUseCase
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.previousmatchups.content.PreviousMatchupsWidgetContentViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class PreviousMatchupsViewModelImpl(
    private val params: WidgetParams<NextGenPreviousMatchupsResponse, PreviousMatchupsWidget>,
    private val configuration: PreviousMatchupsConfiguration,
    private val selectedTab: String,
    selectedPageIndex: Int,
    previousMatchupsUseCase: PreviousMatchupsWidgetUseCase,
    previousMatchupsViewModelFactory: PreviousMatchupsViewModelFactory,
    internalListener: WidgetsInternalListener,
    configurationUseCase: ConfigurationUseCase,
    cancellableManager: CancellableManager,
) : WidgetViewModelImpl<NextGenPreviousMatchupsResponse, PreviousMatchupsWidget>(
    params = params,
    isContentValid = isContentValidOrNoData(previousMatchupsUseCase, params.dataState)
),
    PreviousMatchupsViewModel {

    /**
     * View data is computed once at construction from the current data state and tab; a tab or
     * page change needs a new widget view model.
     */
    private val viewData = previousMatchupsUseCase.createPreviousMatchupsWidgetViewData(
        widgetId = widgetId,
        previousMatchupsResponse = params.dataState,
        previousMatchupsConfiguration = configurationUseCase.previousMatchupsWidgetConfiguration,
        selectedTabId = selectedTab,
        selectedPageIndex = selectedPageIndex,
        logoType = params.logoType,
    )

    /**
     * The view data is wrapped in a fresh MutableStateFlow that nothing else holds, so the content
     * sees only this one value. Its coroutine scope comes from the cancellable manager, so
     * cancelling that manager ends the content's work.
     */
    private val contentViewModel: PreviousMatchupsWidgetContentViewModel =
        previousMatchupsViewModelFactory
            .createPreviousMatchupsWidgetContentViewModel(
                configuration = configurationUseCase.previousMatchupsWidgetConfiguration,
                viewData = MutableStateFlow(viewData),
                widgetId = widgetId,
                internalListener = internalListener,
                widgetsListener = widgetsListener,
                coroutineScope = cancellableManager.createMainScope()
            )

    override val content: PreviousMatchupsWidgetContentViewModel
        get() = contentViewModel

    override val type: WidgetViewModelType
        get() = WidgetViewModelType.PREVIOUS_MATCHUPS

    /**
     * Used for list diffing: equal only if logo type, selected tab and data match, so a tab switch
     * or logo change redraws the item even when the data is unchanged. The selected page index is
     * not compared.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return if (this === other) {
            true
        } else if (other !is PreviousMatchupsViewModelImpl) {
            false
        } else if (params.logoType != other.params.logoType) {
            false
        } else if (other.selectedTab != selectedTab) {
            false
        } else if (!dataState.haveTheSameData(other.dataState)) {
            false
        } else {
            true
        }
    }

    override fun onWidgetHeaderSponsorLogoTapped(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener
    ) {
        // A missing header or link becomes an empty sponsor URL rather than skipping the call. The
        // dismiss flag is passed both as is and negated, so a dismissable dialog and a hidden
        // confirmation check box are never enabled together.
        params.visitWidgetSponsorUseCase.performVisitSponsor(
            continueUrl = header?.sponsorUniversalLinkUrl ?: "",
            continuePackageName = header?.sponsorPackageName,
            widgetsListener = widgetsListener,
            navigationType = configuration.visitSponsorNavigationType,
            dialogConfiguration = configuration.sponsorDialog,
            dialogDismissEnabled = configuration.dialogDismissEnabled,
            hideConfirmationCheckBox = !configuration.dialogDismissEnabled,
        )
    }

    companion object {
        /**
         * Runs before the instance exists, as a superclass constructor argument, hence a companion
         * function. An absent data state counts as valid, so only loaded data is checked by the
         * use case.
         */
        private fun isContentValidOrNoData(
            previousMatchupsUseCase: PreviousMatchupsWidgetUseCase,
            dataState: DataState<NextGenPreviousMatchupsResponse, Throwable>
        ): Boolean {
            return noDataAvailable(dataState) || previousMatchupsUseCase.isContentValid(dataState.value())
        }
    }
}
