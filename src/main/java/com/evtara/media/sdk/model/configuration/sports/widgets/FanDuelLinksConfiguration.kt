package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.widgets.UserBettingData
import io.ktor.http.URLBuilder
import kotlinx.serialization.Serializable

@Serializable
data class FanDuelLinksConfiguration(
    val defaultDeepLinkUrl: String,
    val bettingSlipDeepLinkUrl: String,
    val betsAttributes: Map<String, String> = emptyMap(),
    val packageName: String? = null,
    val signUpDeeplinkUrl: String? = null,
) : java.io.Serializable {

    companion object {
        /**
         * Empty URLs make universalLinkUrl return null for a null or empty deeplink.
         */
        val EMPTY = FanDuelLinksConfiguration(
            defaultDeepLinkUrl = "",
            bettingSlipDeepLinkUrl = "",
            betsAttributes = emptyMap(),
            packageName = "",
        )
    }

    /**
     * Generate a FanDuel Universal Link URL for placing bets.
     *
     * The user's selected bets are put into the betting slip link and the bets
     * attributes are added as query parameters. Returns null when the user has
     * no betting slips.
     */
    fun bettingSlipUniversalLinkUrl(userBettingData: UserBettingData?): String? {
        return if(userBettingData?.gameBettingSlips.isNullOrEmpty()) {
            null
        } else {
            // The non-null assertion holds because a null userBettingData makes the check above
            // true, so this branch is never reached.
            universalLinkUrl(replaceSelectedBets(userBettingData!!))?.let { url ->
                URLBuilder(url).apply {
                    // Assigning replaces any same-named parameter already in the URL.
                    betsAttributes.forEach { (key, value) ->
                        parameters[key] = value
                    }
                }.buildString()
            }
        }
    }

    /** Generate a FanDuel Universal Link URL, falling back to the default deep link; null if both are empty */
    fun universalLinkUrl(deeplink: String?): String?  {
        // An empty deeplink counts as missing.
        return (deeplink?.takeIf { it.isNotEmpty() } ?: defaultDeepLinkUrl).takeIf { it.isNotEmpty() }
    }

    /**
     * Replace the {fdSelectedBets} tag in a base url with selected bet marketIds and selectionIds
     */
    private fun replaceSelectedBets(userBettingData: UserBettingData): String {
        // Indexes restart at 0 per bet, e.g. two bets give
        // "marketId[0]=A&selectionId[0]=B&marketId[1]=C&selectionId[1]=D".
        val fdSelectedBets = userBettingData.betIds
            .mapIndexed { index, data ->
                "marketId[$index]=${data.marketId}&selectionId[$index]=${data.betId}"
            }
            .joinToString("&")
        return bettingSlipDeepLinkUrl.replace("{fdSelectedBets}", fdSelectedBets)
    }
}
