package com.dralanor.trikot.viewmodels.declarative.components.factory

import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDHtmlTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDLoadingViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDPickerViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDProgressViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDToggleViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Builds the common components: each factory sets the initial values, then runs the closure on the
 * new view model for the caller's own bindings.
 */
class VMDComponents {
    class Text {
        companion object {
            /**
             * Text starts empty and spans start as none.
             */
            fun empty(coroutineScope: CoroutineScope, closure: VMDTextViewModelImpl.() -> Unit = {}) =
                VMDTextViewModelImpl(coroutineScope).apply(closure)

            /**
             * The content is set before closure runs, so the closure can still override it.
             */
            fun withContent(content: String, coroutineScope: CoroutineScope, closure: VMDTextViewModelImpl.() -> Unit = {}) =
                VMDTextViewModelImpl(coroutineScope).apply { text = content }.apply(closure)

            /**
             * The text is "" until the flow first emits.
             */
            fun withContent(flow: Flow<String>, coroutineScope: CoroutineScope, closure: VMDTextViewModelImpl.() -> Unit = {}) =
                VMDTextViewModelImpl(coroutineScope).apply { bindText(flow) }.apply(closure)

            /**
             * kotlin.collections.List is spelled out because the nested class List shadows it
             * inside VMDComponents.
             */
            fun withSpans(content: String, spans: kotlin.collections.List<VMDRichTextSpan>, coroutineScope: CoroutineScope, closure: VMDTextViewModelImpl.() -> Unit = {}) =
                VMDTextViewModelImpl(coroutineScope).apply { text = content; this.spans = spans }.apply(closure)

            /**
             * Text and spans are bound separately, so one may update before the other and a new
             * text can briefly show with the old spans.
             */
            fun withSpans(content: Flow<String>, spans: Flow<kotlin.collections.List<VMDRichTextSpan>>, coroutineScope: CoroutineScope, closure: VMDTextViewModelImpl.() -> Unit = {}) =
                VMDTextViewModelImpl(coroutineScope).apply { bindText(content); bindSpans(spans) }.apply(closure)

            fun withHtml(text: String, coroutineScope: CoroutineScope, closure: VMDHtmlTextViewModelImpl.() -> Unit = {}) =
                VMDHtmlTextViewModelImpl(coroutineScope).apply { this.text = text }.apply(closure)
        }
    }

    class Image {
        companion object {
            fun empty(coroutineScope: CoroutineScope, closure: VMDImageViewModelImpl.() -> Unit = {}) =
                VMDImageViewModelImpl(coroutineScope).apply(closure)

            /**
             * The description is set inside the descriptor step, and the caller's closure runs
             * after it and can change it.
             */
            fun local(image: VMDImageResource, coroutineScope: CoroutineScope, contentDescription: String = "", closure: VMDImageViewModelImpl.() -> Unit = {}) =
                withDescriptor(VMDImageDescriptor.Local(image), coroutineScope) { this.contentDescription = contentDescription }.apply(closure)

            /**
             * The url may be null; without a placeholder, VMDImageResource.none is used. closure
             * is handed straight to withDescriptor.
             */
            fun remote(url: String?, placeholderImageResource: VMDImageResource = VMDImageResource.none, coroutineScope: CoroutineScope, closure: VMDImageViewModelImpl.() -> Unit = {}) =
                withDescriptor(VMDImageDescriptor.Remote(url, placeholderImageResource), coroutineScope, closure)

            /**
             * The image is set before closure runs.
             */
            fun withDescriptor(descriptor: VMDImageDescriptor, coroutineScope: CoroutineScope, closure: VMDImageViewModelImpl.() -> Unit = {}) =
                VMDImageViewModelImpl(coroutineScope).apply { image = descriptor }.apply(closure)
        }
    }

