package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that always emits a local image descriptor per welcome value, even when no logo is
 * set.
 */
class WarningLogoDescriptorFlow(
    private val flow: Flow<AccountWelcomeViewData>
) : Flow<VMDImageDescriptor.Local> {

    override suspend fun collect(
        collector: FlowCollector<VMDImageDescriptor.Local>
    ) = flow.collect(
        WarningLogoDescriptorCollector(collector)
    )

}
