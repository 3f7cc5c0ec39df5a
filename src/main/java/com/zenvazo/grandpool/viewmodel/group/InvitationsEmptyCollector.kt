package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.flow.FlowCollector

// Collector for the map in adminInvitationsSection: emits whether the
// invitations are missing or empty.
class InvitationsEmptyCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : FlowCollector<DataState<GPGroupInvitationsViewData, *>> {
    override suspend fun emit(value: DataState<GPGroupInvitationsViewData, *>) {
        // A missing value (loading or error state) and an empty list both give true.
        collector.emit(value.value()?.invitationViewData.isNullOrEmpty())
    }
}
