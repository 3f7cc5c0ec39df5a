package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import kotlinx.coroutines.flow.FlowCollector

class SpecialAdminCollector(
    private val collector: FlowCollector<Boolean>
): FlowCollector<GPGroupViewData> {
    override suspend fun emit(value: GPGroupViewData) {
        val status = value.status
        // Any status other than Member yields false, even if another status could carry admin
        // rights.
        val isAdmin = status is GPGroupStatus.Member && status.isAdministrator
        collector.emit(isAdmin)
    }
}
