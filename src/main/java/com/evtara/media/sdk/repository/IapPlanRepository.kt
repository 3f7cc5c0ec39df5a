package com.evtara.media.sdk.repository

import com.evtara.media.um.model.IAPPlan
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Contract for in-app purchase plans, delivered as a data state.
 */
interface IapPlanRepository {
    fun fetchPlans(): Publisher<DataState<List<IAPPlan>, Throwable>>
}
