package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.flow.FlowCollector

class ThirdButtonTextCollector(private val collector: FlowCollector<VMDTextContent>) :
    FlowCollector<AccountWelcomeViewData> {
    /**
     * Wraps the text in VMDTextContent instead of emitting a bare String; a null thirdButtonText
     * becomes empty content.
     */
    override suspend fun emit(value: AccountWelcomeViewData) {
        collector.emit(VMDTextContent(value.thirdButtonText ?: ""))
    }
}
