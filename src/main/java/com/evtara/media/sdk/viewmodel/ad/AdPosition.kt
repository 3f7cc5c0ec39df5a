package com.evtara.media.sdk.viewmodel.ad

import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * The custom key is the serialized form, so renaming a constant is safe but changing its key
 * string breaks parsing.
 */
enum class AdPosition(override val customKey: String): EnumWithCustomKey<String> {
    HIDDEN("Hidden"),
    TOP("Top"),
    BOTTOM("Bottom")
}
