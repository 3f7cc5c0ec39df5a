package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect subscribes to the source again and emits one Boolean per DataState the
 * source emits.
 */
class SearchContentInvitationFlow(
    private val flow: Flow<DataState<GPGroupInvitationsViewData, *>>,
    private val result: GPSearchResult
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SearchContentInvitationCollector(collector, result))
    }
}
