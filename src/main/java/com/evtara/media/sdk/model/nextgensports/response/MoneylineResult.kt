package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * Represents whether a Money Line is in a WIN, LOSS, or PUSH state.
 */
public enum class MoneylineResult(public override val customKey: String) : EnumWithCustomKey<String> {
    /**
     * customKey holds the lowercase key for each entry, which differs from the uppercase enum
     * name.
     */
    LOSS("loss"),
    WIN("win"),
    PUSH("push")
}
