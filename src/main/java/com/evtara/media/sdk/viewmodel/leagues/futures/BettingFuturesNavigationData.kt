package com.evtara.media.sdk.viewmodel.leagues.futures

import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so the serializer accepts input that leaves any of them out; the
 * booleans then read as false and the rest as null.
 */
@Serializable
public data class BettingFuturesNavigationData constructor(
    val sportType: Sport? = null,
    val leagueDatacrunchId: String? = null,
    val sections: List<FuturesPage.Section>? = null,
    val selectionEnabled: Boolean = false,
    val dialogDismissEnabled: Boolean = false,
    val fanDuelLinksConfiguration: FanDuelLinksConfiguration? = null,
    val sponsorDialog: BettingConfirmationDialogConfiguration? = null,
)