    class Button {
        companion object {
            /**
             * VMDNoContent gives a button with no label or image, e.g. one drawn entirely by the
             * view.
             */
            fun empty(coroutineScope: CoroutineScope, closure: VMDButtonViewModelImpl<VMDNoContent>.() -> Unit = {}) =
                VMDButtonViewModelImpl(coroutineScope, VMDNoContent()).apply(closure)

            fun withText(text: String, coroutineScope: CoroutineScope, closure: VMDButtonViewModelImpl<VMDTextContent>.() -> Unit = {}) =
                VMDButtonViewModelImpl(coroutineScope, VMDTextContent(text)).apply(closure)

            /**
             * The content starts as an empty text and each value from the flow replaces it with a
             * new VMDTextContent.
             */
            fun withText(text: Flow<String>, coroutineScope: CoroutineScope, closure: VMDButtonViewModelImpl<VMDTextContent>.() -> Unit = {}) =
                VMDButtonViewModelImpl(coroutineScope, VMDTextContent("")).apply { bindContent(text.map { VMDTextContent(it) }) }.apply(closure)

            /**
             * The description defaults to null.
             */
            fun withImage(image: VMDImageResource, coroutineScope: CoroutineScope, contentDescription: String? = null, closure: VMDButtonViewModelImpl<VMDImageContent>.() -> Unit = {}) =
                VMDButtonViewModelImpl(coroutineScope, VMDImageContent(image, contentDescription)).apply(closure)

            fun withImageUrl(imageUrl: String?, placeholderImageResource: VMDImageResource = VMDImageResource.none, coroutineScope: CoroutineScope, closure: VMDButtonViewModelImpl<VMDImageDescriptorContent>.() -> Unit = {}) =
                VMDButtonViewModelImpl(coroutineScope, VMDImageDescriptorContent(VMDImageDescriptor.Remote(imageUrl, placeholderImageResource))).apply(closure)

            fun withTextImage(content: VMDTextImagePairContent, coroutineScope: CoroutineScope, closure: VMDButtonViewModelImpl<VMDTextImagePairContent>.() -> Unit = {}) =
                VMDButtonViewModelImpl(coroutineScope, content).apply(closure)

            fun withTextPair(content: VMDTextPairContent, coroutineScope: CoroutineScope, closure: VMDButtonViewModelImpl<VMDTextPairContent>.() -> Unit = {}) =
                VMDButtonViewModelImpl(coroutineScope, content).apply(closure)
        }
    }

    class List {
        companion object {
            fun <E : VMDIdentifiableContent> empty(coroutineScope: CoroutineScope, closure: VMDListViewModelImpl<E>.() -> Unit = {}) =
                VMDListViewModelImpl<E>(coroutineScope).apply(closure)

            /**
             * The vararg elements are copied into a list in the order they are given.
             */
            fun <E : VMDIdentifiableContent> of(vararg elements: E, coroutineScope: CoroutineScope, closure: VMDListViewModelImpl<E>.() -> Unit = {}) =
                VMDListViewModelImpl(coroutineScope, elements.toList()).apply(closure)
        }
    }

    class Picker {
        companion object {
            /**
             * If initialSelectedId is null or matches no element, selectedIndex starts at -1 and
             * selectedElement is null.
             */
            fun <E : VMDPickerItemViewModel> withElements(coroutineScope: CoroutineScope, elements: kotlin.collections.List<E>, initialSelectedId: String? = null, closure: VMDPickerViewModelImpl<E>.() -> Unit = {}) =
                VMDPickerViewModelImpl(coroutineScope, elements, initialSelectedId).apply(closure)
        }
    }

    class TextField {
        companion object {
            /**
             * The text starts empty; only the placeholder is set here.
             */
            fun withPlaceholder(placeholder: String, coroutineScope: CoroutineScope, closure: VMDTextFieldViewModelImpl.() -> Unit = {}) =
                VMDTextFieldViewModelImpl(coroutineScope).apply { this.placeholder = placeholder }.apply(closure)
        }
    }

    class Toggle {
        companion object {
            /**
             * The toggle starts off unless isOn is given.
             */
            fun withText(text: String, isOn: Boolean = false, coroutineScope: CoroutineScope, closure: VMDToggleViewModelImpl<VMDTextContent>.() -> Unit = {}) =
                VMDToggleViewModelImpl(coroutineScope, VMDTextContent(text), isOn).apply(closure)

            fun withTextPair(content: VMDTextPairContent, isOn: Boolean = false, coroutineScope: CoroutineScope, closure: VMDToggleViewModelImpl<VMDTextPairContent>.() -> Unit = {}) =
                VMDToggleViewModelImpl(coroutineScope, content, isOn).apply(closure)
        }
    }

    class Loading {
        companion object {
            /**
             * active starts with isLoading true and inactive with it false; both can be changed
             * later through the closure.
             */
            fun active(coroutineScope: CoroutineScope, closure: VMDLoadingViewModelImpl.() -> Unit = {}) =
                VMDLoadingViewModelImpl(coroutineScope, true).apply(closure)

            fun inactive(coroutineScope: CoroutineScope, closure: VMDLoadingViewModelImpl.() -> Unit = {}) =
                VMDLoadingViewModelImpl(coroutineScope, false).apply(closure)
        }
    }

    class Progress {
        companion object {
            /**
             * The determination starts as null, which VMDProgressViewModel reads as indeterminate.
             */
            fun indeterminate(coroutineScope: CoroutineScope, closure: VMDProgressViewModelImpl.() -> Unit = {}) =
                VMDProgressViewModelImpl(coroutineScope).apply(closure)
        }
    }
}
