package com.evtara.media.articles.viewmodel.main

import com.evtara.media.articles.model.AcFontSize
import com.evtara.media.articles.model.analytics.AcAnalyticsContext
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The initial values seed the flow properties until a flow is bound through bind or a bindX
 * method.
 */
abstract class BaseAcMainViewModelImpl(
    currentArticleIndexInitialValue: Int,
    acFontSizeInitialValue: AcFontSize,
    currentAnalyticsContextInitialValue: AcAnalyticsContext? = null,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), AcMainViewModel {

    /**
     * Deferred so the delegate below and the property mapping both read this one instance; a
     * second call to emit would create a separate flow property the mapping would not see.
     */
    private val currentArticleIndexLazy: Lazy<VMDFlowProperty<Int>> =
        lazy { emit(currentArticleIndexInitialValue, this, coroutineScope) }

    private val acFontSizeLazy: Lazy<VMDFlowProperty<AcFontSize>> =
        lazy { emit(acFontSizeInitialValue, this, coroutineScope) }

    private val currentAnalyticsContextLazy: Lazy<VMDFlowProperty<AcAnalyticsContext?>> =
        lazy { emit(currentAnalyticsContextInitialValue, this, coroutineScope) }

    // Each property is backed by a flow property so it can be observed and bound to flows
    override var currentArticleIndex: Int by obtainCurrentArticleIndexProperty()

    override var acFontSize: AcFontSize by obtainAcFontSizeProperty()

    override var currentAnalyticsContext: AcAnalyticsContext? by obtainAnalyticsContextProperty()

    /**
     * Built once on first read; later changes to the parent's mapping are not picked up.
     */
    private val propertyMappingLazy: Lazy<Map<String, VMDFlowProperty<*>>> = lazy { buildPropertyMapping() }

    override val propertyMapping: Map<String, VMDFlowProperty<*>>
        get() = propertyMappingLazy.value

    private fun obtainAcFontSizeProperty(): VMDFlowProperty<AcFontSize> {
        return acFontSizeLazy.value
    }

    private fun obtainAnalyticsContextProperty(): VMDFlowProperty<AcAnalyticsContext?> {
        return currentAnalyticsContextLazy.value
    }

    private fun obtainCurrentArticleIndexProperty(): VMDFlowProperty<Int> {
        return currentArticleIndexLazy.value
    }

    /**
     * Binds all three properties at once; each call is independent, so the order only sets which
     * binding starts first.
     */
    fun bind(
        currentArticleIndex: Flow<Int>,
        acFontSize: Flow<AcFontSize>,
        currentAnalyticsContext: Flow<AcAnalyticsContext?>
    ) {
        updateProperty(this::currentArticleIndex, currentArticleIndex)
        updateProperty(this::acFontSize, acFontSize)
        updateProperty(this::currentAnalyticsContext, currentAnalyticsContext)
    }

    fun bindAcFontSize(flow: Flow<AcFontSize>) {
        updateProperty(::acFontSize, flow)
    }

    fun bindCurrentAnalyticsContext(flow: Flow<AcAnalyticsContext?>) {
        updateProperty(::currentAnalyticsContext, flow)
    }

    fun bindCurrentArticleIndex(flow: Flow<Int>) {
        updateProperty(::currentArticleIndex, flow)
    }

    fun flowForAcFontSize(): Flow<AcFontSize> {
        return flowForProperty(::acFontSize)
    }

    fun flowForCurrentAnalyticsContext(): Flow<AcAnalyticsContext?> {
        return flowForProperty(::currentAnalyticsContext)
    }

    fun flowForCurrentArticleIndex(): Flow<Int> {
        return flowForProperty(::currentArticleIndex)
    }

    /**
     * Keys are the Kotlin property names and override any parent entry with the same name. Each
     * entry is the same instance that backs the matching delegated property.
     */
    private fun buildPropertyMapping(): Map<String, VMDFlowProperty<*>> {
        val properties = super.propertyMapping.toMutableMap()
        properties.put("currentArticleIndex", obtainCurrentArticleIndexProperty())
        properties.put("acFontSize", obtainAcFontSizeProperty())
        properties.put("currentAnalyticsContext", obtainAnalyticsContextProperty())

        return properties
    }
}
