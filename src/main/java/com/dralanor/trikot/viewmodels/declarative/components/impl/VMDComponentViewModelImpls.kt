package com.dralanor.trikot.viewmodels.declarative.components.impl

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDHtmlTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDProgressViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDProgressDetermination
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextContentType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

open class VMDTextViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), VMDTextViewModel {
    /**
     * Each property is created by emit with its initial value and delegates the matching var.
     */
    private val textProperty = emit("", this, coroutineScope)
    override var text: String by textProperty
    private val spansProperty = emit(emptyList<VMDRichTextSpan>(), this, coroutineScope)
    override var spans: List<VMDRichTextSpan> by spansProperty

    /**
     * Extends the parent's mapping with this class's properties under their names. It is lazy, so
     * it is built on first use, after the properties above are initialised.
     */
    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping + mapOf("text" to textProperty, "spans" to spansProperty)
    }

    /**
     * Binds the text to the flow through updateProperty; the value set before stays until the flow
     * emits.
     */
    fun bindText(flow: Flow<String>) = updateProperty(this::text, flow)
    fun bindSpans(flow: Flow<List<VMDRichTextSpan>>) = updateProperty(this::spans, flow)
}

open class VMDHtmlTextViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), VMDHtmlTextViewModel {
    private val textProperty = emit("", this, coroutineScope)
    override var text: String by textProperty
    /**
     * This is a plain var that is not in propertyMapping, so replacing it is not emitted as a
     * property change.
     */
    override var urlActionBlock: (String) -> Unit = {}

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy { super.propertyMapping + ("text" to textProperty) }

    fun bindText(flow: Flow<String>) = updateProperty(this::text, flow)
}

open class VMDImageViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), VMDImageViewModel {
    /**
     * The image defaults to a local VMDImageResource.none.
     */
    private val imageProperty = emit<VMDImageDescriptor>(VMDImageDescriptor.Local(VMDImageResource.none), this, coroutineScope)
    override var image: VMDImageDescriptor by imageProperty
    private val contentDescriptionProperty = emit("", this, coroutineScope)
    override var contentDescription: String by contentDescriptionProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping + mapOf("image" to imageProperty, "contentDescription" to contentDescriptionProperty)
    }

    fun bindImage(flow: Flow<VMDImageDescriptor>) = updateProperty(this::image, flow)
    fun bindContentDescription(flow: Flow<String>) = updateProperty(this::contentDescription, flow)
}

open class VMDButtonViewModelImpl<C : VMDContent>(coroutineScope: CoroutineScope, content: C) :
    VMDViewModelImpl(coroutineScope), VMDButtonViewModel<C> {
    private val contentProperty = emit(content, this, coroutineScope)
    override var content: C by contentProperty
    private val isEnabledProperty = emit(true, this, coroutineScope)
    override var isEnabled: Boolean by isEnabledProperty
    /**
     * The action is a mapped property, so replacing it reaches observers like any other value.
     */
    private val actionBlockProperty = emit<() -> Unit>({}, this, coroutineScope)
    override var actionBlock: () -> Unit by actionBlockProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping + mapOf("content" to contentProperty, "isEnabled" to isEnabledProperty, "actionBlock" to actionBlockProperty)
    }

    fun setAction(action: () -> Unit) {
        actionBlock = action
    }

    /** The action gets the flow's latest value when tapped. */
    fun <T> setAction(flow: Flow<T>, action: (T) -> Unit) = bindAction(flow.map { value -> { action(value) } })

    fun bindContent(flow: Flow<C>) = updateProperty(this::content, flow)
    fun bindEnabled(flow: Flow<Boolean>) = updateProperty(this::isEnabled, flow)
    fun bindAction(flow: Flow<() -> Unit>) = updateProperty(this::actionBlock, flow)
}

open class VMDListViewModelImpl<E : VMDIdentifiableContent>(coroutineScope: CoroutineScope, elements: List<E> = emptyList()) :
    VMDViewModelImpl(coroutineScope), VMDListViewModel<E> {
    private val elementsProperty = emit(elements, this, coroutineScope)
    override var elements: List<E> by elementsProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy { super.propertyMapping + ("elements" to elementsProperty) }

    fun bindElements(flow: Flow<List<E>>) = updateProperty(this::elements, flow)

    /** Binds the elements to the flow's lists; the animation paired with each list is left to the view, none is played here. */
    fun bindElementsAnimated(flow: Flow<Pair<List<E>, com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation?>>) =
        bindElements(flow.map { it.first })
}

open class VMDLoadingViewModelImpl(coroutineScope: CoroutineScope, isLoading: Boolean = false) :
    VMDViewModelImpl(coroutineScope), VMDLoadingViewModel {
    private val isLoadingProperty = emit(isLoading, this, coroutineScope)
    override var isLoading: Boolean by isLoadingProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy { super.propertyMapping + ("isLoading" to isLoadingProperty) }

    fun bindIsLoading(flow: Flow<Boolean>) = updateProperty(this::isLoading, flow)
}

open class VMDProgressViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), VMDProgressViewModel {
    private val determinationProperty = emit<VMDProgressDetermination?>(null, this, coroutineScope)
    override var determination: VMDProgressDetermination? by determinationProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping + ("determination" to determinationProperty)
    }

    fun bindDetermination(flow: Flow<VMDProgressDetermination?>) = updateProperty(this::determination, flow)
}

