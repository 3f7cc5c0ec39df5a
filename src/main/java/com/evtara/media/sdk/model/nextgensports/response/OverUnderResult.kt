package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * customKey is independent of entry names, so renaming an entry keeps its key.
 */
enum class OverUnderResult(
    override val customKey: String
) : EnumWithCustomKey<String> {
    OVER("over"),
    UNDER("under"),
    PUSH("push")
}
