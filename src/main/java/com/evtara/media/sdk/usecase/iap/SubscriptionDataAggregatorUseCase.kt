package com.evtara.media.sdk.usecase.iap

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface SubscriptionDataAggregatorUseCase {
    /**
     * Combined subscription, product and configuration data, emitted as DataState.
     */
    val aggregatedSubscriptionData:
        Flow<DataState<AggregatedSubscriptionData, Throwable>>
}
