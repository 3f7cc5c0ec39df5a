package com.evtara.media.um.repository

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface NetworkInformationRepository {
    /**
     * The sub id is delivered as a plain string inside a data state.
     */
    fun fetchNetworkSubId(): Publisher<DataState<String, Throwable>>
}
