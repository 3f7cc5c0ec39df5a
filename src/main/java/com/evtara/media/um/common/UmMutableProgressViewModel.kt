package com.evtara.media.um.common

/**
 * Creates a MutableProgressViewModel and applies the closure to it before returning it.
 */
fun loading(closure: MutableProgressViewModel.() -> Unit): MutableProgressViewModel {
    return MutableProgressViewModel().apply(closure)
}
