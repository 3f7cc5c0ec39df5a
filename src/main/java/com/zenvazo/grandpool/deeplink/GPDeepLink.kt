package com.zenvazo.grandpool.deeplink

import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface GPDeepLink {
    /**
     * Each subtype's SerialName is one of the type strings below, so the serialized discriminator
     * and deepLinkFromValue use the same value.
     */
    @Serializable
    sealed interface PoolHub : GPDeepLink {
        /**
         * These strings are all lowercase; deepLinkFromValue lowercases its input before matching,
         * so any new type must stay lowercase too.
         */
        companion object {
            internal const val HOME_TYPE = "hub/home"
            internal const val STANDINGS_TYPE = "hub/standings"
            internal const val MYTEAM_TYPE = "hub/myteam"
            internal const val TRADES_TYPE = "hub/trades"
            internal const val INJURIES_TYPE = "hub/injuries"
        }

        @Serializable
        @SerialName(HOME_TYPE)
        data object Home : PoolHub

        @Serializable
        @SerialName(STANDINGS_TYPE)
        data object Standings : PoolHub

        @Serializable
        @SerialName(MYTEAM_TYPE)
        data object MyTeam : PoolHub

        @Serializable
        @SerialName(TRADES_TYPE)
        data object Trades : PoolHub

        @Serializable
        @SerialName(INJURIES_TYPE)
        data object Injuries : PoolHub

        /**
         * Exhaustive over the sealed subtypes, so adding a PoolHub subtype fails to compile until
         * it is mapped to a tab.
         */
        fun toTab(): GPPoolHubTab =
            when (this) {
                is Home -> GPPoolHubTab.HOME
                is Standings -> GPPoolHubTab.STANDINGS
                is MyTeam -> GPPoolHubTab.MY_TEAM
                is Trades -> GPPoolHubTab.TRADES
                is Injuries -> GPPoolHubTab.INJURIES
            }
    }
}
