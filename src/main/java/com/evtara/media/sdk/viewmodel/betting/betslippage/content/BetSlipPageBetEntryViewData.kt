package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData

/**
 * View data for one bet entry on the bet slip page. The interface is sealed, so a `when` over it
 * covers exactly the matchup and team-entity variants, and adding a variant makes every exhaustive
 * `when` fail to compile until it handles the new case.
 */
sealed interface BetSlipPageBetEntryViewData {

    /**
     * Although named as an id, this holds the whole `BetData`, which then takes part in each
     * variant's data-class equality.
     */
    val betId: BetData
    val title: String
    val subtitle: String
    val isBroadcast: Boolean
    /**
     * Null means no broadcaster image is shown, independently of `isBroadcast`.
     */
    val broadcasterImageResources: ZenvaZoImageResources?
    val isLive: Boolean
    val oddsLabelValueList: List<BetSlipPageOddViewData>
    val isExpired: Boolean
    val isPlayer: Boolean
    val accessibility: AccessibilityViewData
    /**
     * Separate from `accessibility` so the delete button is announced apart from the entry itself.
     */
    val deleteBetEntryButtonAccessibility: AccessibilityViewData

    data class MatchupEntryViewData(
        override val betId: BetData,
        override val title: String,
        override val subtitle: String,
        val firstTeamLabel: String,
        val firstTeamLogoUrl: String,
        val secondTeamLabel: String,
        val secondTeamLogoUrl: String,
        val teamSeparator: String,
        val timeLabel: String,
        override val isBroadcast: Boolean,
        override val broadcasterImageResources: ZenvaZoImageResources?,
        override val isLive: Boolean,
        override val oddsLabelValueList: List<BetSlipPageOddViewData>,
        override val isExpired: Boolean,
        override val isPlayer: Boolean,
        override val accessibility: AccessibilityViewData,
        override val deleteBetEntryButtonAccessibility: AccessibilityViewData
    ) : BetSlipPageBetEntryViewData

    data class TeamEntityEntryViewData(
        override val betId: BetData,
        override val title: String,
        override val subtitle: String,
        val label: String,
        val imageUrl: String,
        override val isBroadcast: Boolean,
        override val broadcasterImageResources: ZenvaZoImageResources?,
        override val isLive: Boolean,
        override val oddsLabelValueList: List<BetSlipPageOddViewData>,
        override val isExpired: Boolean,
        override val isPlayer: Boolean,
        override val accessibility: AccessibilityViewData,
        override val deleteBetEntryButtonAccessibility: AccessibilityViewData
    ) : BetSlipPageBetEntryViewData

}
