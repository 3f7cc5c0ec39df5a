package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * Keys are lowercase literals separate from entry names; renaming entries leaves them unchanged.
 */
enum class SpreadResult(
    override val customKey: String
) : EnumWithCustomKey<String> {
    LOSS("loss"),
    WIN("win"),
    PUSH("push")
}
