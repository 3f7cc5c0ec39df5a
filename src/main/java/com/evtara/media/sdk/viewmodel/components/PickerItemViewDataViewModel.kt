package com.evtara.media.sdk.viewmodel.components

/**
 * One picker entry as a key and a display value.
 */
data class PickerItemViewDataViewModel(
    val key: String,
    val value: String,
)
