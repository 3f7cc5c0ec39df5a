package com.evtara.media.sdk.viewmodel.iap

import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.viewdata.IapPlanViewData
import com.evtara.media.sdk.viewmodel.common.RootViewModel
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.iap.list.PlanListItemElement
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface BaseIAPPlanViewModel : RootViewModel {
    /**
     * Retryable stream of the plans for the currently selected tab; the error view model below
     * retries through it.
     */
    val listPlan: RetryablePublisher<DataState<List<IapPlanViewData>, Throwable>>
    val titleLabel: LabelViewModel
    val subtitleLabel: LabelViewModel
    val planCollectionTabs: TabListViewModel
    val plans: ListViewModel<PlanListItemElement>
    /**
     * Placeholder rows shown while the plan list is still pending.
     */
    val loadingPlans: ListViewModel<ListItemViewModel>
    val retryableError: RetryableErrorViewModel
}
