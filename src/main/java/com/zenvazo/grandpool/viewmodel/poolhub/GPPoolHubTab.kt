package com.zenvazo.grandpool.viewmodel.poolhub

/**
 * One entry per tab in the pool hub's tab bar.
 */
public enum class GPPoolHubTab {
    HOME,
    STANDINGS,
    MY_TEAM,
    TRADES,
    INJURIES
}
