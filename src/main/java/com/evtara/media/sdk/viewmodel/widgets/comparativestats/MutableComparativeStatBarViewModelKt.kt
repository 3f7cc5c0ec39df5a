@file:JvmName("MutableComparativeStatBarViewModelKt")

package com.evtara.media.sdk.viewmodel.widgets.comparativestats

/**
 * Creates a bar, lets the closure configure it, then returns it.
 */
internal inline fun statBar(closure : MutableComparativeStatBarViewModel.() -> Unit): MutableComparativeStatBarViewModel {
    val model = MutableComparativeStatBarViewModel()
    closure(model)
    return model
}
