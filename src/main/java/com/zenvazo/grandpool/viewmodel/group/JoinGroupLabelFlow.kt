package com.zenvazo.grandpool.viewmodel.group

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPGroupStatus
import com.dralanor.trikot.kword.I18N

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one uppercased join label per upstream status, using the translations from the given I18N.
 */
class JoinGroupLabelFlow(private val flow: Flow<GPGroupStatus>, val i18n: I18N) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(Collector(collector, i18n))
    }

    class Collector<T>(private val collector: FlowCollector<String>, val i18n: I18N) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val status = value as GPGroupStatus
            // Members get an empty label; non-members get the pending text once a request was
            // sent, else the join text.
            val text = when (status) {
                is GPGroupStatus.NotMember -> if (status.requestSent) {
                    i18n.get(GPKWordTranslation.GROUP_JOIN_PENDING)
                } else {
                    i18n.get(GPKWordTranslation.GROUP_JOIN)
                }
                else -> ""
            }
            collector.emit(text.uppercase())
        }
    }
}
