package com.evtara.media.articles.viewmodel.content

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

open class DefaultAcWebViewModelImpl(
    htmlInitialValue: String,
    baseUrlInitialValue: String? = null,
    mimeTypeInitialValue: String? = null,
    coroutineScope: CoroutineScope
): VMDViewModelImpl(coroutineScope), AcWebViewModel {
    /**
     * Lazy so the property is created on first access, after construction, when passing this to
     * emit no longer hands out a partly built view model.
     */
    private val htmlProperty: VMDFlowProperty<String> by lazy { createHtmlProperty(htmlInitialValue, this, coroutineScope) }

    private val baseUrlProperty: VMDFlowProperty<String?> by lazy { createBaseUrlProperty(baseUrlInitialValue, this, coroutineScope) }

    private val mimeTypeProperty: VMDFlowProperty<String?> by lazy { createMimeTypeProperty(mimeTypeInitialValue, this, coroutineScope) }

    /**
     * Reads and writes go through the flow property, so a write here is seen by flowForHtml
     * collectors.
     */
    override var html: String by htmlProperty
    override var baseUrl: String? by baseUrlProperty
    override var mimeType: String? by mimeTypeProperty

    // Inherited mapping extended with this view model's own flow properties, keyed by property name.
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy { createPropertyMapping() }

    private fun createPropertyMapping(): Map<String, VMDFlowProperty<*>> {
        // Starts from the parent's mapping so inherited properties stay reachable; the three
        // entries below are added on top, replacing any parent entry with the same key.
        val propertyMappingVar = super.propertyMapping.toMutableMap()
        propertyMappingVar["html"] = htmlProperty
        propertyMappingVar["baseUrl"] = baseUrlProperty
        propertyMappingVar["mimeType"] = mimeTypeProperty
        return propertyMappingVar
    }

    /**
     * Emits html values on this view model's flow property, starting from htmlInitialValue until a
     * write or binding changes it.
     */
    fun flowForHtml(): Flow<String> {
        return flowForProperty(this::html)
    }

    fun bindHtml(flow: Flow<String>) {
        updateProperty(this::html, flow)
    }

    fun flowForBaseUrl(): Flow<String?> {
        return flowForProperty(this::baseUrl)
    }

    /**
     * Takes a non-null flow although baseUrl is nullable, so a binding never sets baseUrl back to
     * null.
     */
    fun bindBaseUrl(flow: Flow<String>) {
        updateProperty(this::baseUrl, flow)
    }

    fun flowForMimeType(): Flow<String?> {
        return flowForProperty(this::mimeType)
    }

    fun bindMimeType(flow: Flow<String>) {
        updateProperty(this::mimeType, flow)
    }

    /**
     * Binds all three properties at once, applied in the order html, baseUrl, mimeType.
     */
    fun bind(html: Flow<String>, baseUrl: Flow<String>, mimeType: Flow<String>) {
        updateProperty(this::html, html)
        updateProperty(this::baseUrl, baseUrl)
        updateProperty(this::mimeType, mimeType)
    }

    companion object {
        private fun createHtmlProperty(htmlInitialValue: String, viewModel: DefaultAcWebViewModelImpl, coroutineScope: CoroutineScope): VMDFlowProperty<String> {
            return emit(htmlInitialValue, viewModel, coroutineScope)
        }

        private fun createBaseUrlProperty(baseUrlInitialValue: String?, viewModel: DefaultAcWebViewModelImpl, coroutineScope: CoroutineScope): VMDFlowProperty<String?> {
            return emit(baseUrlInitialValue, viewModel, coroutineScope)
        }

        private fun createMimeTypeProperty(mimeTypeInitialValue: String?, viewModel: DefaultAcWebViewModelImpl, coroutineScope: CoroutineScope): VMDFlowProperty<String?> {
            return emit(mimeTypeInitialValue, viewModel, coroutineScope)
        }
    }
}
