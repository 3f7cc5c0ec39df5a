package com.evtara.media.sdk.model.nextgensports

/**
 * Contains relevant information about a team's status. Strength should always be set to `null` when `strengthType`
 * is `null`
 */
data class HockeySpecialTeamState(
    val strength: Int? = null,
    val strengthType: StrengthType? = null, // If null, we are at even strength
    val hasEmptyNet: Boolean? = null,
) {

    /**
     * Only used when one side is not at even strength; even strength is a null strengthType.
     */
    enum class StrengthType {

        POWER_PLAY,
        SHORTHANDED,
    }
}
