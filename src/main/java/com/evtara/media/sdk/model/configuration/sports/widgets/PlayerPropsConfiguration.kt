package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@SerialName("PlayerProps")
@Serializable
data class PlayerPropsConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val maxPlayersPerPage: Int = 5,

    val fanDuelLinksConfiguration: FanDuelLinksConfiguration,
    val sponsorDialog: BettingConfirmationDialogConfiguration,
    val dialogDismissEnabled: Boolean = true,
    @SerialName("visitSponsorNavigationType") private val rawVisitSponsorNavigationType: String? =
        VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
    val gameBettingUrl: String = "",
    val selectionEnabled: Boolean = true,
) : WidgetsConfiguration<PlayerPropsConfiguration.SportConfiguration>(), java.io.Serializable {
    /**
     * Fixed per class rather than read from JSON; the "PlayerProps" serial name is what selects
     * this subclass when decoding.
     */
    @Transient
    override val type = "PlayerProps"

    /**
     * Resolved once from the raw JSON string: matching against each customKey ignores case, and a
     * missing, null or unrecognised value falls back to CONFIRMATION_DIALOG, so bad config never
     * fails decoding.
     */
    @Transient
    val visitSponsorNavigationType: VisitSponsorNavigationType =
        VisitSponsorNavigationType.values().firstOrNull { it.customKey.equals(rawVisitSponsorNavigationType ?: "", ignoreCase = true) } ?:
        VisitSponsorNavigationType.CONFIRMATION_DIALOG

    @Serializable
    data class SportConfiguration(
        val categories: List<Category> = listOf()
    ) : WidgetsSportConfiguration, java.io.Serializable {
        @Serializable
        data class Category(
            val title: String,
            val value: String,
        ): java.io.Serializable
    }

    companion object {
        /**
         * Fallback instance with every default spelled out, including the nested EMPTY
         * configurations, so the widget can be built when no configuration is available.
         */
        val EMPTY = PlayerPropsConfiguration(
            sports = emptyMap(),
            nextGenSports = emptyMap(),
            maxPlayersPerPage = 5,
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY,
            dialogDismissEnabled = true,
            rawVisitSponsorNavigationType = VisitSponsorNavigationType.CONFIRMATION_DIALOG.customKey,
            gameBettingUrl = "",
            selectionEnabled = true
        )
    }
}
