package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.serialization.EnumWithCustomKey
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextImageContent

/**
 * The custom key is the string form used in serialization.
 */
enum class BettingTextStyle(override val customKey: String) : VMDStylizedTextImageContent.TextStyle,
    EnumWithCustomKey<String> {
    FEATURED("featured"),
    DEFAULT("default")
}
