package com.evtara.media.sdk.viewmodel.iap.manage

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.iap.ManageSubscriptionsUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsViewModel.DataStateViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.state.ManageSubscriptionsDataViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageSubscriptionsViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The loading state goes to the base constructor so stateViewModel has a value before the first
 * emission from stateFlow.
 */
class ManageSubscriptionsViewModelImpl(
    configurationUseCase: ConfigurationUseCase,
    i18N: I18N,
    useCase: ManageSubscriptionsUseCase,
    viewModelFactory: VMDViewModelFactory,
    listener: ManageSubscriptionsNavigationListener,
    coroutineScope: CoroutineScope,
) : BaseManageSubscriptionsViewModelImpl(
        createLoadingState(configurationUseCase, viewModelFactory, coroutineScope, i18N),
        coroutineScope
    ) {
    override val navigationBarViewModel = viewModelFactory.createNavigationBarViewModel(
        titleValue = i18N[KWordTranslation.IAP_PLAN_MANAGE_NAV_BAR],
        null,
        titleAccessibility = AccessibilityViewData(
            label = i18N[KWordTranslation.IAP_PLAN_MANAGE_NAV_BAR]
        ),
        coroutineScope = coroutineScope,
        onLeftButtonTapped = NavigateBackFunction(listener)
    )

    /**
     * Fetches through the use case each time it starts or retries, and publishes its states in
     * coroutineScope.
     */
    private val dataFlow: RetryableDataFlow<ManageSubscriptionsViewData> =
        RetryableDataFlow(coroutineScope, dataFlow = {
            fetchViewData(useCase)
        })

    /**
     * Each state from dataFlow is turned into a new state view model, so a retry or refresh
     * rebuilds the screen's view models rather than updating them in place.
     */
    private val stateFlow =
        object : Flow<VMDStateViewModelImpl<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>> {
            override suspend fun collect(collector: FlowCollector<VMDStateViewModelImpl<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>>) {
                dataFlow.collect { dataState ->
                    collector.emit(
                        when (dataState) {
                            is DataState.Data ->
                                VMDStateViewModelImpl(
                                    successModel = ManageSubscriptionsDataViewModelImpl(
                                        configurationUseCase,
                                        i18N,
                                        dataState.value,
                                        listener,
                                        viewModelFactory,
                                        coroutineScope,
                                    ),
                                    coroutineScope = coroutineScope,
                                )

                            is DataState.Pending ->
                                createLoadingState(
                                    configurationUseCase,
                                    viewModelFactory,
                                    coroutineScope,
                                    i18N
                                )

                            is DataState.Error ->
                                VMDStateViewModelImpl(
                                    errorModel = viewModelFactory.createGenericErrorViewModel(
                                        coroutineScope = coroutineScope,
                                        retryButtonAction = RetryDataFunction(this@ManageSubscriptionsViewModelImpl)
                                    ),
                                    coroutineScope = coroutineScope
                                )
                        }
                    )
                }
            }
        }

    /**
     * This must run after dataFlow and stateFlow are initialized, which is why it sits below them;
     * bound earlier, it would see null properties.
     */
    init {
        // Assign stateViewModel to be used in base
        bindStateViewModel(stateFlow)
    }

    /**
     * Asks dataFlow to fetch again; its new states then pass through stateFlow and replace the
     * error state.
     */
    internal fun retryData() {
        dataFlow.retry()
    }

    private fun fetchViewData(msuc: ManageSubscriptionsUseCase): Flow<DataState<ManageSubscriptionsViewData, Throwable>> =
        msuc.viewData

    /**
     * Passes the navigation bar's back action on to the listener.
     */
    private class NavigateBackFunction(private val listener: ManageSubscriptionsNavigationListener) :
        () -> Unit {
        override fun invoke() {
            listener.navigateBack()
        }
    }

    /**
     * Holds the view model and calls retryData, which is internal, on each invoke from the error
     * view's retry callback.
     */
    private class RetryDataFunction(private val viewModel: ManageSubscriptionsViewModelImpl) :
        () -> Unit {
        override fun invoke() {
            viewModel.retryData()
        }
    }
}

/**
 * Builds the loading placeholder from LOADING_VIEW_DATA and a preview navigation listener, so taps
 * on the placeholder never reach the real listener.
 */
private fun createLoadingState(
    configurationUseCase: ConfigurationUseCase,
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
    i18N: I18N
) = VMDStateViewModelImpl<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>(
    pendingModel = ManageSubscriptionsDataViewModelImpl(
        configurationUseCase,
        i18N,
        ManageSubscriptionsViewData.LOADING_VIEW_DATA,
        VMDViewModelFactoryPreview.ManageSubscriptionsNavigationListenerPreview(),
        viewModelFactory,
        coroutineScope
    ),
    coroutineScope = coroutineScope
)
