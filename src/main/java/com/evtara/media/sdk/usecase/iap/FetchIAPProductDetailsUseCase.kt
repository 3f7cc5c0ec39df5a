package com.evtara.media.sdk.usecase.iap

import com.evtara.media.um.model.InAppPurchaseProduct
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface FetchIAPProductDetailsUseCase {

    /**
     * Emits product details for the requested identifiers as one list, wrapped in DataState.
     */
    fun fetchProductsDetails(productsIds: List<String>):
        Publisher<DataState<List<InAppPurchaseProduct>, Throwable>>

}
