package com.evtara.media.sdk.declarativeviewmodel.components

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

data class SportsPickerItemData(
    val key: String,
    val value: String
) : VMDIdentifiableContent {
    /**
     * The key doubles as the identifier, so keys must be unique within a list.
     */
    override val identifier: String = key
}
