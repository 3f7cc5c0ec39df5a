@file:JvmName("MutablePickerSettingViewModelKt")

package com.evtara.media.sdk.viewmodel.settings.components

/**
 * Creates the row, then runs the builder on it before returning it.
 */
fun pickerSetting(closure: MutablePickerSettingViewModel.() -> Unit): MutablePickerSettingViewModel =
    MutablePickerSettingViewModel().also { closure.invoke(it) }
