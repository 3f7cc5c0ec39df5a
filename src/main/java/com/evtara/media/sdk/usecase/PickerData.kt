package com.evtara.media.sdk.usecase

interface PickerData {

    /**
     * The text shown for this entry in a picker.
     */
    fun getDisplayName() : String
}
