package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.zenvazo.grandpool.usecase.viewdata.GPSearchResult
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.FlowCollector

class SearchContentInvitationCollector(
    private val collector: FlowCollector<Boolean>,
    private val result: GPSearchResult
): FlowCollector<DataState<GPGroupInvitationsViewData, *>> {
    override suspend fun emit(value: DataState<GPGroupInvitationsViewData, *>) {
        val invitations = value.value()?.invitationPoolerIds
        // Emits false when the state holds no value or the id is absent, so loading and error
        // states read as not invited.
        collector.emit(invitations?.contains(result.id) == true)
    }
}
