package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the negation of every value, so true (loading) becomes false (disabled).
 */
class CancelButtonEnabledFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(!value)
    }
}
