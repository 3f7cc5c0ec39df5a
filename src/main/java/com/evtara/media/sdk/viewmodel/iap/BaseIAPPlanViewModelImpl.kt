package com.evtara.media.sdk.viewmodel.iap

import com.evtara.media.sdk.helper.formatter.NumberFormatter
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.IapPlanTabsUseCase
import com.evtara.media.sdk.usecase.IapPlansUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.usecase.viewdata.TabViewData
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.components.IAPTabListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableTabListViewModel
import com.evtara.media.sdk.viewmodel.components.tabs
import com.evtara.media.sdk.viewmodel.iap.components.impl.MutableEmptyPlanListItemViewModel
import com.evtara.media.sdk.viewmodel.iap.components.impl.MutablePlanListItemViewModel
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemElement
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemSeparatorViewModelFactory
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.streams.DynamicI18N
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlin.Pair
import org.reactivestreams.Publisher

abstract class BaseIAPPlanViewModelImpl(
    pageSection: String,
    private val i18n: DynamicI18N,
    private val numberFormatter: NumberFormatter,
    iapPlanTabsUseCase: IapPlanTabsUseCase,
    private val plansUseCase: IapPlansUseCase,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val toolbarListener: ToolbarListener,
    private val separatorFactory: PlanListItemSeparatorViewModelFactory,
    private val selectedSku: BehaviorSubject<String>?,
    private val subscriptionFilter: IAPSubscriptionFilter,
    private val pageTitle: Publisher<String>
) : MutableViewModel(),
    BaseIAPPlanViewModel {

    protected val selectedTabIndex: BehaviorSubject<Int> = Publishers.behaviorSubject(0)

    /**
     * Shared so that the tabs, the plan list and allAvailablePlans subscribe to the tab use case
     * only once.
     */
    private val planTabs = iapPlanTabsUseCase.getPlanTabList(subscriptionFilter).shared()

    /**
     * Rebuilt through the lambda on retry, so a retry resubscribes to the combined tabs and
     * selected index.
     */
    override val listPlan: RetryablePublisher<DataState<List<IapPlanViewData>, Throwable>> =
        RetryablePublisher { selectedPlansPublisher() }

    /**
     * Emits only once no tab is pending, then merges the plans of every tab that has data,
     * dropping hidden plans; tabs in error add nothing.
     */
    val allAvailablePlans: Publisher<List<IapPlanViewData>> = planTabs
        .map { extractTabPlans(it) }
        .filter { areAllSettled(it) }
        .map { flattenVisiblePlans(it) }

    /**
     * True whenever the selected tab's state holds no data, including while pending or on error,
     * which hides the plan list.
     */
    val hasNoData: Publisher<Boolean> = listPlan
        .map { state -> state.isWithoutData() }
        .shared()

    val isNotLoading: Publisher<Boolean> = listPlan
        .map { state -> state.isSettled() }
        .shared()

    override val titleLabel = label { configureTitle(this) }

    override val planCollectionTabs: TabListViewModel = tabs { configureTabs(this) }

    override val plans: ListViewModel<PlanListItemElement> = list { configurePlanList(this) }

    override val loadingPlans: MutableListViewModel<ListItemViewModel> = list { configureLoadingPlans(this) }

    override val retryableError: MutableRetryableErrorViewModel<List<IapPlanViewData>> =
        MutableRetryableErrorViewModel(
            i18n.i18N,
            errorUseCase,
            listPlan,
            ViewModelAction { navigateBack(it) }.just(),
            analyticsUseCase,
            pageSection
        )

    private fun DataState<*, *>.isWithoutData(): Boolean {
        return !hasData()
    }

    private fun DataState<*, *>.isSettled(): Boolean {
        return !isPending()
    }

    private fun selectedPlansPublisher(): Publisher<DataState<List<IapPlanViewData>, Throwable>> {
        return planTabs
            .safeCombine(selectedTabIndex)
            .map { selectedTabPlans(it) }
    }

    /**
     * An index past the end of the tab list, as with an empty list, becomes an error state rather
     * than a crash.
     */
    private fun selectedTabPlans(pair: Pair<List<TabViewData>, Int>) = pair.first
        .getOrNull(pair.second)
        ?.plans
        ?: DataState.error(Throwable())

    private fun configureLoadingPlans(model: MutableListViewModel<ListItemViewModel>) {
        model.hidden = isNotLoading

        // The configured count is converted with toInt, so one placeholder row is built per
        // counted plan.
        model.elements = plansUseCase
            .getConfigPlanCount(subscriptionFilter)
            .map { createLoadingItems(it.toInt()) }
    }

    private fun createLoadingItems(count: Int): List<MutableListItemViewModel> {
        val items = mutableListOf<MutableListItemViewModel>()
        repeat(count) {
            items += MutableListItemViewModel()
        }

        return items
    }

    private fun configureTabs(tabs: MutableTabListViewModel) {
        // Tab items are published only once every tab has data, so no tab shows while any tab is
        // pending or failed.
        tabs.elements = planTabs
            .filter { allTabsHaveData(it) }
            .map { toTabListItems(it) }

        // Starts hidden until the first tab list arrives; after that hidden only with fewer than
        // two tabs.
        tabs.hidden = planTabs.map { hasSingleTab(it) }
            .startWith(true)
    }

    private fun allTabsHaveData(tabViewDataList: List<TabViewData>) =
        tabViewDataList.all { it.plans.hasData() }

    private fun toTabListItems(tabViewDataList: List<TabViewData>) =
        tabViewDataList.mapIndexed { position, data ->
            IAPTabListItemViewModelImpl(data, position, selectedTabIndex, ::onTabSelected)
        }

    private fun hasSingleTab(it: List<TabViewData>) = it.size < 2

    private fun configurePlanList(model: MutableListViewModel<PlanListItemElement>) {
        model.hidden = hasNoData
        model.elements = listPlan
            .filterIsData()
            .map { toPlanListItems(it) }
            .map { emptyPlanListIfNone(it) }
    }

    /**
     * Hidden plans are dropped before indexing, so separator positions count only visible plans;
     * three visible plans give plan, separator 1, plan, separator 2, plan.
     */
    private fun toPlanListItems(dataState: DataState.Data<List<IapPlanViewData>, Throwable>): List<PlanListItemElement> {
        return dataState.value.filter { !it.hidden }.mapIndexed { position, data ->
            // every plan after the first is preceded by a separator
            if (position > 0) {
                listOf(
                    separatorFactory.createPlanListItemSeparatorViewModel(position, i18n),
                    createPlanItem(data)
                )
            } else {
                listOf(createPlanItem(data))
            }
        }.flatten()
    }

    /**
     * A single empty-state row replaces an empty list, so the list is never shown blank.
     */
    private fun emptyPlanListIfNone(list: List<PlanListItemElement>): List<PlanListItemElement> {
        return if (list.isEmpty()) {
            listOf(MutableEmptyPlanListItemViewModel(0, i18n))
        } else {
            list
        }
    }

    private fun navigateBack(o: Any?) {
        toolbarListener.navigateBack()
    }

    private fun configureTitle(model: MutableLabelViewModel) {
        model.text = pageTitle
    }

    private fun extractTabPlans(tabsViewData: List<TabViewData>): List<DataState<List<IapPlanViewData>, Throwable>> {
        return tabsViewData.map { it.plans }
    }

    private fun areAllSettled(plans: List<DataState<List<IapPlanViewData>, Throwable>>): Boolean {
        return plans.all { !it.isPending() }
    }

    private fun flattenVisiblePlans(plans: List<DataState<List<IapPlanViewData>, Throwable>>): List<IapPlanViewData> {
        return plans
            .mapNotNull { it.value() }
            .flatten()
            .filter { !it.hidden }
    }

    private fun createPlanItem(plan: IapPlanViewData): PlanListItemViewModel {
        // Without a selection subject every plan gets a no-op action and is never marked selected.
        val action = selectedSku?.let { subject ->
            ViewModelAction { selectSku(subject, plan) }.just()
        } ?: ViewModelAction.none.just()

        val selected = selectedSku?.map { isSelectedSku(plan, it) } ?: false.just()

        return MutablePlanListItemViewModel(i18n.i18N, numberFormatter, plan, action, selected)
    }

    private fun selectSku(subject: BehaviorSubject<String>, data: IapPlanViewData): Unit {
        subject.value = data.sku
    }

    private fun isSelectedSku(data: IapPlanViewData, it: String) = it == data.sku

    /**
     * Reselecting the current tab does nothing; switching tabs clears the selected SKU, because it
     * may belong to the previous tab's plans.
     */
    protected open fun onTabSelected(index: Int): Unit {
        if (selectedTabIndex.value != index) {
            selectedTabIndex.value = index
            selectedSku?.value = NO_SELECTION_SKU
        }
    }

    companion object {
        const val NO_SELECTION_SKU = ""
    }
}
