package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPGroupViewData
import com.dralanor.trikot.kword.I18N

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one localized participants line per upstream group, in order; nothing is emitted until
 * upstream emits.
 */
class ParticipantsTextFlow(
    private val upstream: Flow<GPGroupViewData>,
    private val i18N: I18N
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(Collector(collector, i18N))
    }

    internal class Collector(
        private val collector: FlowCollector<String>,
        private val i18N: I18N
    ) : FlowCollector<GPGroupViewData> {
        override suspend fun emit(value: GPGroupViewData) {
            // The count is passed as its decimal string under the "count" key, so a count of 3
            // fills that key with "3".
            collector.emit(
                i18N.t(GPKWordTranslation.GROUP_PARTICIPANTS, "count" to value.groupParticipantsCount.toString())
            )
        }
    }
}
