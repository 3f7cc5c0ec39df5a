package com.evtara.media.sdk.viewmodel.betslip

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base for bet slip view models; exposes two accessibility values as observable flow properties
 * that can be driven by external flows.
 */
abstract class BaseBetSlipViewModelImpl(
    buttonAccessibilityInitialValue: AccessibilityViewData,
    betSlipInfoNumberAccessibilityInitialValue: AccessibilityViewData,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), BetSlipViewModel {
    /**
     * Lazy so the flow property is created on first use, after the superclass and constructor
     * parameters are ready.
     */
    private val buttonAccessibilityFlowProperty by lazy { emit(buttonAccessibilityInitialValue, this, coroutineScope) }
    private val betSlipInfoNumberFlowProperty by lazy { emit(betSlipInfoNumberAccessibilityInitialValue, this, coroutineScope) }

    override var buttonAccessibility: AccessibilityViewData by buttonAccessibilityFlowProperty
    override var betSlipInfoNumberAccessibility: AccessibilityViewData by betSlipInfoNumberFlowProperty

    /**
     * Lazy so super.propertyMapping and both flow properties exist before the merged map is built.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        createPropertyMapping(super.propertyMapping)
    }

    /**
     * Keys must match the property names exactly, since bindings look properties up by name.
     */
    private fun createPropertyMapping(superPropertyMapping: Map<String, VMDFlowProperty<*>>): Map<String, VMDFlowProperty<*>> {
        val propertyMapping = superPropertyMapping.toMutableMap()
        propertyMapping["buttonAccessibility"] = buttonAccessibilityFlowProperty
        propertyMapping["betSlipInfoNumberAccessibility"] = betSlipInfoNumberFlowProperty

        return propertyMapping
    }

    /**
     * Binds both accessibility values at once; each flow then drives its property's current value.
     */
    fun bind(
        buttonAccessibility: Flow<AccessibilityViewData>,
        betSlipInfoNumberAccessibility: Flow<AccessibilityViewData>
    ) {
        updateProperty(this::buttonAccessibility, buttonAccessibility)
        updateProperty(this::betSlipInfoNumberAccessibility, betSlipInfoNumberAccessibility)
    }

    fun bindBetSlipInfoNumberAccessibility(flow: Flow<AccessibilityViewData>) {
        updateProperty(this::betSlipInfoNumberAccessibility, flow)
    }

    fun bindButtonAccessibility(flow: Flow<AccessibilityViewData>) {
        updateProperty(this::buttonAccessibility, flow)
    }

    /**
     * Exposes the property as a flow so other components can observe changes.
     */
    fun flowForBetSlipInfoNumberAccessibility(): Flow<AccessibilityViewData> =
        flowForProperty(this::betSlipInfoNumberAccessibility)

    fun flowForButtonAccessibility(): Flow<AccessibilityViewData> =
        flowForProperty(this::buttonAccessibility)
}
