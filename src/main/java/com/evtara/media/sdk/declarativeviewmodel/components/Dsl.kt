package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.CoroutineScope

/**
 * The closure runs after construction, so it can bind flows or override the initial value.
 */
fun code(
    coroutineScope: CoroutineScope,
    initialValue: Code,
    closure: (DefaultCodeViewModelImpl.() -> Unit) = { }
) = DefaultCodeViewModelImpl(initialValue, coroutineScope).apply(closure)

/**
 * Starts with empty TEXT code, useful when content is bound later through the closure.
 */
fun code(
    coroutineScope: CoroutineScope,
    closure: (DefaultCodeViewModelImpl.() -> Unit) = { }
) = DefaultCodeViewModelImpl(Code(value = "", format = CodeFormat.TEXT), coroutineScope).apply(closure)


/**
 * Builds a text view model and applies configuration immediately.
 */
fun label(
    coroutineScope: CoroutineScope,
    closure: (VMDTextViewModelImpl.() -> Unit) = { }
): VMDTextViewModelImpl {
    return VMDTextViewModelImpl(coroutineScope).apply(closure)
}

/**
 * Item type C must be identifiable so the list can track entries by identifier.
 */
fun <C : VMDIdentifiableContent> list(
    coroutineScope: CoroutineScope,
    closure: (VMDListViewModelImpl<C>.() -> Unit) = { }
): VMDListViewModelImpl<C> {
    return VMDListViewModelImpl<C>(coroutineScope).apply(closure)
}

/**
 * initialValue sets the button content before the closure runs.
 */
fun button(
    coroutineScope: CoroutineScope,
    initialValue: VMDTextContent,
    closure: (VMDButtonViewModelImpl<VMDTextContent>.() -> Unit) = { }
): VMDButtonViewModelImpl<VMDTextContent> {
    return VMDButtonViewModelImpl<VMDTextContent>(coroutineScope, initialValue).apply(
        closure
    )
}

/**
 * The same as [list], called on the scope the list lives in.
 */
@JvmName("listIn")
fun <C : VMDIdentifiableContent> CoroutineScope.list(
    closure: (VMDListViewModelImpl<C>.() -> Unit) = { }
): VMDListViewModelImpl<C> = list(this, closure)

/**
 * The same as [label], called on the scope the label lives in.
 */
@JvmName("labelIn")
fun CoroutineScope.label(
    closure: (VMDTextViewModelImpl.() -> Unit) = { }
): VMDTextViewModelImpl = label(this, closure)
