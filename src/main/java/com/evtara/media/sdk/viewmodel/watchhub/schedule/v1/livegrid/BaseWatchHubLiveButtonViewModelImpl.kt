package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Base for the live button view model; subclasses supply the action, text and image, while this
 * class owns the observable style.
 */
internal abstract class BaseWatchHubLiveButtonViewModelImpl(
    styleInitialValue: WatchHubLiveButtonViewModel.Style,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(
    coroutineScope
), WatchHubLiveButtonViewModel {
    /**
     * Lazy so the property is created on first access, after the superclass has finished
     * constructing.
     */
    private val styleDelegate: VMDFlowProperty<WatchHubLiveButtonViewModel.Style> by lazy {
        emit(styleInitialValue, this, coroutineScope)
    }

    override var style: WatchHubLiveButtonViewModel.Style by styleDelegate

    // Registers the style delegate under its property name
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().also { it["style"] = styleDelegate }
    }

    /**
     * Binding a flow makes the style follow its emissions in the view model's coroutine scope.
     */
    fun bind(style: Flow<WatchHubLiveButtonViewModel.Style>) {
        updateProperty(this::style, style)
    }

    fun bindStyle(flow: Flow<WatchHubLiveButtonViewModel.Style>) {
        updateProperty(this::style, flow)
    }

    /**
     * Emits style changes, whether set directly or through a bound flow.
     */
    fun flowForStyle(): Flow<WatchHubLiveButtonViewModel.Style> = flowForProperty(this::style)
}
