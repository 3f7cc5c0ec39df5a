package com.evtara.media.sdk.repository

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Each call emits DataState values; a receipt that fails verification comes back as the Throwable
 * side.
 */
interface VerifyIAPReceiptRepository {
    fun verifyAppleReceipt(base64Receipt: String): Publisher<DataState<Unit, Throwable>>

    fun verifyGoogleReceipt(
        packageName: String,
        subscriptionId: String,
        token: String,
        signature: String
    ): Publisher<DataState<Unit, Throwable>>
}
