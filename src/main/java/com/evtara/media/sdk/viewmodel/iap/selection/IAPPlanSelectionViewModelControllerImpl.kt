package com.evtara.media.sdk.viewmodel.iap.selection

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.iap.BuyIAPProductUseCase
import com.evtara.media.sdk.usecase.iap.RestorePurchaseUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModelFactory
import com.evtara.media.um.model.InAppPurchaseTransaction
import com.evtara.media.um.model.Token
import com.evtara.media.um.usecase.TokenUseCase
import com.evtara.media.um.usecase.UmEmailConfirmationStatusUseCase
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import java.util.UUID

class IAPPlanSelectionViewModelControllerImpl(
    private val i18N: DynamicI18N,
    numberFormatter: NumberFormatter,
    buyIAPProductUseCase: BuyIAPProductUseCase,
    configurationUseCase: ConfigurationUseCase,
    restorePurchaseUseCase: RestorePurchaseUseCase,
    emailConfirmationStatusUseCase: UmEmailConfirmationStatusUseCase,
    private val tokenUseCase: TokenUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val environmentUseCase: EnvironmentUseCase,
    private val brand: Brand,
    platform: Platform,
    planTabsUseCase: IapPlanTabsUseCase,
    plansUseCase: IapPlansUseCase,
    errorUseCase: ErrorUseCase,
    viewModelFactory: ViewModelFactory,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    separatorFactory: PlanListItemSeparatorViewModelFactory,
    selectionNavigationData: IAPListNavigationData,
    subscriptionDataAggregatorUseCase: SubscriptionDataAggregatorUseCase
) : IAPPlanSelectionViewModelController(analyticsUseCase),
    IAPPlanSelectionListener,
    ToolbarListener {
    companion object {
        const val RESTORE_PURCHASE_ACTION_ID = "RestorePurchase"
        const val RETRY_RECEIPT_VALIDATION_ACTION_ID = "RetryReceiptValidation"
        const val CLOSE_ACTION_ID = "Close"

        /**
         * The restore action is executed with its own action id as the argument.
         */
        private fun executeRestorePurchase(action: ViewModelAction) = action.execute(RESTORE_PURCHASE_ACTION_ID)

        private fun executeRetryReceipt(
            transaction: InAppPurchaseTransaction,
            action: ViewModelAction
        ) = action.execute(transaction)

        private fun trackPlanSelection(
            controller: IAPPlanSelectionViewModelControllerImpl,
            plans: List<IapPlanViewData>
        ) = controller.analyticsUseCase.onNavigateToPlanSelection(AnalyticsContext.CommonPageContext(controller.pageSection), plans)

        private fun trackMockPurchase(
            controller: IAPPlanSelectionViewModelControllerImpl,
            plans: List<IapPlanViewData>
        ) {
            // Only the first plan is reported; an empty plan list sends no purchase event.
            plans.firstOrNull()?.let {
                controller.analyticsUseCase.onPurchaseCompleted(
                    analyticsContext = AnalyticsContext.CommonPageContext(controller.pageSection),
                    productName = controller.brand.code,
                    productSku = it.sku,
                    productPrice = it.price,
                    subscriptionPeriod = it.subscriptionPeriod,
                    transactionId = UUID.randomUUID().toString()
                )
            }
        }
    }

    /**
     * The actions a plan selection can trigger: restore, buy by SKU, or retry validation of a
     * given transaction.
     */
    sealed class Action {
        object RestorePurchase : Action()
        data class Buy(val sku: String) : Action()
        data class RetryReceipt(val inAppPurchaseTransaction: InAppPurchaseTransaction) : Action()
    }

    /**
     * The controller passes itself as both toolbar and selection listener, so view model callbacks
     * land in the overrides below.
     */
    override val viewModel: IAPPlanSelectionViewModelImpl = IAPPlanSelectionViewModelImpl(
        cancellableManager = cancellableManager,
        pageSection = pageSection,
        i18N = i18N,
        brand = brand,
        platform = platform,
        numberFormatter = numberFormatter,
        planTabsUseCase = planTabsUseCase,
        plansUseCase = plansUseCase,
        errorUseCase = errorUseCase,
        analyticsUseCase = analyticsUseCase,
        configurationUseCase = configurationUseCase,
        toolbarListener = this,
        buyIAPProductUseCase = buyIAPProductUseCase,
        restorePurchaseUseCase = restorePurchaseUseCase,
        emailConfirmationStatusUseCase = emailConfirmationStatusUseCase,
        tokenUseCase = tokenUseCase,
        navigationBarViewModelFactory = navigationBarViewModelFactory,
        viewModelFactory = viewModelFactory,
        listener = this,
        separatorFactory = separatorFactory,
        subscriptionFilter = selectionNavigationData.subscriptionFilter,
        subscriptionDataAggregatorUseCase = subscriptionDataAggregatorUseCase,
        pendingLinkingToken = selectionNavigationData.pendingLinkedToken,
        entitlements = selectionNavigationData.entitlements
    )

    override fun closePlanSelection() {
        // Only a Token.Value is forwarded; any other token state closes the screen with null.
        navigationDelegate?.closePlanSelection(tokenUseCase.currentToken as? Token.Value)
    }

    /**
     * Unknown or null action ids are ignored, and extra is not read.
     */
    override fun handleDialogAction(actionId: String?, extra: Map<String, *>) {
        when (actionId) {
            CLOSE_ACTION_ID -> closePlanSelection()
            RESTORE_PURCHASE_ACTION_ID -> subscribeRestorePurchase()
            RETRY_RECEIPT_VALIDATION_ACTION_ID -> subscribeRetryReceiptValidation()
        }
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }

    override fun navigateToAccountLinking(serializedData: String) {
        navigationDelegate?.navigateToAccountLinking(serializedData)
    }

    override fun navigateToDowngradeDialog(navigationData: String) {
        // Not handled by this controller
    }

    override fun navigateToEmailVerification(navigationData: String) {
        navigationDelegate?.navigateToEmailVerification(navigationData)
    }

    override fun navigateToWebView(navigationData: String) {
        navigationDelegate?.navigateToWebView(navigationData)
    }

    /**
     * The i18N instance is reset before the base teardown runs.
     */
    override fun onCleared() {
        i18N.reset()
        super.onCleared()
    }

    override fun onReady() {
        // The base controller is readied before the view model, so the view model sees an already
        // initialised controller.
        super.onReady()
        viewModel.onReady()
    }

    override fun onVisible(cancellableManager: CancellableManager) {
        super.onVisible(cancellableManager)
        // Plan-selection analytics are sent each time the screen becomes visible, once plans are
        // available, and are tied to the visibility-scoped cancellable manager.
        Promise.from(viewModel.allAvailablePlans, cancellableManager).onSuccess { trackPlanSelection(this, it) }
        // Mock mode only: each visit also reports a purchase completion, so analytics can be
        // exercised without a real transaction.
        if (environmentUseCase.currentEnvironment.iapMocks) {
            // A second Promise is made from the same stream so the mock purchase is tracked
            // independently of the plan-selection event.
            Promise.from(viewModel.allAvailablePlans, cancellableManager).onSuccess { trackMockPurchase(this, it) }
        }
    }

    private fun subscribeRestorePurchase() {
        // first() limits this to one execution per dialog choice; later changes to the button
        // action do not trigger another restore.
        viewModel.subscribeButton.action.first().subscribe(cancellableManager, ::executeRestorePurchase)
    }

    /**
     * If no purchase transaction has been recorded yet, a retry request does nothing.
     */
    private fun subscribeRetryReceiptValidation() {
        viewModel.lastInAppPurchaseTransaction?.let {
            // first() takes only the current action, so the retry runs once per dialog choice
            // instead of on every later emission.
            viewModel.subscribeButton.action.first().subscribe(cancellableManager) { action ->
                executeRetryReceipt(it, action)
            }
        }
    }
}
