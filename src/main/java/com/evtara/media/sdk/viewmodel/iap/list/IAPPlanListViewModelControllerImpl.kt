package com.evtara.media.sdk.viewmodel.iap.list

import co.touchlab.kermit.Logger
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.AllPlans
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.CurrentPlan
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.OtherPlans
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.OtherPlans.FilterKey.PRODUCT_SKU
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter.OtherPlans.FilterKey.PRODUCT_SKU_AND_ENTITLEMENTS
import com.evtara.media.um.usecase.TokenUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.promise.Promise

/**
 * Screen controller for the plan list; the subscription filter from the navigation data picks both
 * the analytics page section and the page title.
 */
class IAPPlanListViewModelControllerImpl(
    private val i18N: DynamicI18N,
    private val tokenUseCase: TokenUseCase,
    planTabsUseCase: IapPlanTabsUseCase,
    plansUseCase: IapPlansUseCase,
    errorUseCase: ErrorUseCase,
    numberFormatter: NumberFormatter,
    analyticsUseCase: AnalyticsUseCase,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    separatorFactory: PlanListItemSeparatorViewModelFactory,
    iapListNavigationData: IAPListNavigationData
) :
    IAPPlanListViewModelController(
        analyticsUseCase,
        when (val subscriptionFilter = iapListNavigationData.subscriptionFilter) {
            /**
             * The page section passed to the base controller follows the filter; ENTITLEMENTS
             * reuses the all-plans section rather than the "other" one.
             */
            AllPlans -> "plan list"
            CurrentPlan -> "manage plan"
            is OtherPlans -> when (subscriptionFilter.filterBy) {
                OtherPlans.FilterKey.ENTITLEMENTS -> "plan list"
                PRODUCT_SKU_AND_ENTITLEMENTS -> "plan list other"
                PRODUCT_SKU -> "plan list other"
            }
        }
    ),
    IAPPlanListListener,
    ToolbarListener {

    private val logger = Logger.withClass(IAPPlanListViewModelControllerImpl::class)

    // Built after the base constructor has run so pageSection is already set; this controller is
    // passed as both the plan list listener and the toolbar listener.
    private val viewModelImpl =
        IAPPlanListViewModelImpl(
            pageSection,
            i18N,
            numberFormatter,
            planTabsUseCase,
            plansUseCase,
            errorUseCase,
            analyticsUseCase,
            this,
            navigationBarViewModelFactory,
            this,
            separatorFactory,
            when (val subscriptionFilter = iapListNavigationData.subscriptionFilter) {
                // Titles mirror the page-section mapping: ENTITLEMENTS shows the all-plans title,
                // both SKU-based keys show the other-plans title.
                AllPlans -> i18N.get(KWordTranslation.IAP_PLAN_LIST_ALL_TITLE_LABEL)
                CurrentPlan -> i18N.get(KWordTranslation.IAP_PLAN_LIST_CURRENT_TITLE_LABEL)
                is OtherPlans -> when (subscriptionFilter.filterBy) {
                    OtherPlans.FilterKey.ENTITLEMENTS -> {
                        i18N.get(KWordTranslation.IAP_PLAN_LIST_ALL_TITLE_LABEL)
                    }
                    PRODUCT_SKU_AND_ENTITLEMENTS, PRODUCT_SKU -> {
                        i18N.get(KWordTranslation.IAP_PLAN_LIST_OTHER_TITLE_LABEL)
                    }
                }
            },
            iapListNavigationData
        )

    override val viewModel: IAPPlanListViewModelImpl
        get() = viewModelImpl

    override fun navigateBack() {
        // Navigation calls do nothing while no delegate is attached.
        navigationDelegate?.navigateBack()
    }

    override fun navigateToAvailablePlans() {
        navigationDelegate?.navigateToAvailablePlans()
    }

    override fun navigateToCreateAccount(serializedData: String) {
        navigationDelegate?.navigateToCreateAccount(serializedData)
    }

    override fun navigateToStorePlan() {
        navigationDelegate?.navigateToStorePlan()
    }

    // Returning from subscription management refreshes the token; pending states are skipped and
    // only the first settled result is logged, so the subscription ends after one outcome.
    override fun onBackFromManageSubscription() {
        tokenUseCase
            .refreshToken()
            .filter { !it.isPending() }
            .first()
            .subscribe(cancellableManager) {
                // Any settled state other than Data, including errors, is logged as a failure.
                when (it) {
                    is DataState.Data -> logger.i { "Refresh token after coming back from manage subscription success" }
                    else -> logger.e { "Refresh token after coming back from manage subscription error" }
                }
            }
    }

    override fun onCleared() {
        // Resets the shared translation source before the base cleanup runs.
        i18N.reset()
        super.onCleared()
    }

    override fun onVisible(cancellableManager: CancellableManager) {
        // The base onVisible runs first, then analytics waits for the plan list to resolve; the
        // promise is tied to this visibility's cancellable manager so a hidden screen drops the
        // pending event.
        super.onVisible(cancellableManager)

        Promise.from(viewModel.allAvailablePlans, cancellableManager)
            .onSuccess { plans ->
                analyticsUseCase
                    .onNavigateToPlanList(AnalyticsContext.CommonPageContext(pageSection), plans)
            }
    }
}
