package com.evtara.media.sdk.viewmodel.betting.betslippage.header

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class BaseBetSlipPageHeaderViewModelImpl(
    myBetSlipAccessibilityInitialValue: AccessibilityViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), BetSlipPageHeaderViewModel {

    /**
     * Created lazily so the flow is built only on first access, after construction has finished;
     * the initial value is what readers see until a flow is bound.
     */
    private val myBetSlipAccessibilityFlow: VMDFlowProperty<AccessibilityViewData> by lazy {
        emit(myBetSlipAccessibilityInitialValue, this, coroutineScope)
    }

    /**
     * Extends the parent's mapping rather than replacing it, so properties registered by the
     * superclass stay observable under their own keys.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            // The key must match the property name "myBetSlipAccessibility" so lookups by name
            // resolve to this flow.
            this["myBetSlipAccessibility"] = myBetSlipAccessibilityFlow
        }
    }

    override var myBetSlipAccessibility: AccessibilityViewData by myBetSlipAccessibilityFlow

    /**
     * Same effect as bindMyBetSlipAccessibility; binding replaces the current source for the
     * property.
     */
    fun bind(myBetSlipAccessibility: Flow<AccessibilityViewData>) {
        updateProperty(this::myBetSlipAccessibility, myBetSlipAccessibility)
    }

    fun bindMyBetSlipAccessibility(flow: Flow<AccessibilityViewData>) {
        updateProperty(this::myBetSlipAccessibility, flow)
    }

    fun flowForMyBetSlipAccessibility(): Flow<AccessibilityViewData> {
        return flowForProperty(this::myBetSlipAccessibility)
    }
}
