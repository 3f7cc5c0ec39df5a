package com.dralanor.trikot.viewmodels.declarative.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/** An empty list view model in this view model's scope, configured by closure. */
fun <E : VMDIdentifiableContent> VMDViewModelImpl.list(closure: VMDListViewModelImpl<E>.() -> Unit = {}): VMDListViewModelImpl<E> =
    VMDComponents.List.empty(coroutineScope, closure)
