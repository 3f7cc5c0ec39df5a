package com.evtara.media.sdk.usecase

interface PickerData {

    /**
     * The text shown for this entry in a picker.
     */
    val displayName: String
}
