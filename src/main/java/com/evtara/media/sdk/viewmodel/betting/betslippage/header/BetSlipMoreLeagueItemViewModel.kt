package com.evtara.media.sdk.viewmodel.betting.betslippage.header

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * A league entry acts as a button and is identifiable, so list diffing can track it by identifier.
 */
abstract class BetSlipMoreLeagueItemViewModel(
    coroutineScope: CoroutineScope
) :
    VMDViewModelImpl(coroutineScope),
    VMDButtonViewModel<BetSlipMoreLeagueItemViewModel.BetSlipMoreLeagueItemContent>,
    VMDIdentifiableContent {

    /** Always enabled, as a VMD button is by default. */
    override val isEnabled: Boolean = true

    abstract val accessibility: AccessibilityViewData

    /**
     * Read by the view to render the highlighted style; implementations decide when it is true.
     */
    abstract val isHighlighted: Boolean

    /**
     * Both fields are nullable, so views must handle a missing logo or name.
     */
    data class BetSlipMoreLeagueItemContent(
        val logo: VMDImageDescriptor?,
        val name: String?
    ) : VMDContent
}
