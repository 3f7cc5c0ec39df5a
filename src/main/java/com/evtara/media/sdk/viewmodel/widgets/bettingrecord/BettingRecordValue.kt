package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * One labelled value of a betting record; style picks how the value is presented.
 */
data class BettingRecordValue(
    override val identifier: String,
    val title: String,
    val value: String,
    val style: Style
) : VMDIdentifiableContent {
    enum class Style {
        NEUTRAL,
        NEGATIVE,
        POSITIVE
    }
}
