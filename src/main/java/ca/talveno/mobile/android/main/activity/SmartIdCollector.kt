package ca.talveno.mobile.android.main.activity

import com.evtara.media.ads.BMAdConfigurator
import kotlinx.coroutines.flow.FlowCollector

internal object SmartIdCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Each new value replaces the previous ad targeting Smart ID.
        BMAdConfigurator.targetingParameters.setSmartId(value)
    }
}
