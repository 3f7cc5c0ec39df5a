package com.evtara.media.articles.viewmodel.content

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Width starts at widthInitialValue, null by default, until a flow is bound.
 */
abstract class BaseHtmlEmbedImpl(widthInitialValue: Float? = null, coroutineScope: CoroutineScope) : AcBodyContentViewModel.HtmlEmbed, VMDViewModelImpl(coroutineScope) {

    private val widthProperty: VMDFlowProperty<Float?> by lazy { emit(widthInitialValue, this, coroutineScope) }
    /**
     * Publishes width under the key "width" on top of the base property mapping.
     */
    public override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply { this["width"] = widthProperty }
    }

    override var width: Float? by widthProperty

    /**
     * Does the same as bindWidth: both feed the flow into the width property.
     */
    fun bind(width: Flow<Float?>) {
        updateProperty(this::width, width)
    }

    fun bindWidth(flow: Flow<Float?>) {
        updateProperty(this::width, flow)
    }

    /**
     * Emits width updates, including those pushed through bind or bindWidth.
     */
    fun flowForWidth(): Flow<Float?> {
        return flowForProperty(this::width)
    }
}
