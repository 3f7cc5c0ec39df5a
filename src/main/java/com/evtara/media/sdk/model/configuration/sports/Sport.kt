package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.serialization.EnumWithCustomKey
import kotlinx.serialization.Serializable

@Serializable
enum class Sport(
    override val customKey: String,
    val isHomeTeamSecond: Boolean = true
): EnumWithCustomKey<String> {
    /**
     * Soccer is the only sport listing the home team first; every other entry keeps the default of
     * home team second.
     */
    SOCCER(customKey = "soccer", isHomeTeamSecond = false),
    TENNIS(customKey = "tennis"),
    GOLF(customKey = "golf"),
    HOCKEY(customKey = "hockey"),
    BASEBALL(customKey = "baseball"),
    BASKETBALL(customKey = "basketball"),
    FOOTBALL(customKey = "football"),
    RACING(customKey = "auto_racing"),
    LACROSSE(customKey = "lacrosse"),
    CURLING(customKey = "curling"),
    /**
     * Blank-key fallback used by orEmpty, so a missing sport can be handled without null checks.
     */
    EMPTY(customKey = "")
}
