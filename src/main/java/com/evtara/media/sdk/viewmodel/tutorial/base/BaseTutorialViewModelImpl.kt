package com.evtara.media.sdk.viewmodel.tutorial.base

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base tutorial view model holding the continue button as a declarative property the platform can
 * observe.
 */
abstract class BaseTutorialViewModelImpl(
    continueButtonInitialValue: VMDButtonViewModel<VMDTextContent>? = null,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), TutorialViewModel {
    /**
     * Lazy so the property is built on first access, once this instance exists to be passed in.
     */
    private val continueButtonDelegate: VMDFlowProperty<VMDButtonViewModel<VMDTextContent>?> by lazy {
        createContinueButtonProperty(continueButtonInitialValue, this, coroutineScope)
    }

    override var continueButton: VMDButtonViewModel<VMDTextContent>? by continueButtonDelegate

    /**
     * Adds continueButton to the inherited mapping so the button is exposed under that name with
     * the other properties.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            put("continueButton", continueButtonDelegate)
        }
    }

    /**
     * Same effect as bindContinueButton; both route the flow into the continueButton property.
     */
    fun bind(continueButton: Flow<VMDButtonViewModel<VMDTextContent>>) {
        updateProperty(this::continueButton, continueButton)
    }

    fun flowForContinueButton(): Flow<VMDButtonViewModel<VMDTextContent>?> =
        flowForProperty(this::continueButton)

    fun bindContinueButton(flow: Flow<VMDButtonViewModel<VMDTextContent>?>) {
        updateProperty(this::continueButton, flow)
    }

    private fun createContinueButtonProperty(
        model: VMDButtonViewModel<VMDTextContent>?,
        impl: BaseTutorialViewModelImpl,
        scope: CoroutineScope
    ): VMDFlowProperty<VMDButtonViewModel<VMDTextContent>?> = emit(model, impl, scope)
}
