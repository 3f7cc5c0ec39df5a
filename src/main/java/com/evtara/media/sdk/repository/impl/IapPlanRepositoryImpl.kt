package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.repository.IapPlanRepository
import com.evtara.media.um.http.UserManagementApi
import com.evtara.media.um.model.IAPPlan
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Plans are not cached; each call asks userManagementApi again.
 */
@Single
class IapPlanRepositoryImpl(private val userManagementApi: UserManagementApi) : IapPlanRepository {

    /**
     * Errors from the API are carried inside the DataState instead of being thrown to the
     * subscriber.
     */
    override fun fetchPlans(): Publisher<DataState<List<IAPPlan>, Throwable>> =
        userManagementApi.fetchIAPPlans().mapToDataState()
}
