package com.zenvazo.grandpool.model.advertisement

/**
 * GROUP_DETAILS maps to "group", so the wire name differs from the constant name.
 */
enum class GPAdScreenName(val value: String) {
    HOME("home"),
    INJURIES("injuries"),
    GROUP_DETAILS("group"),
    EMPTY_TRADES("emptyTrades"),
    TRADES("trades"),
    TEAM("team"),
    SEARCH("search")
}
