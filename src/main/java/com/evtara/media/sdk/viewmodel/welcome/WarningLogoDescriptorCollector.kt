package com.evtara.media.sdk.viewmodel.welcome

import com.evtara.media.sdk.usecase.welcome.AccountWelcomeViewData
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import kotlinx.coroutines.flow.FlowCollector

class WarningLogoDescriptorCollector(private val collector: FlowCollector<VMDImageDescriptor.Local>) :
    FlowCollector<AccountWelcomeViewData> {

    override suspend fun emit(value: AccountWelcomeViewData) {
        // A null warning logo falls back to VMDImageResource.none, so a descriptor is emitted for
        // every value; pair with the logo-missing flow to tell them apart.
        collector.emit(
            VMDImageDescriptor.Local(
                value.firstButtonWarningLogo
                    ?: VMDImageResource.none
            )
        )
    }
}
