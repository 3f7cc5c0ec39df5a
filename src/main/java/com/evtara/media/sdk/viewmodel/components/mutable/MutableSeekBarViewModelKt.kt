@file:JvmName("MutableSeekBarViewModelKt")

package com.evtara.media.sdk.viewmodel.components.mutable

/**
 * Builds a seek bar and applies the closure to it before returning it.
 */
fun seekBar(closure: MutableSeekBarViewModel.() -> Unit): MutableSeekBarViewModel {
    val seekBar = MutableSeekBarViewModel()
    return seekBar.apply(closure)
}
