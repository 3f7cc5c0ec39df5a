package com.zenvazo.grandpool.viewmodeldeclarative

import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

/**
 * A null value leaves that part of the button untouched, so its default hidden state and action
 * stay in place.
 */
private fun configureButtonText(hidden: Boolean?,
                                action: (() -> Unit)?,
                                button: VMDButtonViewModelImpl<VMDTextContent>) {
    hidden?.let {
        button.bindHidden(flowOf(it))
    }
    action?.let {
        button.setAction(it)
    }
}

/**
 * Builds a text button; hidden and action are applied only when given, then closure runs on the
 * finished button for further setup.
 */
fun vmdButtonWithText(coroutineScope: CoroutineScope,
                      rawText: String = "",
                      rawAction: (() -> Unit)? = null,
                      rawHidden: Boolean? = null,
                      closure: (VMDButtonViewModelImpl<VMDTextContent>) -> Unit = { _ ->
                          // ignore
                      }) = VMDComponents.Button.withText(rawText, coroutineScope) {
    configureButtonText(hidden = rawHidden, action = rawAction, button = this)
}.also(closure)

/**
 * Builds a list from the given elements; reified lets the list be turned into a typed array, and
 * closure is passed through as extra configuration.
 */
inline fun <reified ListItemContent : VMDIdentifiableContent> vmdListWithElements(
        elements: List<ListItemContent>,
        coroutineScope: CoroutineScope,
        noinline closure: (VMDListViewModelImpl<ListItemContent>) -> Unit = { _ ->
            // ignore
        }) = VMDComponents.List.of(elements = elements.toTypedArray(),
        coroutineScope = coroutineScope,
        closure = closure)
