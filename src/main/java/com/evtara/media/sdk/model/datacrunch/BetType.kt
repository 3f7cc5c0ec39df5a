package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * The custom key is the exact string the bet type is matched against, including spaces.
 */
internal enum class BetType(override val customKey: String) : EnumWithCustomKey<String> {
    TOTAL("Total"),
    MONEYLINE("Moneyline"),
    SPREAD("Spread"),
    TOP_10("Top 10"),
    TOP_20("Top 20"),
    TO_WIN("To win"),
    UNKNOWN("Unknown");
}
