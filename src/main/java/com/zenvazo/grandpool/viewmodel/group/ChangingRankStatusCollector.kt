package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import kotlinx.coroutines.flow.FlowCollector

class ChangingRankStatusCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unchecked cast: any upstream value that is not a GPGroupStatus throws
        // ClassCastException here. True only for NotMember.
        collector.emit((value as GPGroupStatus) is GPGroupStatus.NotMember)
    }
}
