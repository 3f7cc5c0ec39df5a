package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the user administers the group, once per source emission, re-subscribing on each
 * collect.
 */
class SpecialAdminFlow(
    private val flow: Flow<GPGroupViewData>
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SpecialAdminCollector(collector))
    }
}
