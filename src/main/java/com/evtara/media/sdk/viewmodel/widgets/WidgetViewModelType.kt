package com.evtara.media.sdk.viewmodel.widgets

/**
 * Kinds of widget view models; the comments group related entries.
 */
enum class WidgetViewModelType {
    TEST,

    SCORE_BY_PERIOD,
    SCORING_SUMMARY,
    COMPARATIVE_STATS,
    TEAM_LEADERS,
    SEASON_MATCH_UPS,
    SEASON_STATS_PER_PERIOD,
    LAST_GAMES,
    SOCCER_SUBSTITUTIONS,
    SOCCER_CARDS,

    AT_BAT,
    STARTING_LINEUP,
    WIN_PROBABILITY,

    // Advanced Betting
    ADVANCED_BETTING,

    // Betting
    BETTING_RECORD,
    /**
     * Separate from ADVANCED_BETTING and BETTING_RECORD.
     */
    BETTING,

    BIO,
    AD,

    MATCH_UPS,
    SCHEDULE,
    PLAYER_ACTIVITY_REPORT,
    PLAYER_AWARDS,
    PLAYER_NEWS_REPORT,
    PLAYER_SCOUTING_REPORT,
    PLAYER_STATS,
    PLAYER_GAME_LOG,
    PLAYER_CAREER,
    DIVISION_STANDINGS,

    LEADERBOARD_STANDINGS,
    LEADERS,
    PODIUM,
    PREVIOUS_WINNERS,
    NEWS,
    STARTING_GRID,
    RACE_LEADERS,

    // Racing
    RACING_RESULTS,
    TRACK_INFO,
    RACING_STANDINGS,

    SHOTS_CHART,

    GAME_FLOW,

    // Player prop
    PLAYER_PROPS,

    // Previous matchups
    PREVIOUS_MATCHUPS,

    MOST_PROFITABLE_TEAMS,
    TOURNAMENT_ODDS,
    FIELD_PERFORMANCE,
    STANDINGS,
}
