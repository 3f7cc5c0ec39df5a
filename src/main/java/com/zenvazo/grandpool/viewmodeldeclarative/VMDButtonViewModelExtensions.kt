package com.zenvazo.grandpool.viewmodeldeclarative

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps every value of the flow to button text through action, so the text follows the flow.
 */
fun <T> VMDButtonViewModelImpl<VMDTextContent>.bindText(value: Flow<T>, action: (T) -> String) = bindContent(
    value.map { VMDTextContent(action(it)) }
)

fun VMDButtonViewModelImpl<VMDTextContent>.bindText(value: Flow<String>) = bindContent(
    value.map { VMDTextContent(it) }
)
