package com.evtara.media.um.usecase

import com.evtara.media.um.model.UmSubscription
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface SubscriptionInfoUseCase {
    /**
     * Current subscription as a data state stream, including loading and error states.
     */
    val subscription: Publisher<DataState<UmSubscription, Throwable>>
}
