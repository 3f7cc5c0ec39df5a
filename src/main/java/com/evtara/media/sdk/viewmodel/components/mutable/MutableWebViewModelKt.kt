@file:JvmName("MutableWebViewModelKt")

package com.evtara.media.sdk.viewmodel.components.mutable

/**
 * Runs the closure on the new instance before returning it, so callbacks and url are set up at
 * creation.
 */
fun webView(
    closure: MutableWebViewModel.() -> Unit
): MutableWebViewModel {
    return MutableWebViewModel()
        .also(closure)
}
