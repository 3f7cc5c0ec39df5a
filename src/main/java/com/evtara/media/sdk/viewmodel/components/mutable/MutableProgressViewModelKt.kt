@file:JvmName("MutableProgressViewModelKt")

package com.evtara.media.sdk.viewmodel.components.mutable

/**
 * The closure runs on the new instance before it is returned, so it can set progress or override
 * publishers.
 */
fun loading(closure: MutableProgressViewModel.() -> Unit): MutableProgressViewModel {
    return MutableProgressViewModel()
        .apply(closure)
}
