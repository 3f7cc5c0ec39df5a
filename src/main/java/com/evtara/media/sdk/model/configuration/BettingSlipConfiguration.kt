package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.configuration.tutorial.TutorialConfiguration
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a configuration payload that omits any field still decodes; a
 * missing block leaves the slip disabled with no leagues and EMPTY link, dialog and learn-more
 * values.
 */
@OverrideSerializer
@Serializable
data class BettingSlipConfiguration(
    val emptyContent: EmptyContent? = null,
    val footNotes: String? = null,
    val enabled: Boolean = false,
    val linksConfiguration: FanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
    val sponsorDialog: BettingConfirmationDialogConfiguration = BettingConfirmationDialogConfiguration.EMPTY,
    val bettingLeagues: List<BettingLeague> = emptyList(),
    val settingsLearnMore: SettingsLearnMore = SettingsLearnMore.EMPTY,
    val betSlipTutorial: TutorialConfiguration? = null
) {

    /**
     * Both fields lack defaults, so a league entry missing either one fails decoding.
     */
    @Serializable
    data class BettingLeague(val datacrunchId: String, val deeplink: String)

    /**
     * Heading and subheading are required when this block is present; only the emphasis may be
     * absent.
     */
    @Serializable
    data class EmptyContent(
        val heading: String,
        val subheading: String,
        val subheadingEmphasis: String? = null
    )

    @Serializable
    data class SettingsLearnMore(
        val title: String = "",
        val body: String = "",
    ) {
        companion object {
            /**
             * Equal to SettingsLearnMore() with defaults, since both fields default to empty
             * strings.
             */
            val EMPTY = SettingsLearnMore("", "")
        }
    }
}
