package com.evtara.media.um.viewmodel

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableInputTextViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.mutable.simpleImageFlowProvider
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * UM-specific DSL functions for building mutable view models.
 */

fun button(closure: MutableButtonViewModel.() -> Unit) = MutableButtonViewModel().apply(closure)

/**
 * The closure is optional, so a bare image view model can be built from just a resource; when
 * given, it runs after the image flow is set.
 */
fun imageResource(imageResource: TrikotImageResource, closure: (MutableImageViewModel.() -> Unit)? = null) =
    MutableImageViewModel(imageFlowProvider = simpleImageFlowProvider(imageResource = imageResource)).apply { closure?.invoke(this) }

/**
 * Each builder creates a fresh mutable view model and applies the closure to it before returning.
 */
fun label(closure: MutableLabelViewModel.() -> Unit) = MutableLabelViewModel().apply(closure)

fun inputText(closure: MutableInputTextViewModel.() -> Unit) = MutableInputTextViewModel().apply(closure)

fun view(closure: MutableViewModel.() -> Unit) = MutableViewModel().apply(closure)

/**
 * The item type must be named at the call site, since nothing in the closure lets Kotlin infer T.
 */
fun <T : ListItemViewModel> list(closure: MutableListViewModel<T>.() -> Unit) = MutableListViewModel<T>().apply(closure)
