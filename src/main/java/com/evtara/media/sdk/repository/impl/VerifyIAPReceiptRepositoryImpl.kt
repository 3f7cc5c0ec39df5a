package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.repository.VerifyIAPReceiptRepository
import com.evtara.media.um.http.UserManagementApi
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class VerifyIAPReceiptRepositoryImpl(
        private val userManagementApi: UserManagementApi
) : VerifyIAPReceiptRepository {
    /**
     * The receipt is passed through unchanged as a base64 string; success maps to a data state and
     * failures to an error state.
     */
    override fun verifyAppleReceipt(base64Receipt: String): Publisher<DataState<Unit, Throwable>> {
        return userManagementApi.verifyAppleReceipt(base64Receipt).mapToDataState()
    }

    /**
     * All four Google purchase values are forwarded in this order to the user-management API for
     * verification.
     */
    override fun verifyGoogleReceipt(
            packageName: String,
            subscriptionId: String,
            token: String,
            signature: String
    ): Publisher<DataState<Unit, Throwable>> {
        return userManagementApi.verifyGoogleReceipt(packageName, subscriptionId, token, signature).mapToDataState()
    }
}
