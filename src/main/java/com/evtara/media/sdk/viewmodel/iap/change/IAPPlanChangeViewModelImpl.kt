package com.evtara.media.sdk.viewmodel.iap.change

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.iap.IAPPlanChangeHeaderUseCase
import com.evtara.media.sdk.usecase.iap.SubscriptionDataAggregatorUseCase
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPSubscriptionFilter
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemElement
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionListener
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import korlibs.time.DateFormat
import korlibs.time.DateTimeTz

/**
 * Most list, tab, title and error state is delegated to the plan selection view model, while this
 * class adds the current-plan header, combined loading and analytics.
 */
class IAPPlanChangeViewModelImpl(
    i18N: DynamicI18N,
    planChangeHeaderUseCase: IAPPlanChangeHeaderUseCase,
    viewModelFactory: ViewModelFactory,
    numberFormatter: NumberFormatter,
    platform: Platform,
    iapPlanSelectionListener: IAPPlanSelectionListener,
    toolbarListener: ToolbarListener,
    cancellableManager: CancellableManager,
    analyticsUseCase: AnalyticsUseCase,
    subscriptionDataAggregatorUseCase: SubscriptionDataAggregatorUseCase,
    selectedSku: BehaviorSubject<String> = Publishers.behaviorSubject(""),
    navigationData: IAPListNavigationData = IAPListNavigationData(
        subscriptionFilter = IAPSubscriptionFilter.OtherPlans()
    )) :
    MutableViewModel(),
    IAPPlanChangeViewModel,
    IAPPlanChangeAnalyticsListener {

    private val cancellableManager = cancellableManager
    private val analyticsUseCase = analyticsUseCase

    override val currentPlanLabel: LabelViewModel = label {
        text = i18N[KWordTranslation.IAP_PLAN_MANAGE_CHANGE_CURRENT_PLAN]
    }

    /**
     * Shared so the header view model, the loading indicator, the analytics subscription and each
     * plan-change completion all read one upstream of header data instead of each starting their
     * own.
     */
    private val viewData = planChangeHeaderUseCase.getViewData().shared()

    override val changePlanHeaderViewModel: IAPPlanChangeHeaderViewModel = viewModelFactory.createChangePlanHeaderViewModel(
        viewData.filterValue()
    )

    /**
     * Passing this view model as the analytics listener lets the selection flow call
     * onModifyPlanCompleted here; true is passed positionally.
     */
    override val planSelectionViewModel: IAPPlanSelectionViewModel =
        viewModelFactory.createPlanSelectionViewModel(
            cancellableManager,
            i18N,
            numberFormatter,
            platform,
            iapPlanSelectionListener,
            toolbarListener,
            navigationData.subscriptionFilter,
            true,
            selectedSku,
            this,
            subscriptionDataAggregatorUseCase)

    /**
     * Loading stays visible while the header data is pending or the plan list loader is showing;
     * it hides only once the header has left its pending state and the plan loader is itself
     * hidden.
     */
    override val loading: LoadingViewModel = MutableLoadingViewModel().apply {
        hidden = viewData.safeCombine(planSelectionViewModel.loadingPlans.hidden)
                                   .map { (data, isShowingLoadingPlans) -> !data.isPending(false) && isShowingLoadingPlans }
    }

    override val titleLabel: LabelViewModel = planSelectionViewModel.titleLabel

    /**
     * The subtitle is always hidden on this screen.
     */
    override val subtitleLabel: LabelViewModel = label {
        hidden = true.just()
    }

    override val planCollectionTabs: TabListViewModel = planSelectionViewModel.planCollectionTabs

    override val plans: ListViewModel<PlanListItemElement> = planSelectionViewModel.plans

    override val loadingPlans: ListViewModel<ListItemViewModel> = planSelectionViewModel.loadingPlans

    override val retryableError: RetryableErrorViewModel = planSelectionViewModel.retryableError

    override val listPlan: RetryablePublisher<DataState<List<IapPlanViewData>, Throwable>> = planSelectionViewModel.listPlan

    override val navigationBarViewModel: NavigationBarViewModel = planSelectionViewModel.navigationBarViewModel

    /**
     * The empty default of selectedSku means "nothing chosen", so the filter keeps the initial
     * value from being reported as a plan change.
     */
    init {
        // Reports each non-empty SKU selection together with the current plan's header data
        viewData.filterValue().safeCombine(selectedSku.filter { it.isNotEmpty() })
            .observeOn(UIThreadDispatchQueue())
            .subscribe(cancellableManager) { (headerData, selectedSku) ->

                analyticsUseCase.onSubscriptionModifyPlanSelected(
                    currentSku = headerData.sku,
                    newSku = selectedSku,
                    renewalDate = headerData.planRenewalDate
                )
            }
    }

    /**
     * Takes the first available header value, so the completion event carries the current plan's
     * SKU and renewal date next to the new SKU.
     */
    override fun onModifyPlanCompleted(newSku: String) {

        val headerViewData = viewData.filterValue()

        // The promise is tied to the view model's cancellable manager, so if the view model is
        // cancelled before header data arrives, no completion event is sent.
        Promise.from(headerViewData, cancellableManager)
               .onSuccess { headerViewData ->

                   analyticsUseCase.onSubscriptionModifyPlanCompleted(
                       currentSku = headerViewData.sku,
                       newSku = newSku,
                       renewalDate = headerViewData.planRenewalDate,
                       currentDate = DateFormat("yyyy-MM-dd").format(DateTimeTz.nowLocal()))
               }
    }
}
