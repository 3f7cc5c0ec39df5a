package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupInvitationsViewData
import com.zenvazo.grandpool.viewmodel.home.groups.GPGroupListInvitationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow for the map over invitations in adminInvitationsSection.
// Wraps the invitations flow.
class InvitationsMappingFlow(
    private val upstream: Flow<GPGroupInvitationsViewData>,
    private val viewModel: GPGroupViewModelImpl,
    private val coroutineScope: CoroutineScope,
) : Flow<List<GPGroupListInvitationViewModel>> {
    /**
     * Cold: each collector starts its own upstream collection, so item view models are resolved
     * separately per collector.
     */
    override suspend fun collect(collector: FlowCollector<List<GPGroupListInvitationViewModel>>) {
        upstream.collect(InvitationsMappingCollector(collector, viewModel, coroutineScope))
    }
}