open class VMDToggleViewModelImpl<C : VMDContent>(coroutineScope: CoroutineScope, label: C, isOn: Boolean = false) :
    VMDViewModelImpl(coroutineScope), VMDToggleViewModel<C> {
    private val labelProperty = emit(label, this, coroutineScope)
    override var label: C by labelProperty
    private val isOnProperty = emit(isOn, this, coroutineScope)
    override var isOn: Boolean by isOnProperty
    private val isEnabledProperty = emit(true, this, coroutineScope)
    override var isEnabled: Boolean by isEnabledProperty

    /** Told of each change the user makes, after isOn is set. */
    var onValueChanged: (Boolean) -> Unit = {}

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping + mapOf("label" to labelProperty, "isOn" to isOnProperty, "isEnabled" to isEnabledProperty)
    }

    /**
     * isOn is set before the callback, so onValueChanged reads the new state.
     */
    override fun onValueChange(isOn: Boolean) {
        this.isOn = isOn
        onValueChanged(isOn)
    }

    fun bindIsOn(flow: Flow<Boolean>) = updateProperty(this::isOn, flow)
    fun bindEnabled(flow: Flow<Boolean>) = updateProperty(this::isEnabled, flow)
}

open class VMDTextFieldViewModelImpl(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope), VMDTextFieldViewModel {
    private val textProperty = emit("", this, coroutineScope)
    override var text: String by textProperty
    private val placeholderProperty = emit("", this, coroutineScope)
    override var placeholder: String by placeholderProperty
    private val isEnabledProperty = emit(true, this, coroutineScope)
    override var isEnabled: Boolean by isEnabledProperty
    private val keyboardTypeProperty = emit(VMDKeyboardType.Default, this, coroutineScope)
    override var keyboardType: VMDKeyboardType by keyboardTypeProperty
    private val keyboardReturnKeyTypeProperty = emit(VMDKeyboardReturnKeyType.Default, this, coroutineScope)
    override var keyboardReturnKeyType: VMDKeyboardReturnKeyType by keyboardReturnKeyTypeProperty
    private val contentTypeProperty = emit<VMDTextContentType?>(null, this, coroutineScope)
    override var contentType: VMDTextContentType? by contentTypeProperty
    private val autoCorrectProperty = emit(true, this, coroutineScope)
    override var autoCorrect: Boolean by autoCorrectProperty

    /** Runs when the keyboard's return key is tapped. */
    var returnKeyTapAction: () -> Unit = {}
    /**
     * formatText and the two functions below are plain vars and are not in propertyMapping.
     */
    override var formatText: (String) -> String = { it }
    /** Turns what the user sees (formatted) back into the stored text. */
    var unformatText: (String) -> String = { it }
    /** Applied to the unformatted input before it is stored, e.g. to cut it to a length. */
    var transformText: (String) -> String = { it }

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping + mapOf(
            "text" to textProperty, "placeholder" to placeholderProperty, "isEnabled" to isEnabledProperty,
            "keyboardType" to keyboardTypeProperty, "keyboardReturnKeyType" to keyboardReturnKeyTypeProperty,
            "contentType" to contentTypeProperty, "autoCorrect" to autoCorrectProperty,
        )
    }

    override fun onValueChange(text: String) {
        // The input is unformatted first and then transformed, e.g. "514-555" becomes "514555" and
        // transformText may then cut it.
        this.text = transformText(unformatText(text))
    }

    override fun onReturnKeyTap() = returnKeyTapAction()

    /**
     * Chains rather than replaces: the earlier actions run first, in the order they were added.
     */
    fun addReturnKeyTapAction(action: () -> Unit) {
        val previous = returnKeyTapAction
        returnKeyTapAction = { previous(); action() }
    }

    fun bindText(flow: Flow<String>) = updateProperty(this::text, flow)
    fun bindPlaceholder(flow: Flow<String>) = updateProperty(this::placeholder, flow)
    fun bindEnabled(flow: Flow<Boolean>) = updateProperty(this::isEnabled, flow)
}

/**
 * content and identifier are fixed at construction and are not emitted properties.
 */
open class VMDContentPickerItemViewModelImpl<C : VMDContent>(coroutineScope: CoroutineScope, val content: C, override val identifier: String) :
    VMDViewModelImpl(coroutineScope), VMDPickerItemViewModel

open class VMDPickerViewModelImpl<E : VMDPickerItemViewModel>(coroutineScope: CoroutineScope, elements: List<E>, initialSelectedId: String? = null) :
    VMDPickerViewModel<E>(coroutineScope) {
    private val elementsProperty = emit(elements, this, coroutineScope)
    /**
     * elements and selectedIndex are separate properties, so setting one never adjusts the other.
     */
    override var elements: List<E> by elementsProperty
    /**
     * -1 when no element's identifier equals initialSelectedId.
     */
    private val selectedIndexProperty = emit(elements.indexOfFirst { it.identifier == initialSelectedId }, this, coroutineScope)
    override var selectedIndex: Int by selectedIndexProperty

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        super.propertyMapping + mapOf("elements" to elementsProperty, "selectedIndex" to selectedIndexProperty)
    }

    fun bindElements(flow: Flow<List<E>>) = updateProperty(this::elements, flow)
    fun bindSelectedIndex(flow: Flow<Int>) = updateProperty(this::selectedIndex, flow)
}
