package com.evtara.media.sdk.usecase.iap.impl

import com.evtara.media.sdk.extensions.catchErrors
import com.evtara.media.sdk.usecase.iap.ManageBDULinkedStatusUseCase
import com.evtara.media.sdk.usecase.iap.ManageIAPPlansUseCase
import com.evtara.media.sdk.usecase.iap.ManageSubscriptionsUseCase
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageBDUViewData
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageIAPPlansViewData
import com.evtara.media.sdk.viewmodel.iap.manage.viewdata.ManageSubscriptionsViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Single instance, so every screen reading viewData shares these two use cases.
 */
@Single
internal class ManageSubscriptionsUseCaseImpl(
    private val manageBDULinkedStatusUseCase: ManageBDULinkedStatusUseCase,
    private val manageIAPPlansUseCase: ManageIAPPlansUseCase
) : ManageSubscriptionsUseCase {
    /**
     * A new combined flow is built on every read of this property. It emits only once both sources
     * have data, and errors from either are handled by catchErrors.
     */
    override val viewData: Flow<DataState<ManageSubscriptionsViewData, Throwable>>
        get() = manageIAPPlansUseCase.viewData.combineData(
            manageBDULinkedStatusUseCase.linkedStatus
        ) { planViewData: ManageIAPPlansViewData, bduLinkedStatusViewData: ManageBDUViewData ->
            ManageSubscriptionsViewData(
                bduLinkedStatusViewData,
                planViewData
            )
        }.catchErrors()
}
