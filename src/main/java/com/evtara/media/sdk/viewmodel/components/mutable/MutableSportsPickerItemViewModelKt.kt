@file:JvmName("MutableSportsPickerItemViewModelKt")

package com.evtara.media.sdk.viewmodel.components.mutable

/**
 * Builds a picker item and configures it through the closure.
 */
fun pickerItem(closure: MutableSportsPickerItemViewModel.() -> Unit): MutableSportsPickerItemViewModel {
    val pickerItemViewModel = MutableSportsPickerItemViewModel()
    return pickerItemViewModel.apply(closure)
}
