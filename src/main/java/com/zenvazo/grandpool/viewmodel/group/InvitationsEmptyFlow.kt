package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow for the map in adminInvitationsSection that tells whether the
// invitations are missing or empty.
class InvitationsEmptyFlow(
    private val upstream: Flow<DataState<GPGroupInvitationsViewData, *>>,
) : Flow<Boolean> {
    /**
     * Cold wrapper; every upstream state, including non-value states, yields one Boolean.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(InvitationsEmptyCollector(collector))
    }
}
