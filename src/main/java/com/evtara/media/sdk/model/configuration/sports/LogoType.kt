package com.evtara.media.sdk.model.configuration.sports

enum class LogoType {
    REGULAR,
    ALTERNATE,
    HIGH_CONTRAST,
    AWAY_TEAM_PLACHOLDER,
    HOME_TEAM_PLACEHOLDER
}
