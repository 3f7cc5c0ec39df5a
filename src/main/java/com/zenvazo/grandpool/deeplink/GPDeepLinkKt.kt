@file:JvmName("GPDeepLinkKt")

package com.zenvazo.grandpool.deeplink

/**
 * Matching ignores case, so "Hub/Home" gives Home; an unknown or empty value gives null.
 */
fun deepLinkFromValue(value: String): GPDeepLink? =
    when (value.lowercase()) {
        GPDeepLink.PoolHub.HOME_TYPE -> GPDeepLink.PoolHub.Home
        GPDeepLink.PoolHub.STANDINGS_TYPE -> GPDeepLink.PoolHub.Standings
        GPDeepLink.PoolHub.MYTEAM_TYPE -> GPDeepLink.PoolHub.MyTeam
        GPDeepLink.PoolHub.TRADES_TYPE -> GPDeepLink.PoolHub.Trades
        GPDeepLink.PoolHub.INJURIES_TYPE -> GPDeepLink.PoolHub.Injuries
        else -> null
    }
