package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import kotlinx.coroutines.flow.FlowCollector

class ChangingRankImageStatusCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // True only when the status is NotMember. A value of another type fails the cast.
        collector.emit((value as GPGroupStatus) is GPGroupStatus.NotMember)
    }
}
