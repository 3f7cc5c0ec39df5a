package com.evtara.media.sdk.usecase.widgets

/**
 * Which value a season match-up title shows: the score, the status or the time.
 */
enum class SeasonMatchUpsTitleState {
    SCORE, STATUS, TIME
}
