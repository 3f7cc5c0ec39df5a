package com.evtara.media.sdk.viewmodel.iap.change

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.iap.IAPPlanChangeHeaderUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionListener
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import java.util.UUID

/**
 * The default navigation data shows the plans other than the current one.
 */
class IAPPlanChangeViewModelControllerImpl(
        private val i18N: DynamicI18N,
        numberFormatter: NumberFormatter,
        analyticsUseCase: AnalyticsUseCase,
        private val environmentUseCase: EnvironmentUseCase,
        private val tokenRepository: TokenRepository,
        private val brand: Brand,
        platform: Platform,
        planChangeHeaderUseCase: IAPPlanChangeHeaderUseCase,
        viewModelFactory: ViewModelFactory,
        subscriptionDataAggregatorUseCase: SubscriptionDataAggregatorUseCase,
        navigationData: IAPListNavigationData = IAPListNavigationData(IAPSubscriptionFilter.OtherPlans())
) : IAPPlanChangeViewModelController(analyticsUseCase), IAPPlanSelectionListener, ToolbarListener {

    /**
     * This controller is passed as both the plan-selection listener and the toolbar listener. The
     * view model also shares the controller's cancellable manager, so its subscriptions end with
     * the controller.
     */
    override val viewModel = IAPPlanChangeViewModelImpl(
            i18N = i18N,
            planChangeHeaderUseCase = planChangeHeaderUseCase,
            viewModelFactory = viewModelFactory,
            numberFormatter = numberFormatter,
            platform = platform,
            iapPlanSelectionListener = this,
            toolbarListener = this,
            subscriptionDataAggregatorUseCase = subscriptionDataAggregatorUseCase,
            navigationData = navigationData,
            cancellableManager = cancellableManager,
            analyticsUseCase = analyticsUseCase
    )

    companion object {
        const val RESTORE_PURCHASE_ACTION_ID = "RestorePurchase"
        const val CLOSE_ACTION_ID = "Close"
        const val RETRY_RECEIPT_VALIDATION_ACTION_ID = "RetryReceiptValidation"
    }

    /**
     * If no navigation delegate is attached, each navigation call does nothing and returns Unit.
     */
    override fun navigateBack() = navigationDelegate?.navigateBack() ?: Unit

    /**
     * A token is passed only when the current token is a Token.Value. Any other token state passes
     * null.
     */
    override fun closePlanSelection() =
            navigationDelegate?.closePlanSelection(tokenRepository.currentToken as? Token.Value)
                    ?: Unit

    override fun navigateToAccountLinking(serializedData: String) =
            navigationDelegate?.navigateToAccountLinking(serializedData) ?: Unit

    override fun navigateToWebView(navigationData: String) =
            navigationDelegate?.navigateToWebView(navigationData) ?: Unit

    override fun navigateToDowngradeDialog(navigationData: String) =
            navigationDelegate?.navigateToDowngradeDialog(navigationData) ?: Unit

    override fun navigateToEmailVerification(navigationData: String) =
            navigationDelegate?.navigateToEmailVerification(navigationData) ?: Unit

    /**
     * The shared i18n state is reset before the base class clears its own resources.
     */
    override fun onCleared() {
        i18N.reset()
        super.onCleared()
    }

    /**
     * The plan selection view model becomes ready only after the base controller is ready.
     */
    override fun onReady() {
        super.onReady()
        viewModel.planSelectionViewModel.onReady()
    }

    override fun onVisible(cancellableManager: CancellableManager) {
        super.onVisible(cancellableManager)

        // Each call builds its own promise over the plan list, and the promise settles on the
        // first non-error value, so plan-selection analytics fire once per visit. It is bound to
        // the visible-scope manager, so it is dropped when the screen is hidden before plans
        // arrive.
        Promise.from(viewModel.planSelectionViewModel.listPlan.filterValue(), cancellableManager)
                .onSuccess {
                    analyticsUseCase.onNavigateToPlanSelection(
                            AnalyticsContext.CommonPageContext(pageSection),
                            it
                    )
                }

        // With IAP mocks enabled, report a purchase of the first listed plan
        if (environmentUseCase.currentEnvironment.iapMocks) {
            // A second promise over the same list, rather than a shared one, keeps the mock
            // purchase report apart from the page-view analytics.
            Promise.from(viewModel.planSelectionViewModel.listPlan.filterValue(), cancellableManager)
                    .onSuccess {
                        trackMockPurchaseCompleted(it)
                    }
        }
    }

    /**
     * The action is taken with first(), so the restore runs once per dialog choice instead of on
     * every later emission of the button action.
     */
    private fun subscribeToRestorePurchase() =
            viewModel.planSelectionViewModel.subscribeButton.action
                    .first()
                    .subscribe(cancellableManager) { it.executeRestorePurchase() }

    private fun ViewModelAction.executeRestorePurchase() = this.execute(RESTORE_PURCHASE_ACTION_ID)

    /**
     * When no purchase transaction has been recorded, the retry does nothing. Otherwise it runs
     * the subscribe button's current action with that transaction instead of an action id.
     */
    private fun retryReceiptValidation() =
            viewModel.planSelectionViewModel.lastInAppPurchaseTransaction
                    ?.let { transaction ->
                        viewModel.planSelectionViewModel.subscribeButton.action
                                .first()
                                .subscribe(cancellableManager) {
                                    it.executeReceiptValidation(transaction)
                                }
                    }
                    ?: Unit

    private fun ViewModelAction.executeReceiptValidation(transaction: InAppPurchaseTransaction) =
            this.execute(transaction)

    /**
     * An empty plan list reports nothing. The transaction id is a fresh random UUID, so repeated
     * visits never share an id.
     */
    private fun trackMockPurchaseCompleted(iapPlanList: List<IapPlanViewData>) {
        iapPlanList
                .firstOrNull()
                ?.let { iapPlan ->
                    analyticsUseCase.onPurchaseCompleted(
                            analyticsContext = AnalyticsContext.CommonPageContext(pageSection),
                            productName = brand.code,
                            productSku = iapPlan.sku,
                            productPrice = iapPlan.price,
                            subscriptionPeriod = iapPlan.subscriptionPeriod,
                            transactionId = UUID.randomUUID().toString()
                    )
                }
    }

    /**
     * An unknown or null action id is ignored.
     */
    override fun handleDialogAction(actionId: String?, extra: Map<String, Any?>) {
        when (actionId) {
            CLOSE_ACTION_ID -> closePlanSelection()
            RETRY_RECEIPT_VALIDATION_ACTION_ID -> retryReceiptValidation()
            RESTORE_PURCHASE_ACTION_ID -> subscribeToRestorePurchase()
        }
    }
}
