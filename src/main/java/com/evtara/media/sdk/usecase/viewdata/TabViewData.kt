package com.evtara.media.sdk.usecase.viewdata

import com.dralanor.trikot.datasources.DataState

/**
 * Plans carry their loading state as a DataState, holding either the plan list or a Throwable.
 */
data class TabViewData(
    val tabTitle: String,
    val promotionalText: String?,
    val plans: DataState<List<IapPlanViewData>, Throwable>
)
