package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.sdk.model.usermanagement.isAccountLinked
import com.evtara.media.sdk.repository.UMAccountRepository
import com.evtara.media.sdk.usecase.account.LinkedBduStatusError
import com.evtara.media.sdk.usecase.iap.ManageBDULinkedStatusUseCase
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageBDUViewData
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.UserNotAuthenticatedException
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Reports whether the signed-in user has a linked BDU account, re-evaluated each time the
 * authentication token emits.
 */
@Single
internal class ManageBDULinkedStatusUseCaseImpl(
    private val umAuthenticationUseCase: UmAuthenticationUseCase,
    private val umAccountRepository: UMAccountRepository,
) : ManageBDULinkedStatusUseCase {
    override val linkedStatus: Flow<DataState<ManageBDUViewData, Throwable>> get() {
        return umAuthenticationUseCase.token.asFlow()
            .map { token ->
                if (token !is Token.Value) {
                    // A missing or non-value token becomes an error state instead of querying
                    // linked BDUs.
                    return@map DataState.error(UserNotAuthenticatedException())
                }

                val linkedBdus = umAccountRepository.getLinkedBdus(token)
                // Any state other than loaded data is reported as a linked status error
                if (linkedBdus is DataState.Data) {
                    // The linked BDU list is reduced to a single accountLinked flag for the view.
                    linkedBdus.mapData { bduList ->
                        ManageBDUViewData(
                            hasLinkedSubscription = bduList.isAccountLinked(),
                        )
                    }
                } else {
                    // Loading and error states from the repository are both reported as a linked
                    // status error, so the view never receives a loading state from this flow.
                    DataState.error(LinkedBduStatusError())
                }
            }
    }
}
